/*
 * Builds one store object per delegate on first access and caches it for all later reads. getValue
 * forwards to getDataStore, which takes the application context and runs produceMigrations on it.
 * It then passes the corruption handler, that migrations list, the scope and a
 * PreferenceFileProducer to K.c_2.a.a. The result sits in a volatile field that is only written
 * under lock, so threads after the first skip the lock.
 */
package preferences.datastore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import java.io.File;
import java.util.List;

public final class PreferenceDataStoreDelegate implements ReadOnlyProperty {
    /**
     * Volatile so a thread on the unlocked fast path sees the reference only after it has been
     * fully published by the thread that created it.
     */
    private volatile H.e_2 dataStore;
    private final I.b_2 corruptionHandler;
    /**
     * Private monitor used only by getDataStore, so callers locking on the delegate itself cannot
     * block or be blocked by creation.
     */
    private final Object lock;
    private final String name;
    private final Function1 produceMigrations;
    private final CoroutineScope scope;

    public PreferenceDataStoreDelegate(String name, I.b_2 corruptionHandler, Function1 produceMigrations, CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(produceMigrations, "produceMigrations");
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.name = name;
        this.corruptionHandler = corruptionHandler;
        this.produceMigrations = produceMigrations;
        this.scope = scope;
        this.lock = new Object();
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        // thisRef must be a Context; any other owner fails here with a ClassCastException.
        return getDataStore((Context) thisRef, property);
    }

    // Creates the data store once, guarded by double-checked locking.
    public H.e_2 getDataStore(Context thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        // Reads the volatile field once into a local, so the common case costs a single volatile
        // read and no lock.
        H.e_2 dataStore = this.dataStore;
        if (dataStore == null) {
            synchronized (this.lock) {
                // Checked again inside the lock because another thread may have created the store
                // between the first check and acquiring the lock; without it a second store would
                // be built.
                if (this.dataStore == null) {
                    // The application context, not the caller's context, is what gets passed to
                    // produceMigrations and held by the file lambda.
                    Context applicationContext = thisRef.getApplicationContext();
                    K.c_2 dataStoreFactory = K.c_2.a;
                    I.b_2 replaceFileCorruptionHandler = this.corruptionHandler;
                    Function1 migrationsProducer = this.produceMigrations;
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                    // produceMigrations runs only here, so its list is built once per delegate, on
                    // first access.
                    this.dataStore = dataStoreFactory.a(replaceFileCorruptionHandler, (List) migrationsProducer.invoke(applicationContext), this.scope, new PreferenceFileProducer(applicationContext, this));
                }
                // Re-read under the lock so threads that lost the race return the instance the
                // winning thread stored.
                dataStore = this.dataStore;
                Intrinsics.checkNotNull(dataStore);
            }
        }
        return dataStore;
    }

    /**
     * Deferred file lookup handed to K.c_2.a.a. Each invoke recomputes the file from the
     * application context and the delegate's name, so nothing is touched until it is called.
     */
    static final class PreferenceFileProducer extends Lambda implements Function0 {
        final Context context;
        final PreferenceDataStoreDelegate delegate;

        PreferenceFileProducer(Context context, PreferenceDataStoreDelegate delegate) {
            super(0);
            this.context = context;
            this.delegate = delegate;
        }

        @Override
        public final File invoke() {
            Context applicationContext = this.context;
            Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
            return PreferenceFilesKt.preferencesFile(applicationContext, PreferenceDataStoreDelegate.access$getName$p(this.delegate));
        }
    }

    /**
     * Static accessor that lets the nested lambda read the private name field.
     */
    public static final String access$getName$p(PreferenceDataStoreDelegate preferenceDataStoreDelegate) {
        return preferenceDataStoreDelegate.name;
    }
}
