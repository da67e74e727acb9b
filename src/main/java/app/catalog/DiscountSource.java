package app.catalog;

import io.reactivex.Single;

import java.util.List;

/**
 * Every method returns a raw Single, so callers must cast what it emits.
 */
public interface DiscountSource {

    Single fetchDiscounts();

    Single syncDiscounts(List discounts);

    Single fetchCurrentUser();

    Single findQuotes(long fromStationId, long toStationId, String date);

    Single findOffers(long fromStationId, long toStationId, String date);

    Single findOffersByRoute(long fromStationId, long toStationId, String date);

}
