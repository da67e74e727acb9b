/*
 * Maps an HTTP-style status code to a payment authorization result: 200 gives Success, and any
 * other code gives PaymentRejected holding the code. Used as a shared Function1 through the single
 * INSTANCE.
 */
package app.payment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.PaymentAuthorizationResult;

final class StatusCodeMapper extends Lambda implements Function1 {
    public static final StatusCodeMapper INSTANCE = new StatusCodeMapper();

    StatusCodeMapper() {
        // The argument 1 is the function's arity, one parameter.
        super(1);
    }

    public final PaymentAuthorizationResult mapStatusCode(Integer num) {
        // A null num throws NullPointerException on intValue.
        return num.intValue() == 200 ? PaymentAuthorizationResult.Success.INSTANCE : new PaymentAuthorizationResult.PaymentRejected(null, num, 1, null);
    }

    @Override
    public Object invoke(Object p0) {
        return mapStatusCode((Integer) p0);
    }
}
