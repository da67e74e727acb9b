/*
 * Exposes UseCaseFactory.paymentStatusOf as a one-argument Kotlin function bound to the
 * UseCaseFactory given at construction; invoke casts its argument to String, and
 * authorizeBlikOneClick rejects null and forwards it with the receiver to get a
 * PaymentAuthorizationWithRetry.
 */
package app.usecase2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.payment.PaymentAuthorizationWithRetry;

final class AuthorizeBlikOneClickPaymentFunction extends FunctionReferenceImpl implements Function1 {
    AuthorizeBlikOneClickPaymentFunction(Object obj) {
        super(1, obj, UseCaseFactory.class, "getAuthorizeBlikOneClickPaymentUseCase", "getAuthorizeBlikOneClickPaymentUseCase(Ljava/lang/String;)Lpl/torrevex/domain/usecase/payments/authorization/AuthorizeBlikOneClickPaymentUseCase;", 0);
    }

    @Override
    public Object invoke(Object obj) {
        return authorizeBlikOneClick((String) obj);
    }

    public final PaymentAuthorizationWithRetry authorizeBlikOneClick(String p0) {
        // Throws before the factory is reached when the String is null.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return UseCaseFactory.paymentStatusOf((UseCaseFactory) this.receiver, p0);
    }
}
