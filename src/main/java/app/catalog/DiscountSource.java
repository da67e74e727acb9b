/*
 * Declares raw-typed RxJava Single operations, three of which take two station ids and a string.
 * Each default method forwards to one of them under another name, passing any arguments through in
 * the same order.
 */
package app.catalog;

import io.reactivex.Single;

import java.util.List;

import app.model2.EditableFavourite;

public interface DiscountSource {

    Single fetchDiscounts();

    Single syncDiscounts(List<EditableFavourite> discounts);

    Single fetchCurrentUser();

    Single findQuotes(long fromStationId, long toStationId, String date);

    Single findOffers(long fromStationId, long toStationId, String date);

    Single findOffersByRoute(long fromStationId, long toStationId, String date);

    // The names the favourites repository calls: one route's id, all rows, clear, whether a
    // route is stored, delete one route.
    default Single getFavouriteId(long fromStationId, long toStationId, String viaIds) {
        // The viaIds string goes to findOffersByRoute unchanged, in the date position.
        return findOffersByRoute(fromStationId, toStationId, viaIds);
    }

    default Single getFavourites() {
        return fetchCurrentUser();
    }

    default Single deleteAll() {
        return fetchDiscounts();
    }

    default Single getFavourite(long fromStationId, long toStationId, String viaIds) {
        return findOffers(fromStationId, toStationId, viaIds);
    }

    default Single deleteFavourite(long fromStationId, long toStationId, String viaIds) {
        return findQuotes(fromStationId, toStationId, viaIds);
    }

}
