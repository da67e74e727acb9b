/*
 * Kotlin function that ignores its Boolean argument and returns the User given at construction;
 * resolveUser maps a completed token login to that user with it.
 */
package login.presentation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.User;

final class UserMapper extends Lambda implements Function1 {
    final User user;

    UserMapper(User user)
    {
        super(1);
        this.user = user;
    }

    public final User getUser(Boolean it)
    {
        return user;
    }

    @Override
    public Object invoke(Object value)
    {
        Boolean boolean_ = (Boolean) value;
        return getUser(boolean_);
    }
}
