/*
 * Entry point that creates a PreferenceDataStoreDelegate for a given store name. The $default
 * variant fills in omitted arguments before delegating to preferenceDataStore. The defaults are no
 * corruption handler, a migrations producer that returns an empty list, and a newly built
 * coroutine scope.
 */
package preferences.datastore;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.properties.ReadOnlyProperty;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import android.content.Context;

import java.util.List;

public abstract class PreferenceDataStoreKt {
    public static final ReadOnlyProperty preferenceDataStore(String name, I.b_2 replaceFileCorruptionHandler, Function1 produceMigrations, CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(produceMigrations, "produceMigrations");
        Intrinsics.checkNotNullParameter(scope, "scope");
        return new PreferenceDataStoreDelegate(name, replaceFileCorruptionHandler, produceMigrations, scope);
    }

    // Bits set in the mask select the default value for the matching argument.
    public static ReadOnlyProperty preferenceDataStore$default(String name, I.b_2 replaceFileCorruptionHandler, Function1 produceMigrations, CoroutineScope coroutineScope, int mask, Object marker) {
        // Worked example: mask 14 (2|4|8) keeps only name, giving a null handler, NoMigrations and
        // a fresh scope. Bit 1 is never checked, so name is always used as passed.
        if ((mask & 2) != 0) {
            replaceFileCorruptionHandler = null;
        }
        if ((mask & 4) != 0) {
            produceMigrations = NoMigrations.INSTANCE;
        }
        if ((mask & 8) != 0) {
            // A new scope is built on every call that sets bit 8, so delegates created this way
            // never share a scope.
            coroutineScope = CoroutineScopeKt.CoroutineScope(V4.V_2.b().N(V4.H0_2.b(null, 1, null)));
        }
        return preferenceDataStore(name, replaceFileCorruptionHandler, produceMigrations, coroutineScope);
    }

    /**
     * Stateless singleton used as the default produceMigrations. It ignores the context and yields
     * an empty list, so no migration runs.
     */
    static final class NoMigrations extends Lambda implements Function1<Context, List> {
        public static final NoMigrations INSTANCE = new NoMigrations();

        NoMigrations() {
            super(1);
        }

        @Override
        public final List invoke(Context it) {
            Intrinsics.checkNotNullParameter(it, "");
            return CollectionsKt.emptyList();
        }
    }
}
