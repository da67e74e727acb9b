/*
 * Serves as the flatMap step of the presenter's favourite toggle. It takes the Boolean from the
 * first favourite request and starts the follow-up use case through the presenter's static
 * accessors. It then records the resulting state in the shared ObjectRef that the presenter's
 * result handler reads afterwards.
 */
package app.connections2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import pl.torrevex.domain.model.Connection;

final class FavoriteToggleMapper extends Lambda implements Function1 {
    /**
     * The same ObjectRef instance that toggleFavorite creates; its element stays null until
     * chooseFavoriteAction runs.
     */
    final Ref.ObjectRef favoriteState;
    final ConnectionListPresenter presenter;
    final Connection connection;

    FavoriteToggleMapper(Ref.ObjectRef favoriteState, ConnectionListPresenter presenter, Connection connection) {
        super(1);
        this.favoriteState = favoriteState;
        this.presenter = presenter;
        this.connection = connection;
    }

    /**
     * True leads to updateFavouriteConnection and records FALSE; false leads to
     * addFavouriteConnection and records TRUE. The record is written before the Single is
     * returned, so the result handler always sees it.
     */
    public final SingleSource chooseFavoriteAction(Boolean it) {
        // Throws a NullPointerException naming "it" when the upstream value is null.
        Intrinsics.checkNotNullParameter(it, "it");
        Single single;
        if (it) {
            favoriteState.element = Boolean.FALSE;
            single = (Single) ConnectionListPresenter.accessUseCaseFactory(presenter).updateFavouriteConnection(connection.getStartStationId(), connection.getEndStationId(), ConnectionListPresenter.accessPresentationModel(presenter).getCarrierIds()).execute();
        } else {
            favoriteState.element = Boolean.TRUE;
            single = (Single) ConnectionListPresenter.accessUseCaseFactory(presenter).addFavouriteConnection(connection.getStartStationId(), connection.getEndStationId(), ConnectionListPresenter.accessPresentationModel(presenter).getCarrierIds()).execute();
        }

        return (SingleSource) single;
    }

    @Override
    public Object invoke(Object object) {
        return chooseFavoriteAction((Boolean)object);
    }
}
