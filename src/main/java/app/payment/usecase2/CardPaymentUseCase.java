/*
 * Builds a two-step request. It first fetches a value by the stored payment id through getStation.
 * It then passes that value, as a String, into updateStation together with the four card fields,
 * and emits that call's result. The fields are set once in the constructor and read later by the
 * local mapper class through the static accessors. The base class gets the provider and factory
 * that run the chain.
 */
package app.payment.usecase2;

import app.functions.OneArgFunction;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import app.data.api.StationsApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

public final class CardPaymentUseCase extends SingleUseCase {

    private final long paymentId;

    private final String cardNumber;

    private final String expiryDate;

    private final String cvv;

    private final String cardOwnerName;

    private final StationsApi paymentRepository;

    /**
     * paymentId is a primitive and is not checked, and the provider and factory reach the base
     * class before their null checks run.
     */
    public CardPaymentUseCase(long paymentId, String cardNumber, String expiryDate, String cvv, String cardOwnerName, StationsApi paymentRepository, SingleProvider singleProvider, SingleFactory singleFactory) {
        super(singleProvider, singleFactory);

        Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
        Intrinsics.checkNotNullParameter(expiryDate, "expiryDate");
        Intrinsics.checkNotNullParameter(cvv, "cvv");
        Intrinsics.checkNotNullParameter(cardOwnerName, "cardOwnerName");
        Intrinsics.checkNotNullParameter(paymentRepository, "paymentRepository");
        Intrinsics.checkNotNullParameter(singleProvider, "executionThread");
        Intrinsics.checkNotNullParameter(singleFactory, "postExecutionThread");

        this.paymentId = paymentId;
        this.cardNumber = cardNumber;
        this.expiryDate = expiryDate;
        this.cvv = cvv;
        this.cardOwnerName = cardOwnerName;
        this.paymentRepository = paymentRepository;
    }

    /**
     * Static accessors through which the local mapper in createSingle reads this instance's card
     * fields.
     */
    public static final String getCardNumber(CardPaymentUseCase useCase) {
        return useCase.cardNumber;
    }

    public static final String getCardOwnerName(CardPaymentUseCase useCase) {
        return useCase.cardOwnerName;
    }

    public static final String getCvv(CardPaymentUseCase useCase) {
        return useCase.cvv;
    }

    public static final String getExpiryDate(CardPaymentUseCase useCase) {
        return useCase.expiryDate;
    }

    public static final StationsApi getPaymentRepository(CardPaymentUseCase useCase) {
        return useCase.paymentRepository;
    }

    /**
     * Runs the mapper on one emitted item and casts its result to SingleSource. A null item fails
     * the check, and any other result type throws ClassCastException.
     */
    private static final SingleSource applyMapper(OneArgFunction tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (SingleSource) tmp0.apply2(p0);
    }

    @Override
    protected Single createSingle() {

        Single single = this.paymentRepository.getStation(this.paymentId);

        final class UpdateStationFunction extends Lambda implements OneArgFunction {

            UpdateStationFunction() {
                super(1);
            }

            /**
             * The fetched value goes first, followed by card number, expiry date, CVV and owner
             * name in that order.
             */
            public final SingleSource createPayment(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return CardPaymentUseCase.getPaymentRepository(CardPaymentUseCase.this).updateStation(it, CardPaymentUseCase.getCardNumber(CardPaymentUseCase.this), CardPaymentUseCase.getExpiryDate(CardPaymentUseCase.this), CardPaymentUseCase.getCvv(CardPaymentUseCase.this), CardPaymentUseCase.getCardOwnerName(CardPaymentUseCase.this));
            }

            @Override
            public Object apply2(Object p1) {
                // A fetched value that is not a String throws ClassCastException here, and flatMap
                // turns that into an error on the Single.
                return createPayment((String) p1);
            }
        }

        OneArgFunction updateStationFunction = new UpdateStationFunction();

        // updateStation is only requested after getStation succeeds. If getStation fails, that
        // error is emitted and no update is made.
        Single result = single.flatMap(obj -> applyMapper(updateStationFunction, obj));
        Intrinsics.checkNotNullExpressionValue(result, "flatMap(...)");

        return result;
    }
}
