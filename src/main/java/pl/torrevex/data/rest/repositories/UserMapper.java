package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.data.rest.model.UserJson;
import pl.torrevex.domain.model.User;

/**
 * Maps UserJson to User. The untyped invoke casts, so any other input throws ClassCastException.
 */
final class UserMapper extends Lambda implements Function1 {

    public static final UserMapper INSTANCE = new UserMapper();

    public final User invoke(UserJson it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.toDomain();
    }

    @Override
    public Object invoke(Object o) {
        return invoke((UserJson) o);
    }

    UserMapper() {
        super(1);
    }
}
