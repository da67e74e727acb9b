/*
 * Implements PassengerUpdateApi on top of TorrevexService, with DictionariesDb supplying each
 * passenger's discount. Write calls turn a Passenger into PassengerJson, or an id into a string,
 * and return the service's Completable unchanged. Reading runs getPassengers, then
 * PassengersMapper, then loadPassengersWithDiscounts, which starts one toPassengerWithDiscount
 * lookup per passenger on the io scheduler and zips the results through PassengerListFilter. A
 * failure in the fetch or in any lookup fails the whole Single.
 */
package pl.torrevex.data.rest.repositories;

import data.api.TorrevexService;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.data.database.DictionariesDb;
import pl.torrevex.data.rest.model.PassengerJson;
import pl.torrevex.data.rest.model.PassengersJson;
import pl.torrevex.domain.model.Passenger;

import app.data.api.PassengerUpdateApi;

public final class PassengerRepositoryImpl implements PassengerUpdateApi {
    private final TorrevexService apiService;
    private final DictionariesDb dictionariesDb;

    public PassengerRepositoryImpl(TorrevexService torrevexApiService, DictionariesDb dictionariesDb) {
        Intrinsics.checkNotNullParameter(torrevexApiService, "torrevexApiService");
        Intrinsics.checkNotNullParameter(dictionariesDb, "dictionariesDb");
        this.apiService = torrevexApiService;
        this.dictionariesDb = dictionariesDb;
    }

    @Override
    public Completable updatePassenger(Passenger passenger) {
        Intrinsics.checkNotNullParameter(passenger, "passenger");
        // Builds the JSON body from the passenger, with null as the second argument, and sends it
        // through addPassenger.
        PassengerJson passengerJson = new PassengerJson(passenger, null);
        return this.apiService.addPassenger(passengerJson);
    }

    @Override
    public Single getPassengers() {
        Single singlePassengers = this.apiService.getPassengers();
        // A local class, so it can reach the outer instance. It turns the fetched PassengersJson
        // into the Single of passengers with discounts.
        final class PassengersMapper extends Lambda implements Function1 {
            public final SingleSource loadPassengers(PassengersJson it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return PassengerRepositoryImpl.passengersWithDiscounts(PassengerRepositoryImpl.this, it.getPassengers());
            }

            @Override
            public Object invoke(Object o) {
                return loadPassengers((PassengersJson) o);
            }

            PassengersMapper() {
                super(1);
            }
        }
        PassengersMapper passengersMapper = new PassengersMapper();
        // flatMap rather than map, because the discount lookups are themselves asynchronous
        // Singles.
        Single single = singlePassengers.flatMap(it -> {
            Object result = passengersMapper.invoke(it);
            return (SingleSource) result;
        });
        Intrinsics.checkNotNullExpressionValue(single, "flatMap(...)");
        return single;
    }

    @Override
    public Completable deletePassenger(long passengerId) {
        // The numeric id goes to the service as its decimal string, so 42 becomes "42".
        return this.apiService.deletePassenger(String.valueOf(passengerId));
    }

    @Override
    public Completable savePassenger(Passenger passenger) {
        Intrinsics.checkNotNullParameter(passenger, "passenger");
        // The passenger's id, as a string, selects the record, and the body is built the same way
        // as in updatePassenger.
        return this.apiService.updatePassenger(new PassengerJson(passenger, null), String.valueOf(passenger.getId()));
    }

    @Override
    public Completable findPassengerByName(String passengerId) {
        Intrinsics.checkNotNullParameter(passengerId, "passengerId");
        // Sends the id string to deselectPassenger; nothing is looked up locally.
        return this.apiService.deselectPassenger(passengerId);
    }

    @Override
    public Completable removePassengerByName(String passengerId) {
        Intrinsics.checkNotNullParameter(passengerId, "passengerId");
        return this.apiService.selectPassenger(passengerId);
    }

    private final Single toPassengerWithDiscount(PassengerJson json) {
        DictionariesDb dictionariesDb = this.dictionariesDb;
        Integer discountId = json.getDiscountId();
        // Passengers without a discount id are looked up with discount 22.
        Single discount = dictionariesDb.getPostalCodeDao().findDiscountWithFallback(discountId != null ? discountId.intValue() : 22);
        // One mapper per passenger, because it captures that passenger's JSON.
        PassengerJsonDiscountMapper passengerDiscountMapper = new PassengerJsonDiscountMapper(json);
        Single passenger = discount.map(it -> {
            Object withDiscount = passengerDiscountMapper.invoke(it);
            return withDiscount;
        });
        Intrinsics.checkNotNullExpressionValue(passenger, "map(...)");
        return passenger;
    }

    /**
     * Static bridge that lets PassengersMapper call the private loadPassengersWithDiscounts on the
     * given repository.
     */
    public static final Single passengersWithDiscounts(PassengerRepositoryImpl passengerRepository, List list) {
        return passengerRepository.loadPassengersWithDiscounts(list);
    }

    private final Single loadPassengersWithDiscounts(List jsonList) {
        Single passengers;
        if (jsonList.isEmpty()) {
            // Handled apart so that Single.zip is never given zero sources. An empty response
            // gives an empty list at once.
            Single<List<Passenger>> each = Single.just(CollectionsKt.emptyList());
            Intrinsics.checkNotNull(each);
            passengers = each;
        } else {
            Iterable iterable = (Iterable) jsonList;
            Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                PassengerJson it = (PassengerJson) item;
                // subscribeOn(io) runs each lookup on io scheduler threads, so the lookups do not
                // queue one after another on the subscribing thread.
                destination.add(toPassengerWithDiscount(it).subscribeOn(Schedulers.io()));
            }
            PassengerListFilter passengerListFilter = PassengerListFilter.INSTANCE;
            // zip waits for every lookup and passes the results in source order, so the list
            // follows the response order. An error from any lookup ends the zip with that error.
            Single zipped = Single.zip((Iterable) destination, objects -> (List) passengerListFilter.invoke(objects));
            Intrinsics.checkNotNull(zipped);
            passengers = zipped;
        }
        return passengers;
    }
}
