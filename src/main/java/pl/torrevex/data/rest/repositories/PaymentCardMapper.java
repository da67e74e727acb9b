package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.data.rest.model.PaymentCardJson;
import pl.torrevex.domain.model.PaymentCard;

final class PaymentCardMapper extends Lambda implements Function1 {
    public static final PaymentCardMapper INSTANCE = new PaymentCardMapper();

    PaymentCardMapper() {
        super(1);
    }

    public final PaymentCard toPaymentCard(PaymentCardJson it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.toDomain();
    }

    @Override
    public Object invoke(Object obj) {
        return toPaymentCard((PaymentCardJson) obj);
    }
}
