/*
 * Receives the list position of a row tapped in PaymentCardAdapter.
 */
package app.ui.adapter;

// Selection listener
public interface PaymentCardSelectionListener {
    void onCardSelected(int position);
}
