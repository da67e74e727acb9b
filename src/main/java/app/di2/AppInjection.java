/*
 * Puts the dispatching Android injector into the application's field so dependency injection can
 * use it.
 */
package app.di2;

import dagger.android.DispatchingAndroidInjector;

import pl.melvoza.torrevex.app.TorrevexApp;

public abstract class AppInjection {
    public static void injectDispatcher(final TorrevexApp instance, final DispatchingAndroidInjector<Object> dispatcher) {
        instance.dispatchingAndroidInjector = dispatcher;
    }
}
