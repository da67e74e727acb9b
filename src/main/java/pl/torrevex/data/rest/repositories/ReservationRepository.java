/*
 * Turns reservation replies from the REST service into domain ReservationResponse objects enriched
 * with local dictionary data. Each public method sends one request and flatMaps the returned JSON
 * into one of two builders: buildReservationResponse, which also fetches card operator, cards and
 * aliases, or buildStationReservation, which skips those calls. Both builders look up start and
 * end stations in DictionariesDb and zip them into a response. They then load each passenger's
 * discount, so the response is emitted only after every passenger lookup has finished. Nothing
 * runs until the returned Single is subscribed.
 */
package pl.torrevex.data.rest.repositories;

import app.data.api.SeasonReservationApi;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import data.api.TorrevexService;

import pl.torrevex.data.database.DictionariesDb;
import pl.torrevex.data.rest.model.BlikAliasJson;
import pl.torrevex.data.rest.model.OrderRequestJson;
import pl.torrevex.data.rest.model.PaymentCardJson;
import pl.torrevex.data.rest.model.ReservationRequestJson;
import pl.torrevex.data.rest.model.ReservationResponseJson;
import pl.torrevex.data.rest.model.SeasonReservationJson;
import pl.torrevex.data.rest.model.SelectedCardOperatorJson;
import pl.torrevex.domain.model.ReservationPassenger;
import pl.torrevex.domain.model.ReservationRequest;
import pl.torrevex.domain.model.ReservationResponse;
import pl.torrevex.domain.model.SeasonReservation;

public final class ReservationRepository implements SeasonReservationApi {
    /**
     * Client for getSeasonReservation, saveSeasonReservation, findSeasonReservation,
     * updateSeasonRequest and the payment-method calls inside buildReservationResponse.
     */
    private final TorrevexService apiService;
    /**
     * Second client, used only by createSeasonReservation and updateSeasonReservation, both of
     * which then take the station-only build path.
     */
    private final TorrevexService logoutApiService;
    /**
     * Source of the local lookups: passenger discounts through getPostalCodeDao, and start and end
     * stations through getPassengerDao.
     */
    private final DictionariesDb dictionariesDb;

    public ReservationRepository(TorrevexService torrevexApiService, TorrevexService logoutApiService, DictionariesDb dictionariesDb) {
        Intrinsics.checkNotNullParameter(torrevexApiService, "torrevexApiService");
        Intrinsics.checkNotNullParameter(logoutApiService, "logoutApiService");
        Intrinsics.checkNotNullParameter(dictionariesDb, "dictionariesDb");
        this.apiService = torrevexApiService;
        this.logoutApiService = logoutApiService;
        this.dictionariesDb = dictionariesDb;
    }

    /**
     * Returns a Single that emits the given passenger after its discount has been loaded and
     * written into it with setDiscount. Any lookup error is swallowed, so this Single emits the
     * same passenger object in both cases; only a successful lookup changes its discount.
     */
    private final Single loadPassengerDiscount(ReservationPassenger passenger) {
        // The key is the passenger's discount id; the passenger itself is not touched until the
        // lookup succeeds.
        Single single = this.dictionariesDb.getPostalCodeDao().findById(passenger.getDiscountId());
        final Function1 passengerDiscountMapper = new PassengerDiscountMapper(passenger);
        // The mapper runs through the static bridge below, which casts the result of
        // PassengerDiscountMapper back to ReservationPassenger.
        Single subscribeOn = single.map(new Function() {
            @Override
            public final Object apply(Object obj) {
                ReservationPassenger loadPassengerDiscount$lambda$8;
                loadPassengerDiscount$lambda$8 = ReservationRepository.loadPassengerDiscount$lambda$8(passengerDiscountMapper, obj);
                return loadPassengerDiscount$lambda$8;
            }
        }).onErrorReturn(new Function() {
            @Override
            public final Object apply(Object obj) {
                ReservationPassenger loadPassengerDiscount$lambda$9;
                loadPassengerDiscount$lambda$9 = ReservationRepository.loadPassengerDiscount$lambda$9(passenger, (Throwable) obj);
                return loadPassengerDiscount$lambda$9;
            }
        }).subscribeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(subscribeOn, "subscribeOn(...)");
        return subscribeOn;
    }

