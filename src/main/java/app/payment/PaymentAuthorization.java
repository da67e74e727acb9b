/*
 * Routes a payment authorization to the use case for the chosen payment method and returns that
 * use case's Single. Each method kind has a factory function injected through the constructor.
 * createSingle builds a fresh use case from the right factory on each call and runs execute on it.
 * The paymentId and PaymentMethod fixed at construction are the only inputs.
 */
package app.payment;

import app.usecase2.SingleUseCase;
import app.usecase2.UseCase;

import io.reactivex.Single;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import pl.torrevex.domain.model.PaymentMethod;

import app.rx.providers.SingleProvider;

import app.rx.providers.SingleFactory;

public final class PaymentAuthorization extends SingleUseCase {
    /**
     * Takes the payment id and the BlikCode method and returns a UseCase.
     */
    private final Function2 blikCodePaymentUseCase;
    /**
     * Takes only the payment id; the one-click path needs no method details.
     */
    private final Function1 blikOneClickPaymentUseCase;
    /**
     * Takes only the Card method; the payment id is not passed on this path.
     */
    private final Function1 cardPaymentUseCase;
    private final String paymentId;
    private final PaymentMethod paymentMethod;

    public PaymentAuthorization(String paymentId, PaymentMethod paymentMethod, Function1 getAuthorizeCardPaymentUseCase, Function2 getAuthorizeBlikCodePaymentUseCase, Function1 getAuthorizeBlikOneClickPaymentUseCase, SingleProvider executionThread, SingleFactory postExecutionThread) {
        super(executionThread, postExecutionThread);
        this.paymentId = paymentId;
        this.paymentMethod = paymentMethod;
        this.cardPaymentUseCase = getAuthorizeCardPaymentUseCase;
        this.blikCodePaymentUseCase = getAuthorizeBlikCodePaymentUseCase;
        this.blikOneClickPaymentUseCase = getAuthorizeBlikOneClickPaymentUseCase;
    }

    @Override
    protected Single createSingle() {
        Single single;
        // Cases are checked in order BlikCode, BlikOneClick, Card. A subtype outside these three
        // throws NoWhenBranchMatchedException, so a new PaymentMethod kind needs a branch here.
        PaymentMethod type = this.paymentMethod;
        if (type instanceof PaymentMethod.BlikCode) {
            // The factory result is cast to UseCase and its execute result to Single, so a factory
            // returning anything else fails with ClassCastException.
            single = (Single) ((UseCase) this.blikCodePaymentUseCase.invoke(this.paymentId, type)).execute();
        } else if (type instanceof PaymentMethod.BlikOneClick) {
            single = (Single) ((UseCase) this.blikOneClickPaymentUseCase.invoke(this.paymentId)).execute();
        } else {
            if (!(type instanceof PaymentMethod.Card)) {
                throw new NoWhenBranchMatchedException();
            }
            single = (Single) ((UseCase) this.cardPaymentUseCase.invoke(type)).execute();
        }
        return single;
    }
}
