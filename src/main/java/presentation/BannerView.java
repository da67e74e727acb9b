package presentation;

/**
 * The banner detail screen (app.banner.BannerFragment), opened from the search form's carousel.
 */
public interface BannerView {

    /** The banner's name, shown as the screen title. */
    void showMessage(String message);

    /** The banner's message, HTML. */
    void showDescription(String description);

    void showError(Throwable error);
}
