/*
 * Wraps one call to the reservation repository's addPassenger in a use case: the constructor keeps
 * the reservation id, the passenger id list and the main passenger, and createSingle passes them
 * on when the base class asks for its Single.
 */
package app.passengers;

import app.data.api.ReservationApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import pl.torrevex.domain.model.Passenger;

/**
 * Asks for the travel options of the reservation with these passengers (the repository's addPassenger). The main passenger may be null.
 */
public final class UpdatePassengerDataUseCase extends SingleUseCase<Object> {
    private final ReservationApi connectionsRepository;
    private final long reservationId;
    private final List<Long> passengers;
    private final Passenger passenger;

    public UpdatePassengerDataUseCase(ReservationApi connectionsRepository, long reservationId, List<Long> passengers, Passenger passenger, SingleProvider executionThread, SingleFactory postExecutionThread) {
        super(executionThread, postExecutionThread);
        // The repository and the id list are checked when the use case is built, so a null fails
        // here and not when the Single is made; the main passenger is never checked.
        Intrinsics.checkNotNullParameter(connectionsRepository, "connectionsRepository");
        Intrinsics.checkNotNullParameter(passengers, "passengers");
        this.connectionsRepository = connectionsRepository;
        this.reservationId = reservationId;
        this.passengers = passengers;
        this.passenger = passenger;
    }

    @Override
    protected Single<Object> createSingle() {
        // The main passenger goes before the id list here, the reverse of the constructor's order.
        return connectionsRepository.addPassenger(reservationId, passenger, passengers);
    }
}
