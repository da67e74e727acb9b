package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.data.rest.model.AccessTokenJson;
import pl.torrevex.domain.model.AccessToken;

final class AccessTokenMapper extends Lambda implements Function1 {
    public static final AccessTokenMapper INSTANCE;

    static {
        AccessTokenMapper accessTokenMapper = new AccessTokenMapper();
        INSTANCE = accessTokenMapper;
    }

    AccessTokenMapper() {
        super(1);
    }

    public final AccessToken toDomain(AccessTokenJson it) {
        // A null reply is rejected here with an exception before any conversion is attempted.
        Intrinsics.checkNotNullParameter(it, "it");
        return it.toDomain();
    }

    @Override
    public Object invoke(Object obj) {
        return toDomain((AccessTokenJson) obj);
    }
}
