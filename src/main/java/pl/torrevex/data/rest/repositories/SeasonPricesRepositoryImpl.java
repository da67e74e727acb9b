/*
 * Requests season prices for a route and turns them into a flat list of Price rows.
 * assignPassenger converts the passengers to JSON and calls getSeasonPrices. The response passes
 * through SeasonPricesJsonMapper and then through the inner PriceListMapper, which takes its
 * header and label text from the TextResolver. The result is a lazy Single, so the request is sent
 * on subscription and errors are not caught here.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import pl.torrevex.data.rest.model.LoggedOutRequestJson;
import pl.torrevex.data.rest.model.PassengerJson;
import pl.torrevex.domain.model.Passenger;
import pl.torrevex.domain.model.Price;
import pl.torrevex.domain.model.SeasonOffer;
import pl.torrevex.domain.model.SeasonPrices;

import data.api.TorrevexService;

import kotlin.collections.CollectionsKt;

import app.data.api.PassengerApi;

import app.locale.TextResolver;

import resources.AppStrings;

public final class SeasonPricesRepositoryImpl implements PassengerApi {

    private final TorrevexService logoutApiService;
    /**
     * Supplies header and label strings; it is read each time a price list is built.
     */
    private final TextResolver resourcesProvider;

    public SeasonPricesRepositoryImpl(TorrevexService logoutApiService, TextResolver resourcesProvider) {
        Intrinsics.checkNotNullParameter(logoutApiService, "logoutApiService");
        Intrinsics.checkNotNullParameter(resourcesProvider, "resourcesProvider");
        this.logoutApiService = logoutApiService;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public Single assignPassenger(long routId, List passengers, Passenger currentPassenger) {
        String routIdText;
        Intrinsics.checkNotNullParameter(passengers, "passengers");
        TorrevexService apiService = this.logoutApiService;
        // The route id is sent as its decimal text, e.g. 42 becomes "42".
        routIdText = String.valueOf(routId);
        PassengerJson currentPassengerJson = null;
        // A null current passenger is sent as null inside the request rather than being left out.
        if(currentPassenger != null) {
            currentPassengerJson = new PassengerJson(currentPassenger,  null);
        }
        List passengerList = (List)passengers;
        // Each passenger becomes a PassengerJson with a null second argument, in input order; an
        // empty list is sent as an empty list.
        Collection passengerJsons = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable)passengerList, 10)));
        Iterator passengerIterator = passengerList.iterator();

        while (passengerIterator.hasNext()) {
            Passenger passenger = (Passenger)passengerIterator.next();
            passengerJsons.add(new PassengerJson(passenger, null));
        }

        // The third request field is always sent as null.
        Single response = apiService.getSeasonPrices(routIdText, new LoggedOutRequestJson(currentPassengerJson,  (List) passengerJsons,  null));
        final SeasonPricesJsonMapper seasonPricesJsonMapper = SeasonPricesJsonMapper.INSTANCE;
        // Inner class, so a new one is made per call and tied to this repository's text resolver.
        final  PriceListMapper priceListMapper = new PriceListMapper();
        // The two maps run in order: JSON to SeasonPrices, then SeasonPrices to the price list.
        Single single = response
                .map(new Function() {
                    @Override
                    public Object apply(Object o) {
                        return SeasonPricesRepositoryImpl.mapSeasonPrices(seasonPricesJsonMapper, o);
                    }
                })
                .map(new Function() {
                    @Override
                    public Object apply(Object o) {
                        return SeasonPricesRepositoryImpl.buildPriceList(priceListMapper, o);
                    }
                });
        Intrinsics.checkNotNullExpressionValue(single, "map(...)");
        return single;
    }

    // Builds the price list: a header entry followed by the offers, for regular and bike season offers.
    private final class PriceListMapper extends Lambda implements Function1 {
        public final List invoke(SeasonPrices seasonPrices) {
            Intrinsics.checkNotNullParameter(seasonPrices, "seasonPrices");
            // Strings are looked up before any emptiness check, so all three lookups run even when
            // both offer lists are empty and the result is empty.
            ArrayList momPricesData = new ArrayList();
            Price.Companion companion = Price.Companion;
            Price mom = companion.getEmpty();
            mom.setHeader(SeasonPricesRepositoryImpl.this.resourcesProvider.getString2(AppStrings.seasonOffersHeader));
            Price dad = companion.getEmpty();
            dad.setHeader(SeasonPricesRepositoryImpl.this.resourcesProvider.getString2(AppStrings.seasonBikeOffersHeader));
            // One label text is shared by every offer row, regular and bike alike.
            String child = SeasonPricesRepositoryImpl.this.resourcesProvider.getString2(AppStrings.seasonOfferLabel);
            List offers;
            Collection mappedPrices;
            // true ^ isEmpty() is the same as !isEmpty(): a section and its header are added only
            // when it has offers.
            if(true ^ ((Collection)seasonPrices.getSeasonOffers()).isEmpty()) {
                // Header goes first; e.g. two regular offers and one bike offer give [regular
                // header, offer, offer, bike header, offer].
                momPricesData.add(mom);
                offers = (List)seasonPrices.getSeasonOffers();
                mappedPrices = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable)offers,  10)));
                Iterator offerIterator = offers.iterator();

                while(offerIterator.hasNext()) {
                    Object item = offerIterator.next();
                    SeasonOffer it = (SeasonOffer)item;
                    mappedPrices.add(Price.Companion.createFromSeasonOffer(it, child));
                }

                momPricesData.addAll((List)mappedPrices);
            }

            // Bike offers always follow the regular section, with their own header.
            if(true ^ ((Collection)seasonPrices.getSeasonBikeOffers()).isEmpty()) {
                momPricesData.add(dad);
                offers = (List)seasonPrices.getSeasonBikeOffers();
                mappedPrices = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable)offers,  10)));
                Iterator bikeOfferIterator = offers.iterator();

                while(bikeOfferIterator.hasNext()) {
                    Object item = bikeOfferIterator.next();
                    SeasonOffer it = (SeasonOffer)item;
                    mappedPrices.add(Price.Companion.createFromSeasonOffer(it, child));
                }

                momPricesData.addAll((List)mappedPrices);
            }

            // With both lists empty, the result is empty and holds no headers.
            return momPricesData;
        }

        @Override
        public Object invoke(Object o) {
            return invoke((SeasonPrices) o);
        }

        PriceListMapper() {
            super(1);
        }
    }

    /**
     * Bridge for the first map: runs the mapper and casts its result to SeasonPrices.
     */
    private static final SeasonPrices mapSeasonPrices(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (SeasonPrices) tmp0.invoke(p0);
    }

    /**
     * Bridge for the second map: runs PriceListMapper and casts its result to List.
     */
    private static final List buildPriceList(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (List) tmp0.invoke(p0);
    }
}
