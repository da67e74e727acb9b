package ui.passengerrequired;

/**
 * Told which identity document type the user picked in IdentityDocumentView (the type number is
 * the spinner position + 1, -1 for none).
 */
public interface DocumentInputListener {
    void onDocumentSelected(int documentType);
}
