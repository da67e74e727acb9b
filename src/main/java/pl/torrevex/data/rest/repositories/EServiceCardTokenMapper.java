package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.data.rest.model.EServiceNewCardResponseJson;

final class EServiceCardTokenMapper extends Lambda implements Function1 {
    public static final EServiceCardTokenMapper INSTANCE = new EServiceCardTokenMapper();

    EServiceCardTokenMapper() {
        super(1);
    }

    public final String toCardToken(EServiceNewCardResponseJson it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.toDomain();
    }

    @Override
    public Object invoke(Object obj) {
        return toCardToken((EServiceNewCardResponseJson) obj);
    }
}
