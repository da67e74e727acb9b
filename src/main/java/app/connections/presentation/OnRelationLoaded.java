/*
 * Success callback for the connection-details load. It stores the loaded relation on the header
 * model, then applies Content through the presenter so the connection is shown.
 */
package app.connections.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.ConnectionRelation;

final class OnRelationLoaded extends Lambda implements Function1 {
  final ConnectionState.HeaderContentPresentationModel headerContent;
  final ConnectionPresenter presenter;

    OnRelationLoaded(ConnectionState.HeaderContentPresentationModel headerContent, ConnectionPresenter presenter) {
        super(1);
        this.headerContent = headerContent;
        this.presenter = presenter;
    }

    public final void acceptRelation(ConnectionRelation connectionRelation) {
        // The relation must be stored first: the Content branch reads it back from this model and
        // shows nothing while it is null.
        this.headerContent.setConnectionRelation(connectionRelation);
        ConnectionPresenter.accessApplyConnectionState(this.presenter, ConnectionState.LoadState.Content);
    }

    @Override
    public Object invoke(Object connectionRelation) {
       this.acceptRelation((ConnectionRelation)connectionRelation);
       return Unit.INSTANCE;
    }
}
