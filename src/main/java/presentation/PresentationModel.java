package presentation;

import pl.torrevex.domain.model.Connection;

/**
 * State of the connection details screen: the connection shown, held by the concrete state
 * (ui.connectiondetails.ConnectionDetailsState), which may be null.
 */
public abstract class PresentationModel {
    protected PresentationModel(Connection connection) {
    }

    public abstract Connection getConnection();
}
