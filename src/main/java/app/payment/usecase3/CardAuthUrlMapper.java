/*
 * Singleton one-argument function used by CardPaymentUseCase to wrap the redirect URL of a
 * PaymentResponse in PaymentStartResult.Auth3dsUrlNeeded, rejecting a null response.
 */
package app.payment.usecase3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.PaymentResponse;
import pl.torrevex.domain.model.PaymentStartResult;

final class CardAuthUrlMapper extends Lambda implements Function1 {
    public static final CardAuthUrlMapper instance = new CardAuthUrlMapper();

    CardAuthUrlMapper() {
        super(1);
    }

    public final PaymentStartResult toAuthResult(PaymentResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");

        return new PaymentStartResult.Auth3dsUrlNeeded(it.getRedirectUrl());
    }

    @Override
    public Object invoke(Object value) {
        // The cast means any argument that is not a PaymentResponse throws ClassCastException
        // before toAuthResult runs.
        return toAuthResult((PaymentResponse) value);
    }
}
