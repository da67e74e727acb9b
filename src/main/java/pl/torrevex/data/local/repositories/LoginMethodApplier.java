/*
 * A one-argument function that writes a login-method string into the User it was built with and
 * returns that same User. LoginMethodLoader maps the stored preference through it.
 */
package pl.torrevex.data.local.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.User;

final class LoginMethodApplier extends Lambda implements Function1 {
    final User user;

    LoginMethodApplier(User user) {
        super(1);
        this.user = user;
    }

    public final User apply(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        User user = this.user;
        // This changes the captured instance instead of a copy, so the caller's User object
        // changes too.
        user.setLoginMethod(it);
        return user;
    }

    @Override
    public Object invoke(Object o) {
        return apply((String) o);
    }
}
