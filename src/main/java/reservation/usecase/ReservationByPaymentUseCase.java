/*
 * Looks up a season reservation by a payment id and a reservation id. createSingle passes both
 * stored values to findSeasonReservation and returns that Single as it is, with no mapping. The
 * execution and post-execution providers go only to the SingleUseCase base.
 */
package reservation.usecase;

import app.data.api.SeasonReservationApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ReservationByPaymentUseCase extends SingleUseCase {
    @NotNull
    private final String paymentId;
    private final long reservationId;
    @NotNull
    private final SeasonReservationApi reservationRepository;

    public ReservationByPaymentUseCase(@NotNull String paymentId, long reservationId, @NotNull SeasonReservationApi reservationRepository, @NotNull SingleProvider executionThread, @NotNull SingleFactory postExecutionThread) {
        Intrinsics.checkNotNullParameter(paymentId, "paymentId");
        Intrinsics.checkNotNullParameter(reservationRepository, "reservationRepository");
        Intrinsics.checkNotNullParameter(executionThread, "executionThread");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        super(executionThread, postExecutionThread);
        this.paymentId = paymentId;
        this.reservationId = reservationId;
        this.reservationRepository = reservationRepository;
    }

    @Override
    @NotNull
    protected Single createSingle() {
        // The Single is returned without any transformation, so its element type and errors are
        // exactly those of findSeasonReservation.
        return this.reservationRepository.findSeasonReservation(this.paymentId, this.reservationId);
    }
}
