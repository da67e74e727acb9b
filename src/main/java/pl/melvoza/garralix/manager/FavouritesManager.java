/*
 * Keeps favourite connections in step between the remote BookingApi and the local AppDatabase.
 * Adding or removing calls the API first, fetches the full remote list again, writes it over the
 * local favourites table, and only then shows a message and tells the listener. getFavourites
 * answers from the database with stations filled in and, when online, also requests the remote
 * list, which reaches the listener through notifyListener. Every chain ended here with y is handed
 * to the single disposables field.
 */
package pl.melvoza.garralix.manager;

import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;

import i.b.m_2;

import java.util.ArrayList;
import java.util.List;

import core.app.common.repository.BookingApi;
import core.app.common.helper.DisposableHolder;
import core.app.common.util.CameraUpdates;
import core.domain.data.mapper.FavouriteMapper;
import core.domain.base.model.Connection;
import core.domain.base.model.Favourite;

import pl.garralix.data.database.AppDatabase;
import pl.garralix.data.database.dao.FavouriteDao;
import pl.garralix.data.database.entity.FavouriteEntity;
import pl.garralix.data.rest.model.FavouriteJson;
import pl.torrevex.R;

public class FavouritesManager implements DefaultLifecycleObserver {

    //Variables
    private final i.b.t.a disposables = new i.b.t.a();

    /**
     * These are package-private and used without null checks by addFavourite, removeFavourite,
     * getFavourites and isFavourite, so they must be set before any of those runs.
     */
    BookingApi repository;
    AppDatabase database;
    Context context;
    DisposableHolder connectivity;

    //Listener
    public interface FavouritesListener {
        void onFavouritesChanged(List<Favourite> favourites);
    }

    /**
     * May be null; each notify path checks it, so without a listener the database is still
     * rewritten.
     */
    private FavouritesListener listener;

    public void setListener(FavouritesListener listener) {
        this.listener = listener;
    }

    @Override
    public void g(androidx.lifecycle.LifecycleOwner owner) {
        disposables.f();
        o.a.a.a("Favourites manager onStop");
        disposables.f();
    }

    /**
     * The listener gets the list only in the success handler of deleteFavourites; a failed write
     * reaches the empty error handler, so nobody is notified.
     */
    private void notifyListener(List<Favourite> favourites) {
        disposables.c(
                deleteFavourites(favourites)
                        .u(i.b.s.b.a.a())
                        .y(aBoolean -> {
                            if (listener != null) {
                                listener.onFavouritesChanged(favourites);
                            }
                        }, throwable -> {
                        })
        );
    }

    // Fills in the favourite's stations from the database
    private m_2<Favourite> loadFavourite(Favourite favourite) {
        // The combining lambda fills and returns the same Favourite instance that was passed in,
        // not a copy.
        return m_2.I(
                database.stationDao().getStation(favourite.getFromStationId()),
                database.stationDao().getStation(favourite.getToStationId()),
                (fromEntity, toEntity) -> {
                    favourite.setFromStation(fromEntity.toStation());
                    favourite.setToStation(toEntity.toStation());
                    return favourite;
                }
        ).A(i.b.z.a.c());
    }

    public void addFavourite(Connection connection) {

        final String addedToFavourites = context.getString(R.string.connection_list_added_to_favourites);

        // After the post succeeds the whole list is requested again, so the local table is
        // replaced with the server's list rather than patched with one row; errors go to o.a.a::b.
        disposables.c(
                repository
                        .postFavourite(toFavouriteJson(connection))
                        .l(success -> {
                            return repository.getFavourites();
                        })
                        .y(favouriteJsons -> showMessageAndNotify(favouriteJsons, addedToFavourites), o.a.a::b)
        );
    }

    private void showMessageAndNotify(List<Favourite> favourites, String message) {
        disposables.c(
                deleteFavourites(favourites)
                        .u(i.b.s.b.a.a())
                        .y(aBoolean -> {
                            // Message and listener run only in the success handler of
                            // deleteFavourites; on failure neither happens.
                            CameraUpdates.showMessage(message, context);
                            if (listener != null) {
                                listener.onFavouritesChanged(favourites);
                            }
                        }, throwable -> {
                        })
        );
    }

    public void removeFavourite(Connection connection) {

        final String removedFromFavourite = context.getString(R.string.connection_list_deleted_from_favourites);

        // The remote delete needs the id stored locally for this station pair, so that lookup
        // comes first; a fresh remote fetch then follows the delete, as in addFavourite.
        disposables.c(
                getFavouriteId(connection)
                        .l(favouriteID -> repository.deleteFavourite(favouriteID)
                                .l(success -> {
                                    return repository.getFavourites();
                                }))
                        .A(i.b.z.a.c())
                        .u(i.b.s.b.a.a())
                        .y(favouritesJsons -> showMessageAndNotify(favouritesJsons, removedFromFavourite), o.a.a::b)
        );

    }


    private m_2<String> getFavouriteId(Connection connection) {

        // The numeric id becomes text by string concatenation, e.g. 42 becomes "42".
        return database.favouriteDao().getId(
                connection.getFromStationId(),
                connection.getToStationId())
                .r(id -> "" + (id));

    }


    public m_2<List<Favourite>> getFavourites() {

        // Offline, the result is m_2.q over a new empty list and neither database nor API is
        // touched. Online, the remote result handled here goes only to the listener, while the
        // returned chain reads the database, so a caller may get the list from before that refresh
        // is written.
        if (connectivity.isOnline()) {

            disposables.c(
                    repository.getFavourites()
                            .A(i.b.z.a.c())
                            .u(i.b.s.b.a.a())
                            .y(favourites -> notifyListener(favourites), o.a.a::b));

            return database.favouriteDao().getAll()
                    .r(FavouriteEntity::toFavourite)
                    .l(favourites -> {

                        // An empty table returns early, so m_2.J is never called with no sources.
                        if (favourites.isEmpty()) {
                            return m_2.q(new ArrayList<>());
                        }

                        List<m_2<Favourite>> completeFavouriteObs = new ArrayList<>();
                        for (Favourite f : favourites) {
                            completeFavouriteObs.add(loadFavourite(f));
                        }

                        if (completeFavouriteObs.isEmpty()) {
                            return m_2.q(new ArrayList<>());
                        }

                        return m_2.J(completeFavouriteObs, observables -> {
                            List<Favourite> favouritesResult = new ArrayList<>();
                            for (Object o : observables) {
                                favouritesResult.add(((Favourite) o));
                            }
                            return favouritesResult;
                        });
                    });

        } else {
            return m_2.q(new ArrayList<>());
        }
    }

    /**
     * Reads only the local table for this station pair, so it reflects the last list written
     * there, not the server.
     */
    public m_2<Boolean> isFavourite(Connection connection) {
        return database.favouriteDao().exists(
                connection.getFromStationId(),
                connection.getToStationId());
    }

    private FavouriteJson toFavouriteJson(Connection connection) {
        // Only the two station ids come from the connection; both numbers are sent as 0, the list
        // empty and the flag false.
        return new FavouriteJson(0L,
                connection.getFromStationId(),
                connection.getToStationId(),
                0L,
                new ArrayList<>(),
                false);
    }

    // Replaces the stored favourites with the given list
    private m_2<Boolean> deleteFavourites(List<Favourite> favourites) {
        final FavouriteDao dao = database.favouriteDao();
        return dao.deleteAll()
                .l(integer -> dao.insertAll(FavouriteMapper.toEntities(favourites)))
                .r(rows -> true)
                .A(i.b.z.a.c());
    }
}
