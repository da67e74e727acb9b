/*
 * Exposes UseCaseFactory.cardMethodOf as a four-argument Kotlin function bound to the
 * UseCaseFactory given at construction. It takes a String, a PaymentMethod.Card and two ints, and
 * returns a CardPaymentUseCase.
 */
package app.usecase2;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.payment.usecase3.CardPaymentUseCase;

import pl.torrevex.domain.model.PaymentMethod;

final class StartCardPaymentFunction extends FunctionReferenceImpl implements Function4 {
    StartCardPaymentFunction(Object obj) {
        super(4, obj, UseCaseFactory.class, "getStartCardPaymentUseCase", "getStartCardPaymentUseCase(Ljava/lang/String;Lpl/torrevex/domain/model/PaymentMethod$Card;II)Lpl/torrevex/domain/usecase/payments/start/StartCardPaymentUseCase;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The two trailing arguments may be any boxed Number. intValue narrows them, so a Long of
        // 4294967297 becomes 1, and null fails on unboxing.
        return startCardPayment((String) obj, (PaymentMethod.Card) obj2, ((Number) obj3).intValue(), ((Number) obj4).intValue());
    }

    public final CardPaymentUseCase startCardPayment(String p0, PaymentMethod.Card p1, int i, int i2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        return UseCaseFactory.cardMethodOf((UseCaseFactory) this.receiver, p0, p1, i, i2);
    }
}
