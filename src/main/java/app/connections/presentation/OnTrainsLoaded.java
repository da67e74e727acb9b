/*
 * Success callback for the train lookup. It adds the loaded trains to the map model's list, then
 * applies Content so the presenter hands that list to the view.
 */
package app.connections.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class OnTrainsLoaded extends Lambda implements Function1 {
   final ConnectionState.MapContentPresentationModel mapContent;
   final ConnectionPresenter presenter;

   OnTrainsLoaded(ConnectionState.MapContentPresentationModel mapContent, ConnectionPresenter presenter) {
      super(1);
      this.mapContent = mapContent;
      this.presenter = presenter;
   }

   public final void acceptTrains(List trains) {
      // Appends rather than replaces, so entries already in the list stay. The list must accept
      // additions.
      this.mapContent.getTrainsStationsMarker().addAll(trains);
      ConnectionPresenter.accessApplyTrainsState(this.presenter, ConnectionState.LoadState.Content);
   }

    @Override
    public Object invoke(Object trains) {
        this.acceptTrains((List)trains);
        return Unit.INSTANCE;
    }
}
