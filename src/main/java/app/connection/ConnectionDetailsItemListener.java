/*
 * Single-method callback that receives the ConnectionDetailsListItem a user selected.
 */
package app.connection;

import pl.torrevex.domain.model.ConnectionDetailsListItem;

public interface ConnectionDetailsItemListener {

  void onItemSelected(ConnectionDetailsListItem item);
}
