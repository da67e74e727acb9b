package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.data.rest.model.PaymentJson;
import pl.torrevex.domain.model.Payment;

final class PaymentJsonMapper extends Lambda implements Function1 {
    public static final PaymentJsonMapper INSTANCE = new PaymentJsonMapper();

    PaymentJsonMapper() {
        super(1);
    }

    public final Payment toPayment(PaymentJson it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.toDomain();
    }

    @Override
    public Object invoke(Object obj) {
        return toPayment((PaymentJson) obj);
    }
}
