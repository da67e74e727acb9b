/*
 * Singleton Function1 used in doOnSuccess by PaymentPollingUseCase: whatever result it receives,
 * it sets the shared static retry count back to 0 and returns Unit.
 */
package app.payment.usecase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.PaymentFinalResult;

final class ResetRetryCountAction extends Lambda implements Function1 {

    public static final ResetRetryCountAction instance = new ResetRetryCountAction();

    ResetRetryCountAction() {
        // Arity 1 tells the Kotlin Lambda base class that this function takes one argument.
        super(1);
    }

    public final void resetRetryCount(PaymentFinalResult paymentResult) {
        PaymentPollingUseCase.setRetryCount(0);
    }

    @Override
    public Object invoke(Object p) {
        resetRetryCount((PaymentFinalResult) p);
        return Unit.INSTANCE;
    }

}
