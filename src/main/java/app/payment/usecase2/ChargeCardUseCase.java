package app.payment.usecase2;

import runtime.Intrinsics;

import io.reactivex.Single;

import app.data.api.StationsApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

/**
 * Charges using a transaction token together with card data. It takes no CVV, unlike
 * CardPaymentUseCase.
 */
public final class ChargeCardUseCase extends SingleUseCase {

    private final String transactionToken;

    private final long paymentId;

    private final String cardNumber;

    private final String expiryDate;

    private final String cardOwnerName;

    private final StationsApi paymentRepository;

    public ChargeCardUseCase(String transactionToken2, long paymentId, String cardNumber2, String expiryDate2, String cardOwnerName2, StationsApi paymentRepository2, SingleProvider executionThread, SingleFactory postExecutionThread) {
        super(executionThread, postExecutionThread);
        Intrinsics.g(transactionToken2, "transactionToken");
        Intrinsics.g(cardNumber2, "cardNumber");
        Intrinsics.g(expiryDate2, "expiryDate");
        Intrinsics.g(cardOwnerName2, "cardOwnerName");
        Intrinsics.g(paymentRepository2, "paymentRepository");
        Intrinsics.g(executionThread, "executionThread");
        Intrinsics.g(postExecutionThread, "postExecutionThread");

        this.transactionToken = transactionToken2;
        this.paymentId = paymentId;
        this.cardNumber = cardNumber2;
        this.expiryDate = expiryDate2;
        this.cardOwnerName = cardOwnerName2;
        this.paymentRepository = paymentRepository2;
    }

    @Override
    protected Single createSingle() {
        // Argument order differs from the constructor: paymentId comes before the token. Keep this
        // call in step with the saveStation signature.
        return this.paymentRepository.saveStation(this.paymentId, this.transactionToken, this.cardNumber, this.expiryDate, this.cardOwnerName);
    }
}
