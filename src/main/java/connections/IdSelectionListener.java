/*
 * Callback receiving the long id of an item the user selected.
 */
package connections;

public interface IdSelectionListener {
    void onIdSelected(long id);
}
