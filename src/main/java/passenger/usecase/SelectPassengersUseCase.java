/*
 * Runs a two-step passenger sync as one Completable. createObservable takes the user from
 * getUserCards and removes the passenger keyed by that user's passenger id. Only after that
 * removal completes does it run the selection step. The selection step reloads the passenger list
 * and picks the passengers that are selected and not marked main. It issues one
 * findPassengerByName call per pick, each subscribed on the io scheduler, and finishes when all of
 * them finish.
 */
package passenger.usecase;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.torrevex.domain.model.Passenger;
import pl.torrevex.domain.model.User;

import app.usecase2.ObservableUseCase;

import app.data.api.PassengerUpdateApi;
import app.data.api.UserApi;

import app.rx.providers.SingleProvider;
import app.rx.providers.SingleFactory;

public final class SelectPassengersUseCase extends ObservableUseCase {
    private final PassengerUpdateApi passengersRepository;
    private final UserApi userLocalRepository;

    public SelectPassengersUseCase(PassengerUpdateApi passengerUpdateApi, UserApi userApi, SingleProvider singleProvider, SingleFactory singleFactory) {
        super(singleProvider, singleFactory);
        Intrinsics.checkNotNullParameter(passengerUpdateApi, "passengersRepository");
        Intrinsics.checkNotNullParameter(userApi, "userLocalRepository");
        Intrinsics.checkNotNullParameter(singleProvider, "executionThread");
        Intrinsics.checkNotNullParameter(singleFactory, "postExecutionThread");
        this.passengersRepository = passengerUpdateApi;
        this.userLocalRepository = userApi;
    }

    /**
     * Static bridges to this instance's members. The selection filter calls updatePassengerFrom
     * with the enclosing instance.
     */
    public static final Completable selectionCompletable(SelectPassengersUseCase selectPassengersUseCase) {
        return selectPassengersUseCase.buildSelectionCompletable();
    }

    public static final Single updatePassengerFrom(SelectPassengersUseCase selectPassengersUseCase, Passenger passenger) {
        return selectPassengersUseCase.updatePassenger(passenger);
    }

    public static final PassengerUpdateApi getPassengersRepository(SelectPassengersUseCase selectPassengersUseCase) {
        return selectPassengersUseCase.passengersRepository;
    }

    private static final CompletableSource invokeSingleMapper(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(obj, "p0");
        return (CompletableSource) function.invoke(obj);
    }

    private final Completable buildSelectionCompletable() {
        Single listSingle = this.passengersRepository.getPassengers();
        // Declared inside the method, so each call creates a new mapper bound to this instance.
        final class CheckSelectedPassengers extends Lambda implements Function1 {
            CheckSelectedPassengers() {
                super(1);
            }

            private static final Boolean invokeBooleanMapper(Function1 function, Object obj) {
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Boolean) function.invoke(obj);
            }

            // Updates every selected passenger other than the main one.
            public final SingleSource checkSelectedPassengers(List list) {
                Intrinsics.checkNotNullParameter(list, "passengerList");
                Iterable<Passenger> iterable = list;
                Collection arrayList = new ArrayList();
                for (Passenger passenger : iterable) {
                    // Comparing with TRUE treats a null flag as false: a passenger whose isMain is
                    // null counts as not main, and one whose isSelected is null counts as not
                    // selected.
                    if (!Intrinsics.areEqual(passenger.isMain(), Boolean.TRUE) && Intrinsics.areEqual(passenger.isSelected(), Boolean.TRUE)) {
                        arrayList.add(passenger);
                    }
                }
                List list2 = (List) arrayList;
                if (!list2.isEmpty()) {
                    Iterable<Passenger> iterable2 = list2;
                    // collectionSizeOrDefault sizes the new list from the filtered count and falls
                    // back to 10 only for a non-collection.
                    Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                    for (Passenger it : iterable2) {
                        arrayList2.add(SelectPassengersUseCase.updatePassengerFrom(SelectPassengersUseCase.this, it));
                    }
                    Function1 alwaysTrue = AlwaysTrue.INSTANCE;
                    // zip subscribes to every update Single and emits once all of them succeed;
                    // the combiner throws their values away. If any update fails, the zip fails
                    // with that error.
                    return Single.zip(arrayList2, o -> invokeBooleanMapper(alwaysTrue, o));
                }
                // In RxJava 2, zip over an empty list signals NoSuchElementException, so with
                // nothing to update this step succeeds at once with true.
                return Single.just(Boolean.TRUE);
            }

            @Override
            public Object invoke(Object obj) {
                return checkSelectedPassengers((List) obj);
            }
        }
        Function1 checkSelected = new CheckSelectedPassengers();
        // ignoreElement drops the Boolean, so callers see only completion or an error.
        Completable completable = listSingle.flatMap(o -> invokeListMapper(checkSelected, o)).ignoreElement();
        Intrinsics.checkNotNullExpressionValue(completable, "ignoreElement(...)");
        return completable;
    }

    private static final SingleSource invokeListMapper(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(obj, "p0");
        return (SingleSource) function.invoke(obj);
    }

    private final Single updatePassenger(Passenger passenger) {
        PassengerUpdateApi passengerUpdateApi = this.passengersRepository;
        Long id = passenger.getId();
        String idText;
        // A null id is sent as the empty string; otherwise the id's decimal text is sent, for
        // example 42 becomes "42".
        if (id == null || (idText = id.toString()) == null) {
            idText = "";
        }
        // toSingle turns the Completable into a Single that emits true on completion.
        // subscribeOn(io) lets the sources zipped by the selection step run side by side on io
        // threads.
        return passengerUpdateApi.findPassengerByName(idText).toSingle(SelectPassengersUseCase::trueValue).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    private static final Boolean trueValue() {
        return Boolean.TRUE;
    }

    @Override
    protected Completable createObservable() {
        Single userSingle = this.userLocalRepository.getUserCards();
        final class UserToCompletable extends Lambda implements Function1 {
            UserToCompletable() {
                super(1);
            }

            public final CompletableSource map(User user) {
                Intrinsics.checkNotNullParameter(user, "it");
                // andThen subscribes to the selection step only after the removal completes; an
                // error from the removal skips the selection step.
                return passengersRepository.removePassengerByName(String.valueOf(user.getPassengerId())).andThen(SelectPassengersUseCase.this.buildSelectionCompletable());
            }

            @Override
            public Object invoke(Object o) {
                return map((User) o);
            }
        }
        Function1 userMapper = new UserToCompletable();
        // An error from getUserCards ends the chain before any removal starts.
        Completable userCompletable = userSingle.flatMapCompletable(o -> invokeSingleMapper(userMapper, o));
        Intrinsics.checkNotNullExpressionValue(userCompletable, "flatMapCompletable(...)");
        return userCompletable;
    }
}
