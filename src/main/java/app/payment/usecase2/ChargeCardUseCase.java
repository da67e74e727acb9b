/*
 * Builds a Single that saves a card charge in one saveStation call with the payment id,
 * transaction token, card number, expiry date and owner name, and emits its result unchanged. The
 * base class gets the provider and factory used to run it.
 */
package app.payment.usecase2;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

import app.data.api.StationsApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

public final class ChargeCardUseCase extends SingleUseCase {

    private final String transactionToken;

    private final long paymentId;

    private final String cardNumber;

    private final String expiryDate;

    private final String cardOwnerName;

    private final StationsApi paymentRepository;

    /**
     * All string arguments and the repository must be non-null. paymentId is a primitive and is
     * not checked, and the provider and factory reach the base class before their checks.
     */
    public ChargeCardUseCase(String transactionToken2, long paymentId, String cardNumber2, String expiryDate2, String cardOwnerName2, StationsApi paymentRepository2, SingleProvider executionThread, SingleFactory postExecutionThread) {
        super(executionThread, postExecutionThread);
        Intrinsics.checkNotNullParameter(transactionToken2, "transactionToken");
        Intrinsics.checkNotNullParameter(cardNumber2, "cardNumber");
        Intrinsics.checkNotNullParameter(expiryDate2, "expiryDate");
        Intrinsics.checkNotNullParameter(cardOwnerName2, "cardOwnerName");
        Intrinsics.checkNotNullParameter(paymentRepository2, "paymentRepository");
        Intrinsics.checkNotNullParameter(executionThread, "executionThread");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");

        this.transactionToken = transactionToken2;
        this.paymentId = paymentId;
        this.cardNumber = cardNumber2;
        this.expiryDate = expiryDate2;
        this.cardOwnerName = cardOwnerName2;
        this.paymentRepository = paymentRepository2;
    }

    @Override
    protected Single createSingle() {
        // The argument order differs from the constructor: paymentId is passed before
        // transactionToken.
        return this.paymentRepository.saveStation(this.paymentId, this.transactionToken, this.cardNumber, this.expiryDate, this.cardOwnerName);
    }
}
