package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.data.rest.model.RegisterP24PaymentCardResponseJson;
import pl.torrevex.domain.model.RegisterP24PaymentCardResponse;

final class RegisterP24ResponseMapper extends Lambda implements Function1 {
    public static final RegisterP24ResponseMapper INSTANCE = new RegisterP24ResponseMapper();

    RegisterP24ResponseMapper() {
        super(1);
    }

    public final RegisterP24PaymentCardResponse toRegisterP24Response(RegisterP24PaymentCardResponseJson it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.toDomain();
    }

    @Override
    public Object invoke(Object obj) {
        return toRegisterP24Response((RegisterP24PaymentCardResponseJson) obj);
    }
}
