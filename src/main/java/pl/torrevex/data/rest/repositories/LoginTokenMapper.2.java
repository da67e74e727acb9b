package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.data.rest.model.AccessTokenJson;
import pl.torrevex.domain.model.AccessToken;

final class LoginTokenMapper extends Lambda implements Function1 {
    public static final LoginTokenMapper instance = new LoginTokenMapper();

    @Override
    public Object invoke(Object p1) {
        return toAccessToken((AccessTokenJson) p1);
    }

    LoginTokenMapper() {
        super(1);
    }

    public final AccessToken toAccessToken(AccessTokenJson it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.toDomain();
    }
}
