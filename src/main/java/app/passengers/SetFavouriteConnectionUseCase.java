package app.passengers;

import app.data.api.ReservationApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * Asks for the prices of one connection (the repository's setReservationPaid): with the flag set,
 * the prices of its travel options, else its plain prices.
 */
public final class SetFavouriteConnectionUseCase extends SingleUseCase<Object> {
    private final long connectionId;
    private final boolean withTravelOptions;
    private final ReservationApi connectionsRepository;

    public SetFavouriteConnectionUseCase(long connectionId, boolean withTravelOptions, ReservationApi connectionsRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
        super(executionThread, postExecutionThread);
        Intrinsics.checkNotNullParameter(connectionsRepository, "connectionsRepository");
        this.connectionId = connectionId;
        this.withTravelOptions = withTravelOptions;
        this.connectionsRepository = connectionsRepository;
    }

    @Override
    protected Single<Object> createSingle() {
        return connectionsRepository.setReservationPaid(connectionId, withTravelOptions);
    }
}
