/*
 * Builds a Single that sends a retry through searchStations with the card token, the CVV and two
 * scaled limits, emitting the call's result unchanged.
 */
package app.payment.usecase2;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

import app.data.api.StationsApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

public final class RetryPaymentUseCase extends SingleUseCase {
    private final String cvv;
    private final String cardToken;
    private final int amountLimit;
    private final int timeLimit;
    private final StationsApi paymentRepository;

    /**
     * The two limits are primitives and are not range-checked, so zero or negative values pass
     * through.
     */
    public RetryPaymentUseCase(String cvv, String cardToken, int amountLimit, int timeLimit, StationsApi stationsApi, SingleProvider singleProvider, SingleFactory singleFactory) {
        super(singleProvider, singleFactory);

        Intrinsics.checkNotNullParameter(cvv, "cvv");
        Intrinsics.checkNotNullParameter(cardToken, "cardToken");
        Intrinsics.checkNotNullParameter(stationsApi, "paymentRepository");
        Intrinsics.checkNotNullParameter(singleProvider, "executionThread");
        Intrinsics.checkNotNullParameter(singleFactory, "postExecutionThread");

        this.cvv = cvv;
        this.cardToken = cardToken;
        this.amountLimit = amountLimit;
        this.timeLimit = timeLimit;
        this.paymentRepository = stationsApi;
    }

    /**
     * The cast truncates toward zero: an amountLimit of 1000 is sent as 800, 7 becomes 5 (from
     * 5.6), and -7 becomes -5. The token is passed before the CVV, the reverse of the constructor
     * order.
     */
    @Override
    protected Single createSingle() {
        // Both limits are passed on at 80% of their given value.
        return this.paymentRepository.searchStations(this.cardToken, this.cvv, (int) (this.amountLimit * 0.8d), (int) (this.timeLimit * 0.8d));
    }
}
