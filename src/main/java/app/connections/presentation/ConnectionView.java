/*
 * Screen the presenter drives: it shows a connection with its relation, an error, or the loaded
 * train list.
 */
package app.connections.presentation;

import java.util.List;

import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.ConnectionRelation;

public interface ConnectionView {
   void showConnection(Connection connection, ConnectionRelation connectionRelation);

   void showError(Throwable throwable);

   void showTrains(List trains);
}