    /**
     * Bridge from RxJava's Function to the Kotlin Function1; both the function and the emitted
     * value must be non-null, otherwise the check throws before invoke.
     */
    private static final ReservationPassenger loadPassengerDiscount$lambda$8(Function1 invoke1, Object p0) {
        Intrinsics.checkNotNullParameter(invoke1, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (ReservationPassenger)invoke1.invoke(p0);
    }

    // Falls back to the passenger without discount details when the lookup fails
    private static final ReservationPassenger loadPassengerDiscount$lambda$9(ReservationPassenger reservationPassenger, Throwable throwable) {
        Intrinsics.checkNotNullParameter(reservationPassenger, "$passenger");
        Intrinsics.checkNotNullParameter(throwable, "it");
        return reservationPassenger;
    }

    /**
     * Builds the full response: five sources are zipped into a ReservationResponse that carries
     * payment method data and stations, and then each passenger's discount is loaded. Each of the
     * three payment-method calls falls back to an empty value, so only a station lookup error can
     * fail the zip.
     */
    private final Single buildReservationResponse(ReservationResponseJson json) {
        // A failed operator call yields an operator JSON of three nulls, which still passes the
        // non-null check in ReservationResponseBuilder because the object itself is non-null.
        Single<SelectedCardOperatorJson> single = apiService.getSelectedCardOperator().
                subscribeOn(Schedulers.io()).
                onErrorReturn(error -> new SelectedCardOperatorJson(null, null, null));
        // A failed card or alias call yields an empty list, giving a response with no cards or no
        // aliases instead of an error.
        Single<List<PaymentCardJson>> single2 = apiService.getPaymentCards().
                subscribeOn(Schedulers.io()).
                onErrorReturn(error -> CollectionsKt.emptyList());
        Single<List<BlikAliasJson>> single3 = apiService.getBlikAliases().
                subscribeOn(Schedulers.io()).
                onErrorReturn(error -> CollectionsKt.emptyList());
        Long startStationId = json.getStartStationId();
        // A missing start station id is looked up as -1; the same rule applies to the end station
        // below.
        Single subscribeOn2 = this.dictionariesDb.getPassengerDao().getById(startStationId != null ? startStationId.longValue() : -1L).subscribeOn(Schedulers.io());
        Long endStationId = json.getEndStationId();
        Single subscribeOn3 = this.dictionariesDb.getPassengerDao().getById(endStationId != null ? endStationId.longValue() : -1L).subscribeOn(Schedulers.io());
        // The builder keeps the JSON and receives the five zipped values in this exact order:
        // operator, cards, aliases, start station, end station.
        final ReservationResponseBuilder reservationResponseBuilder = new ReservationResponseBuilder(json);

        // zip waits for all five sources and fails as soon as one fails. The API sources cannot
        // fail after onErrorReturn and the station lookups have no fallback, so a failed station
        // lookup fails the whole result.
        Single zip = Single.zip(single, single2, single3, subscribeOn2, subscribeOn3, (selectedCardOperatorJson, paymentCardJsons, blikAliasJsons, startStation, endStation) ->
                (ReservationResponse) reservationResponseBuilder.invoke(selectedCardOperatorJson, paymentCardJsons, blikAliasJsons, startStation, endStation));

        // Loads the discount of every passenger before the response is emitted
        final class ReservationPassengerEnricher extends Lambda implements Function1 {
            ReservationPassengerEnricher() {
                super(1);
            }

            /**
             * For a response with three passengers, three discount lookups are started and zipped.
             * The combiner then returns the same reservation object, so the discounts show only
             * through the setDiscount calls made on the passenger objects taken from
             * getPassengers.
             */
            public final SingleSource invoke(ReservationResponse reservation) {
                Intrinsics.checkNotNullParameter(reservation, "reservation");
                Single single;
                // An empty passenger list is emitted directly, because RxJava's Single.zip over an
                // empty source list signals an error instead of a value.
                if (!reservation.getPassengers().isEmpty()) {
                    Iterable<ReservationPassenger> passengers = reservation.getPassengers();
                    // The list is presized to the passenger count when passengers is a Collection,
                    // and to 10 otherwise.
                    Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(passengers, 10));
                    for (ReservationPassenger passenger : passengers) {
                        collection.add(loadPassengerDiscount(passenger));
                    }
                    final Function1 responseFunction = new EnrichedResponseFunction(reservation);
                    // Each lookup failure has already become the unchanged passenger, so this zip
                    // emits once every lookup has finished.
                    single = Single.zip(collection, objects -> (ReservationResponse) responseFunction.invoke(objects));
                } else {
                    single = Single.just(reservation);
                }
                return single;
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((ReservationResponse) obj);
            }
        }
        ReservationPassengerEnricher reservationPassengerEnricher = new ReservationPassengerEnricher();
        // flatMap starts passenger enrichment only after the zipped response exists, since the
        // passenger list comes from that response.
        Single flatMap = zip.flatMap(reservationResponse ->
                (SingleSource) reservationPassengerEnricher.invoke(reservationResponse));
        Intrinsics.checkNotNullExpressionValue(flatMap, "flatMap(...)");
        return flatMap;
    }

