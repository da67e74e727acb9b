/*
 * Kotlin one-argument function that pairs a search result list with the payload captured at
 * construction, so both travel together down a reactive chain.
 */
package app.connections;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.Pair;

import pl.torrevex.domain.model.ConnectionPayload;

final class PayloadPairer extends Lambda implements Function1 {
    final ConnectionPayload payload;
    PayloadPairer(ConnectionPayload payload) {
        super(1);
        this.payload = payload;
    }

    public final Pair toPayloadPair(final List it) {
        checkNotNullParameter(it, "it");
        return new Pair(it, payload);
    }
    @Override
    public Object invoke(Object obj) {
        // Casts the argument to List; any other type throws ClassCastException.
        return toPayloadPair((List)obj);
    }
}
