/*
 * Stateless function, shared through INSTANCE, that converts an EditableUser database record into
 * a domain User via toUser. getUserCards maps the stored user through it before the login method
 * is added.
 */
package pl.torrevex.data.local.repositories;

import kotlin.jvm.functions.Function1;
import app.model2.EditableUser;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.User;

final class UserMapper extends Lambda implements Function1 {
    public static final UserMapper INSTANCE = new UserMapper();

    UserMapper() {
        super(1);
    }

    public final User apply(EditableUser it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.toUser();
    }

    @Override
    public Object invoke(Object o) {
        return apply((EditableUser) o);
    }
}