    /**
     * Same two-stage build as buildReservationResponse without the card operator, card and alias
     * calls; StationsResponseBuilder fills the payment data with fixed empty values. Station ids
     * follow the same null-to-minus-one rule, and a failed station lookup fails the result.
     */
    private final Single buildStationReservation(ReservationResponseJson json) {
        Long startStationId = json.getStartStationId();
        Single subscribeOn = this.dictionariesDb.getPassengerDao().getById(startStationId != null ? startStationId.longValue() : -1L).subscribeOn(Schedulers.io());
        Long endStationId = json.getEndStationId();
        Single subscribeOn2 = this.dictionariesDb.getPassengerDao().getById(endStationId != null ? endStationId.longValue() : -1L).subscribeOn(Schedulers.io());
        final StationsResponseBuilder stationsResponseBuilder = new StationsResponseBuilder(json);


        // The two station lookups are zipped in start, end order to match the builder's
        // parameters.
        Single zip = Single.zip(subscribeOn, subscribeOn2, (startStation, endStation) -> (ReservationResponse) stationsResponseBuilder.invoke(startStation, endStation));

        // Loads the discount of every passenger before the response is emitted
        final class StationReservationEnricher extends Lambda implements Function1 {
            StationReservationEnricher() {
                super(1);
            }

            public final SingleSource invoke(ReservationResponse reservation) {
                Intrinsics.checkNotNullParameter(reservation, "reservation");
                // Early return when there are no passengers, for the same empty-zip reason as in
                // buildReservationResponse.
                if (reservation.getPassengers().isEmpty()) {
                    return Single.just(reservation);
                }
                Iterable<ReservationPassenger> passengers = reservation.getPassengers();
                Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(passengers, 10));
                for (ReservationPassenger passenger : passengers) {
                    collection.add(loadPassengerDiscount(passenger));
                }
                final Function1 responseFunction = new PassengerResponseFunction(reservation);
                // Emits the captured reservation after all per-passenger lookups finish; the
                // zipped passengers themselves are not read.
                return Single.zip(collection, objects -> (ReservationResponse) responseFunction.invoke(objects));
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((ReservationResponse) obj);
            }
        }
        StationReservationEnricher stationReservationEnricher = new StationReservationEnricher();
        Single flatMap = zip.flatMap(reservationResponse ->
                (SingleSource) stationReservationEnricher.invoke(reservationResponse));
        Intrinsics.checkNotNullExpressionValue(flatMap, "flatMap(...)");
        return flatMap;
    }

    @Override
    public Single getSeasonReservation(long carrierId) {
        Single<ReservationResponseJson> single = this.apiService.renewSeasonTicket(new OrderRequestJson(Long.valueOf(carrierId)));
        // Local Function1 that only forwards the JSON to buildReservationResponse; it captures
        // this repository.
        final class ReservationFetchMapper extends Lambda implements Function1 {
            ReservationFetchMapper() {
                super(1);
            }

            public final SingleSource invoke(ReservationResponseJson it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return buildReservationResponse(it);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((ReservationResponseJson) obj);
            }
        }
        final ReservationFetchMapper reservationFetchMapper = new ReservationFetchMapper();
        // The anonymous Function delegates through the static bridge, which rejects a null mapper
        // or value before the cast.
        Single subscribeOn = single.flatMap(new Function() {
            @Override
            public final Object apply(Object obj) {
                SingleSource seasonReservation$lambda$0;
                seasonReservation$lambda$0 = ReservationRepository.getSeasonReservation$lambda$0(reservationFetchMapper, obj);
                return seasonReservation$lambda$0;
            }
        }).subscribeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(subscribeOn, "subscribeOn(...)");
        return subscribeOn;
    }

    /**
     * Bridge for the flatMap above; the cast to SingleSource holds because the mapper returns the
     * Single from buildReservationResponse.
     */
    private static final SingleSource getSeasonReservation$lambda$0(Function1 invoke1, Object p0) {
        Intrinsics.checkNotNullParameter(invoke1, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (SingleSource)invoke1.invoke(p0);
    }

    @Override
    public Single saveSeasonReservation(SeasonReservation seasonReservation) {
        Intrinsics.checkNotNullParameter(seasonReservation, "seasonReservation");
        Single<ReservationResponseJson> single = this.apiService.createSeasonReservation(new SeasonReservationJson(seasonReservation));
        final class SeasonReservationMapper extends Lambda implements Function1 {
            SeasonReservationMapper() {
                super(1);
            }

            public final SingleSource invoke(ReservationResponseJson it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return buildReservationResponse(it);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((ReservationResponseJson) obj);
            }
        }
        final SeasonReservationMapper seasonReservationMapper = new SeasonReservationMapper();
        Single flatMap = single.flatMap(new Function() {
            @Override
            public final Object apply(Object obj) {
                SingleSource saveSeasonReservation$lambda$1;
                saveSeasonReservation$lambda$1 = ReservationRepository.saveSeasonReservation$lambda$1(seasonReservationMapper, obj);
                return saveSeasonReservation$lambda$1;
            }
        });
        Intrinsics.checkNotNullExpressionValue(flatMap, "flatMap(...)");
        return flatMap;
    }

    /**
     * Same bridge shape as the one for getSeasonReservation, tied to SeasonReservationMapper.
     */
    private static final SingleSource saveSeasonReservation$lambda$1(Function1 invoke1, Object p0) {
        Intrinsics.checkNotNullParameter(invoke1, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (SingleSource)invoke1.invoke(p0);
    }

    @Override
    public Single findSeasonReservation(String paymentId, long orderId) {
        Intrinsics.checkNotNullParameter(paymentId, "paymentId");
        // orderId + "" gives the decimal text, for example 42 becomes "42", the same result as
        // String.valueOf in the other methods.
        Single<ReservationResponseJson> single = this.apiService.getPaymentOrder(paymentId, orderId + "");
        final class PaymentReservationMapper extends Lambda implements Function1 {
            PaymentReservationMapper() {
                super(1);
            }

            public final SingleSource invoke(ReservationResponseJson it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return buildReservationResponse(it);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((ReservationResponseJson) obj);
            }
        }
        final PaymentReservationMapper paymentReservationMapper = new PaymentReservationMapper();
        Single flatMap = single.flatMap(new Function() {
            @Override
            public final Object apply(Object obj) {
                SingleSource findSeasonReservation$lambda$2;
                findSeasonReservation$lambda$2 = ReservationRepository.findSeasonReservation$lambda$2(paymentReservationMapper, obj);
                return findSeasonReservation$lambda$2;
            }
        });
        Intrinsics.checkNotNullExpressionValue(flatMap, "flatMap(...)");
        return flatMap;
    }

    /**
     * Bridge for the flatMap in findSeasonReservation, with the same null checks and cast as the
     * other bridges.
     */
    private static final SingleSource findSeasonReservation$lambda$2(Function1 invoke1, Object p0) {
        Intrinsics.checkNotNullParameter(invoke1, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (SingleSource)invoke1.invoke(p0);
    }

    @Override
    public Single createSeasonReservation(long orderId, ReservationRequest reservationRequest) {
        Intrinsics.checkNotNullParameter(reservationRequest, "reservationRequest");
        // The order id is sent as its decimal string; for example, 7 becomes "7".
        Single<ReservationResponseJson> single = this.logoutApiService.createReservation(String.valueOf(orderId), new ReservationRequestJson(reservationRequest));
        final class ReservationUpdateMapper extends Lambda implements Function1 {
            ReservationUpdateMapper() {
                super(1);
            }

            public final SingleSource invoke(ReservationResponseJson it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return buildStationReservation(it);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((ReservationResponseJson) obj);
            }
        }
        final ReservationUpdateMapper reservationUpdateMapper = new ReservationUpdateMapper();
        Single flatMap = single.flatMap(new Function() {
            @Override
            public final Object apply(Object obj) {
                SingleSource createSeasonReservation$lambda$3;
                createSeasonReservation$lambda$3 = ReservationRepository.createSeasonReservation$lambda$3(reservationUpdateMapper, obj);
                return createSeasonReservation$lambda$3;
            }
        });
        Intrinsics.checkNotNullExpressionValue(flatMap, "flatMap(...)");
        return flatMap;
    }

    /**
     * Bridge casting the result of ReservationUpdateMapper, with the same checks as the other
     * bridges.
     */
    private static final SingleSource createSeasonReservation$lambda$3(Function1 invoke1, Object p0) {
        Intrinsics.checkNotNullParameter(invoke1, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (SingleSource)invoke1.invoke(p0);
    }

    @Override
    public Single updateSeasonReservation(SeasonReservation seasonReservation) {
        Intrinsics.checkNotNullParameter(seasonReservation, "seasonReservation");
        Single<ReservationResponseJson> single = this.logoutApiService.createSeasonReservation(new SeasonReservationJson(seasonReservation));
        final class SeasonReservationUpdateMapper extends Lambda implements Function1 {
            SeasonReservationUpdateMapper() {
                super(1);
            }

            public final SingleSource invoke(ReservationResponseJson it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return buildStationReservation(it);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((ReservationResponseJson) obj);
            }
        }
        final SeasonReservationUpdateMapper seasonReservationUpdateMapper = new SeasonReservationUpdateMapper();
        Single flatMap = single.flatMap(new Function() {
            @Override
            public final Object apply(Object obj) {
                SingleSource updateSeasonReservation$lambda$4;
                updateSeasonReservation$lambda$4 = ReservationRepository.updateSeasonReservation$lambda$4(seasonReservationUpdateMapper, obj);
                return updateSeasonReservation$lambda$4;
            }
        });
        Intrinsics.checkNotNullExpressionValue(flatMap, "flatMap(...)");
        return flatMap;
    }

    private static final SingleSource updateSeasonReservation$lambda$4(Function1 invoke1, Object p0) {
        Intrinsics.checkNotNullParameter(invoke1, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (SingleSource)invoke1.invoke(p0);
    }

    @Override
    public Single updateSeasonRequest(long orderId, ReservationRequest reservationRequest) {
        Intrinsics.checkNotNullParameter(reservationRequest, "reservationRequest");
        Single<ReservationResponseJson> single = this.apiService.createReservation(String.valueOf(orderId), new ReservationRequestJson(reservationRequest));
        final class ReservationCreateMapper extends Lambda implements Function1 {
            ReservationCreateMapper() {
                super(1);
            }

            public final SingleSource invoke(ReservationResponseJson it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return buildReservationResponse(it);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((ReservationResponseJson) obj);
            }
        }
        final ReservationCreateMapper reservationCreateMapper = new ReservationCreateMapper();
        Single flatMap = single.flatMap(new Function() {
            @Override
            public final Object apply(Object obj) {
                SingleSource updateSeasonRequest$lambda$5;
                updateSeasonRequest$lambda$5 = ReservationRepository.updateSeasonRequest$lambda$5(reservationCreateMapper, obj);
                return updateSeasonRequest$lambda$5;
            }
        });
        Intrinsics.checkNotNullExpressionValue(flatMap, "flatMap(...)");
        return flatMap;
    }

    /**
     * Last of the flatMap bridges; it ties the reply of updateSeasonRequest to
     * buildReservationResponse.
     */
    private static final SingleSource updateSeasonRequest$lambda$5(Function1 invoke1, Object p0) {
        Intrinsics.checkNotNullParameter(invoke1, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (SingleSource)invoke1.invoke(p0);
    }
}
