/*
 * Ignores the User it receives and returns the string captured at construction, letting the
 * user-data step re-emit the string from deleteClient.
 */
package app.orders;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.User;

final class UserDataMapper extends Lambda implements Function1 {
    final String s;

	UserDataMapper(String s) {
		super(1);
		this.s = s;
	}

    public final String constantString(User it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return s;
    }

    @Override
    public Object invoke(Object o) {
        return constantString((User) o);
    }
}
