/*
 * Declares RxJava Single calls to read, save and delete favourites and to read recent stations.
 */
package app.data.api;

import io.reactivex.Single;

import java.util.List;

public interface FavouritesApi {
   Single getFavourites();

   Single getRecentStations();

   Single saveFavourites(List favourites);

   Single deleteFavourite(long id);
}
