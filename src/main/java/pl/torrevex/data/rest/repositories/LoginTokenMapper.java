package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.data.rest.model.AccessTokenJson;
import pl.torrevex.domain.model.AccessToken;

final class LoginTokenMapper extends Lambda implements Function1 {

    /**
     * INSTANCE and instance are two separate objects; they behave the same because the class holds
     * no state.
     */
    public static final LoginTokenMapper INSTANCE = new LoginTokenMapper();
    public static final LoginTokenMapper instance = new LoginTokenMapper();



    public final AccessToken invoke(AccessTokenJson it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.toDomain();
    }

    @Override
    public Object invoke(Object o) {
        return invoke((AccessTokenJson) o);
    }

    LoginTokenMapper() {
        super(1);
    }

    /**
     * Gives the same result as invoke, without going through the Function1 cast.
     */
    public final AccessToken toAccessToken(AccessTokenJson it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.toDomain();
    }
}
