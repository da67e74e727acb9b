package ui.passengerrequired;

/**
 * The document listener as the passenger dialog names it: a picked type reaches
 * onDocumentTypeChanged.
 */
public interface IdentityDocumentListener extends DocumentInputListener {
    void onDocumentTypeChanged(int documentTypeId);

    @Override
    default void onDocumentSelected(int documentType) {
        onDocumentTypeChanged(documentType);
    }
}
