/*
 * Singleton one-argument function used by BlikCodePaymentUseCase to turn the Boolean reply of a
 * code request into PaymentStartResult.Success whatever its value; a null reply is rejected.
 */
package app.payment.usecase3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.PaymentStartResult;

final class BlikCodeSuccessMapper extends Lambda implements Function1 {
    public static final BlikCodeSuccessMapper instance = new BlikCodeSuccessMapper();

    BlikCodeSuccessMapper() {
        super(1);
    }

    public final PaymentStartResult toSuccess(Boolean it) {
        Intrinsics.checkNotNullParameter(it, "it");

        return PaymentStartResult.Success.INSTANCE;
    }

    @Override
    public Object invoke(Object value) {
        // The cast means any argument that is not a Boolean throws ClassCastException before
        // toSuccess runs.
        return toSuccess((java.lang.Boolean) value);
    }
}
