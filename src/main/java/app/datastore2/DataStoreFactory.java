/*
 * Singleton factory that assembles a store from a serializer, optional corruption handler,
 * migrations, scope and file supplier.
 */
package app.datastore2;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class DataStoreFactory {
    public static final DataStoreFactory INSTANCE = new DataStoreFactory();

    private DataStoreFactory() {
    }

    /**
     * A null corruptionHandler is replaced by a fresh I.a_2 instance, and the migrations list goes
     * through one conversion call whose result becomes the only element of the initializer list.
     */
    public final DataStore create(DataSerializer serializer, I.b_2 corruptionHandler, List migrations, V4.H_2 scope, Function0 produceFile) {
        CorruptionHandler handler = corruptionHandler == null ? new I.a_2() : corruptionHandler;
        List initializers = CollectionsKt.listOf(H.d_2.a.b(migrations));
        return new H.l_2(produceFile, serializer, initializers, handler, scope);
    }
}
