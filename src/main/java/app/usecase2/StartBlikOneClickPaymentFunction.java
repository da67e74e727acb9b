/*
 * Exposes UseCaseFactory.blikOneClickOf as a two-argument Kotlin function bound to the
 * UseCaseFactory given at construction, returning a BlikOneClickPaymentUseCase.
 */
package app.usecase2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.payment.usecase3.BlikOneClickPaymentUseCase;

import pl.torrevex.domain.model.PaymentMethod;

final class StartBlikOneClickPaymentFunction extends FunctionReferenceImpl implements Function2 {
    StartBlikOneClickPaymentFunction(Object obj) {
        super(2, obj, UseCaseFactory.class, "getStartBlikOneClickPaymentUseCase", "getStartBlikOneClickPaymentUseCase(Ljava/lang/String;Lpl/torrevex/domain/model/PaymentMethod$BlikOneClick;)Lpl/torrevex/domain/usecase/payments/start/StartBlikOneClickPaymentUseCase;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The first argument must be a String and the second a PaymentMethod.BlikOneClick; any
        // other type fails these casts with ClassCastException.
        return startBlikOneClickPayment((String) obj, (PaymentMethod.BlikOneClick) obj2);
    }

    public final BlikOneClickPaymentUseCase startBlikOneClickPayment(String p0, PaymentMethod.BlikOneClick p1) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        // Both checks run before the factory is reached, so a null never gets to blikOneClickOf.
        Intrinsics.checkNotNullParameter(p1, "p1");
        return UseCaseFactory.blikOneClickOf((UseCaseFactory) this.receiver, p0, p1);
    }
}
