/*
 * Wraps a lookup by string key as a use case. createObservable returns the repository's
 * findPassengerByName Completable for the stored passengerId. Because the result is a Completable,
 * it signals only success or failure and carries no passenger. Both thread providers go to the
 * ObservableUseCase superclass.
 */
package passenger.usecase;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;

import app.usecase2.ObservableUseCase;

import app.data.api.PassengerUpdateApi;

import app.rx.providers.SingleProvider;
import app.rx.providers.SingleFactory;

public final class GetPassengerUseCase extends ObservableUseCase {
    private final String passengerId;
    private final PassengerUpdateApi passengersRepository;

    public GetPassengerUseCase(String passengerId, PassengerUpdateApi passengerUpdateApi, SingleProvider singleProvider, SingleFactory singleFactory) {
        super(singleProvider, singleFactory);
        Intrinsics.checkNotNullParameter(passengerId, "passengerId");
        Intrinsics.checkNotNullParameter(passengerUpdateApi, "passengersRepository");
        Intrinsics.checkNotNullParameter(singleProvider, "executionThread");
        Intrinsics.checkNotNullParameter(singleFactory, "postExecutionThread");
        this.passengerId = passengerId;
        this.passengersRepository = passengerUpdateApi;
    }

    @Override
    protected Completable createObservable() {
        return this.passengersRepository.findPassengerByName(this.passengerId);
    }
}
