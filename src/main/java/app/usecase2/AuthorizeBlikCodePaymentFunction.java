/*
 * Exposes UseCaseFactory.blikPaymentOf as a two-argument Kotlin function bound to the
 * UseCaseFactory given at construction. invoke casts its arguments to String and
 * PaymentMethod.BlikCode, authorizeBlikCode rejects nulls, then forwards both with the receiver.
 */
package app.usecase2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.payment.BlikPaymentAuthorization;

import pl.torrevex.domain.model.PaymentMethod;

final class AuthorizeBlikCodePaymentFunction extends FunctionReferenceImpl implements Function2 {
    AuthorizeBlikCodePaymentFunction(Object obj) {
        super(2, obj, UseCaseFactory.class, "getAuthorizeBlikCodePaymentUseCase", "getAuthorizeBlikCodePaymentUseCase(Ljava/lang/String;Lpl/torrevex/domain/model/PaymentMethod$BlikCode;)Lpl/torrevex/domain/usecase/payments/authorization/AuthorizeBlikCodePaymentUseCase;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // A wrongly typed argument fails here with ClassCastException, before any null check runs.
        return authorizeBlikCode((String) obj, (PaymentMethod.BlikCode) obj2);
    }

    public final BlikPaymentAuthorization authorizeBlikCode(String p0, PaymentMethod.BlikCode p1) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        // Fails with ClassCastException if the object bound at construction is not a
        // UseCaseFactory.
        return UseCaseFactory.blikPaymentOf((UseCaseFactory) this.receiver, p0, p1);
    }
}
