package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.data.rest.model.PaymentResponseJson;
import pl.torrevex.domain.model.PaymentResponse;

final class PaymentResponseMapper extends Lambda implements Function1 {
    public static final PaymentResponseMapper INSTANCE = new PaymentResponseMapper();

    PaymentResponseMapper() {
        super(1);
    }

    public final PaymentResponse toPaymentResponse(PaymentResponseJson it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.toDomain();
    }

    @Override
    public Object invoke(Object obj) {
        return toPaymentResponse((PaymentResponseJson) obj);
    }
}
