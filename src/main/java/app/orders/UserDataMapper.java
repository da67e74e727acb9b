package app.orders;

import K4.l_2;

import L4.m_2;
import L4.n_2;

import pl.torrevex.domain.model.User;

/**
 * Ignores the User and emits the string given at construction unchanged.
 */
final class UserDataMapper extends n_2 implements l_2 {
    final String s;

	UserDataMapper(String s) {
		super(1);
		this.s = s;
	}

    public final String constantString(User it) {
        m_2.g(it, "it");
        return s;
    }

    @Override
    public Object m(Object o) {
        return constantString((User) o);
    }
}
