/*
 * Function that receives the zipped results of several slug lookups. It turns each result into a
 * string with toString and stores the list on the captured payload.
 */
package app.connections;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import pl.torrevex.domain.model.ConnectionPayload;

final class ViaSlugsCollector extends Lambda implements Function1 {
    final ConnectionPayload payload;
    ViaSlugsCollector(ConnectionPayload payload) {
        super(1);
        this.payload = payload;
    }

    public final ConnectionPayload combineViaSlugs(final Object[] objects) {
        checkNotNullParameter(objects, "objects");
        ConnectionPayload viaPayload = payload;
        ArrayList slugStrings = new ArrayList(objects.length);

        for(Object obj : objects) {
            slugStrings.add(obj.toString());
        }

        // Mutates the captured payload in place and returns that same object, so anyone else
        // holding it sees the new via slugs.
        viaPayload.setViaSlugs(slugStrings);
        return viaPayload;
    }
    @Override

    public Object invoke(Object obj) {
        return combineViaSlugs((Object[])obj);
    }
}
