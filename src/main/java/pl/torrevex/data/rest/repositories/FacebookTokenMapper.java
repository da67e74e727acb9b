/*
 * Converts an AccessTokenJson into a domain AccessToken through one shared stateless Kotlin
 * function object.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.data.rest.model.AccessTokenJson;
import pl.torrevex.domain.model.AccessToken;

final class FacebookTokenMapper extends Lambda implements Function1 {
    public static final FacebookTokenMapper instance = new FacebookTokenMapper();

    @Override
    public Object invoke(Object p1) {
        // The cast fails with ClassCastException for any input that is not an AccessTokenJson; a
        // null input is rejected in toAccessToken().
        return toAccessToken((AccessTokenJson) p1);
    }

    FacebookTokenMapper() {
        super(1);
    }

    public final AccessToken toAccessToken(AccessTokenJson it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.toDomain();
    }
}
