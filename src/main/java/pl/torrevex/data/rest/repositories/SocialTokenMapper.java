/*
 * Converts an AccessTokenJson into a domain AccessToken through one shared stateless function
 * object; its body is the same as FacebookTokenMapper's.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.data.rest.model.AccessTokenJson;
import pl.torrevex.domain.model.AccessToken;

final class SocialTokenMapper extends Lambda implements Function1 {
    public static final SocialTokenMapper instance = new SocialTokenMapper();

    @Override
    public Object invoke(Object p1) {
        // A non-AccessTokenJson input fails the cast; a null one is rejected in toAccessToken().
        return toAccessToken((AccessTokenJson) p1);
    }

    SocialTokenMapper() {
        super(1);
    }

    public final AccessToken toAccessToken(AccessTokenJson it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.toDomain();
    }
}
