/*
 * Exposes UseCaseFactory.cardValidationOf as a one-argument Kotlin function bound to the
 * UseCaseFactory given at construction; invoke casts its argument to PaymentMethod.Card, and
 * authorizeCard rejects null and returns the factory's CardPaymentAuthorization.
 */
package app.usecase2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.payment.CardPaymentAuthorization;

import pl.torrevex.domain.model.PaymentMethod;

final class AuthorizeCardPaymentFunction extends FunctionReferenceImpl implements Function1 {
    AuthorizeCardPaymentFunction(Object obj) {
        super(1, obj, UseCaseFactory.class, "getAuthorizeCardPaymentUseCase", "getAuthorizeCardPaymentUseCase(Lpl/torrevex/domain/model/PaymentMethod$Card;)Lpl/torrevex/domain/usecase/payments/authorization/AuthorizeCardPaymentUseCase;", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // Anything other than a PaymentMethod.Card fails here with ClassCastException.
        return authorizeCard((PaymentMethod.Card) obj);
    }

    public final CardPaymentAuthorization authorizeCard(PaymentMethod.Card p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return UseCaseFactory.cardValidationOf((UseCaseFactory) this.receiver, p0);
    }
}
