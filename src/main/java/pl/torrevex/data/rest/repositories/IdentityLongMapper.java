/*
 * Identity function on Long that only rejects null and returns its argument unchanged;
 * TicketRepository maps the local favourite-id lookup through it without altering the value.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class IdentityLongMapper extends Lambda implements Function1 {
    public static final IdentityLongMapper INSTANCE = new IdentityLongMapper();

    IdentityLongMapper() {
        super(1);
    }

    public final Long invoke(Long it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((Long) obj);
    }
}
