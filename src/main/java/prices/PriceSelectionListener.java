/*
 * Receives the list index of the price the user chose.
 */
package prices;

public interface PriceSelectionListener {
    void onPriceSelected(int i);
}
