/*
 * Wraps saving one passenger as a use case. createObservable returns the repository's
 * savePassenger Completable for the passenger fixed at construction. It has the same shape as
 * AddPassengerUseCase, which calls updatePassenger on the same repository instead. Both thread
 * providers go to the ObservableUseCase superclass.
 */
package passenger.usecase;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;

import app.usecase2.ObservableUseCase;

import app.data.api.PassengerUpdateApi;

import app.rx.providers.SingleProvider;
import app.rx.providers.SingleFactory;

import pl.torrevex.domain.model.Passenger;

public final class UpdatePassengerUseCase extends ObservableUseCase {
    private final Passenger passenger;
    private final PassengerUpdateApi passengersRepository;

    public UpdatePassengerUseCase(Passenger passenger, PassengerUpdateApi passengerUpdateApi, SingleProvider singleProvider, SingleFactory singleFactory) {
        super(singleProvider, singleFactory);
        Intrinsics.checkNotNullParameter(passenger, "passenger");
        Intrinsics.checkNotNullParameter(passengerUpdateApi, "passengersRepository");
        Intrinsics.checkNotNullParameter(singleProvider, "executionThread");
        Intrinsics.checkNotNullParameter(singleFactory, "postExecutionThread");
        this.passenger = passenger;
        this.passengersRepository = passengerUpdateApi;
    }

    @Override
    protected Completable createObservable() {
        return this.passengersRepository.savePassenger(this.passenger);
    }
}
