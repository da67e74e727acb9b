package ui;

/**
 * Shows a short message to the user (the screens' dialog helper does, in a dialog).
 */
public interface MessageDisplayer {
    void showMessage(String message);
}
