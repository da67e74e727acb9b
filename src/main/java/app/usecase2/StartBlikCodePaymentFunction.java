/*
 * Exposes UseCaseFactory.blikMethodOf as a two-argument Kotlin function bound to the
 * UseCaseFactory given at construction. invoke casts to String and PaymentMethod.BlikCode,
 * startBlikCodePayment rejects nulls, then forwards both with the receiver.
 */
package app.usecase2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.payment.usecase3.BlikCodePaymentUseCase;

import pl.torrevex.domain.model.PaymentMethod;

final class StartBlikCodePaymentFunction extends FunctionReferenceImpl implements Function2 {
    StartBlikCodePaymentFunction(Object obj) {
        super(2, obj, UseCaseFactory.class, "getStartBlikCodePaymentUseCase", "getStartBlikCodePaymentUseCase(Ljava/lang/String;Lpl/torrevex/domain/model/PaymentMethod$BlikCode;)Lpl/torrevex/domain/usecase/payments/start/StartBlikCodePaymentUseCase;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Argument order matters: the String comes first and the BlikCode second, and swapping
        // them fails with ClassCastException.
        return startBlikCodePayment((String) obj, (PaymentMethod.BlikCode) obj2);
    }

    public final BlikCodePaymentUseCase startBlikCodePayment(String p0, PaymentMethod.BlikCode p1) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        return UseCaseFactory.blikMethodOf((UseCaseFactory) this.receiver, p0, p1);
    }
}
