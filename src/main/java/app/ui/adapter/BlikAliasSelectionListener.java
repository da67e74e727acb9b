/*
 * Receives the list position of a row tapped in BlikAliasAdapter.
 */
package app.ui.adapter;

// Selection listener
public interface BlikAliasSelectionListener {
    void onAliasSelected(int position);
}
