/*
 * Wraps one call to the offer repository's assignPassenger in a use case: the constructor keeps
 * the reservation id, the passenger id list and the main passenger, and createSingle passes them
 * on when the base class asks for its Single.
 */
package app.passengers;

import app.data.api.PassengerApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import pl.torrevex.domain.model.Passenger;

/**
 * Asks for the season-ticket prices of the route for these passengers (the offer repository's
 * assignPassenger). The main passenger may be null.
 */
public final class UpdatePassengerTicketsUseCase extends SingleUseCase<Object> {
    private final PassengerApi offerRepository;
    private final long reservationId;
    private final List<Long> passengers;
    private final Passenger passenger;

    public UpdatePassengerTicketsUseCase(PassengerApi offerRepository, long reservationId, List<Long> passengers, Passenger passenger, SingleProvider executionThread, SingleFactory postExecutionThread) {
        super(executionThread, postExecutionThread);
        // A null repository or id list fails at construction; the main passenger is not checked
        // and may reach the repository as null.
        Intrinsics.checkNotNullParameter(offerRepository, "offerRepository");
        Intrinsics.checkNotNullParameter(passengers, "passengers");
        this.offerRepository = offerRepository;
        this.reservationId = reservationId;
        this.passengers = passengers;
        this.passenger = passenger;
    }

    @Override
    protected Single<Object> createSingle() {
        // Here the id list comes before the main passenger, the same order as the constructor and
        // the opposite of the reservation use cases.
        return offerRepository.assignPassenger(reservationId, passengers, passenger);
    }
}
