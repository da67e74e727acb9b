/*
 * Turns the Object array emitted by the ticket zip in uploadOrders into a list of (order id,
 * bytes) pairs ready for upload. A first pass keeps only entries that are a Pair with a Long first
 * value and a byte array second value, rebuilding each kept pair. A second pass keeps those whose
 * id is above 0, which removes the placeholder pairs produced by handleTicketError.
 */
package app.orders;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;

final class ValidPairFilter extends Lambda implements Function1 {
    public static final ValidPairFilter INSTANCE = new ValidPairFilter();

    ValidPairFilter() {
        super(1);
    }

    public final List filterPairs(Object[] objects) {
        Intrinsics.checkNotNullParameter(objects, "objects");
        List pairs = new ArrayList();
        
        for (Object candidate : objects) {
            Pair pair;
            Long orderId;
            Object bytesCandidate;
            byte[] payload;
            // An entry is skipped when it is not a Pair, when its first value is not a Long (an
            // Integer, for instance), or when its second value is not a byte[]; in each case pair
            // ends up null.
            if (candidate instanceof Pair) {
                pair = (Pair) candidate;
            } else {
                pair = null;
            }
            Object firstCandidate;
            if (pair != null) {
                firstCandidate = pair.getFirst();
            } else {
                firstCandidate = null;
            }
            if (firstCandidate instanceof Long) {
                orderId = (Long) firstCandidate;
            } else {
                orderId = null;
            }
            if (pair != null) {
                bytesCandidate = pair.getSecond();
            } else {
                bytesCandidate = null;
            }
            if (bytesCandidate instanceof byte[]) {
                payload = (byte[]) bytesCandidate;
            } else {
                payload = null;
            }
            if (orderId != null && payload != null) {
                pair = new Pair(orderId, payload);
            } else {
                pair = null;
            }
            if (pair != null) {
                pairs.add(pair);
            }
        }
        // Keep only pairs with a positive order id
        Iterable iterable = (Iterable) ((List) pairs);
        Collection destination = new ArrayList();
        
        for (Object element : iterable) {
            Pair p = (Pair) element;
            // Example: from (5, bytes), (0, empty) and (-2, bytes) only (5, bytes) survives; an
            // empty input array yields an empty list.
            if (((Number) p.getFirst()).longValue() > 0) {
                destination.add(element);
            }
        }
        return (List) destination;
    }

    @Override
    public Object invoke(Object value) {
        return filterPairs((Object[]) value);
    }
}
