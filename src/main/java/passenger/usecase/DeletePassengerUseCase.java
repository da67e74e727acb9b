/*
 * Turns a numeric passenger id into a delete request. createObservable returns the repository's
 * deletePassenger Completable for the id kept since construction. The thread providers go to the
 * ObservableUseCase superclass. The id is a primitive long, so unlike the other arguments it has
 * no null check.
 */
package passenger.usecase;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;

import app.usecase2.ObservableUseCase;

import app.data.api.PassengerUpdateApi;

import app.rx.providers.SingleProvider;
import app.rx.providers.SingleFactory;

public final class DeletePassengerUseCase extends ObservableUseCase {
    private final long passengerId;
    private final PassengerUpdateApi passengersRepository;

    public DeletePassengerUseCase(long passengerId, PassengerUpdateApi passengerUpdateApi, SingleProvider singleProvider, SingleFactory singleFactory) {
        super(singleProvider, singleFactory);
        Intrinsics.checkNotNullParameter(passengerUpdateApi, "passengersRepository");
        Intrinsics.checkNotNullParameter(singleProvider, "executionThread");
        Intrinsics.checkNotNullParameter(singleFactory, "postExecutionThread");
        this.passengerId = passengerId;
        this.passengersRepository = passengerUpdateApi;
    }

    @Override
    protected Completable createObservable() {
        return this.passengersRepository.deletePassenger(this.passengerId);
    }
}
