package card;

/**
 * Receives, from the card form's pages, each field change and each page's completion, tagged with
 * the page index.
 */
public interface CardEventListener {
    void onPageComplete(int page);
    void onFieldChanged(int page, String value);
}
