/*
 * Supplies a SingleProvider by passing an IoScheduler from the held provider to
 * AppModule.provideIoThread and refusing a null result.
 */
package app.di;

import app.rx.providers.SingleProvider;
import app.ui.IoScheduler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionProvider implements Factory<SingleProvider> {
    private final AppModule module;
    private final Provider<IoScheduler> provider;

    public SessionProvider(AppModule module, Provider<IoScheduler> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static SessionProvider create(AppModule module, Provider<IoScheduler> provider) {
        return new SessionProvider(module, provider);
    }

    /**
     * Static counterpart of get; throws NullPointerException when the module returns null.
     */
    public static SingleProvider provideSession(AppModule module, IoScheduler ioScheduler) {
        return (SingleProvider) Preconditions.checkNotNullFromProvides(module.provideIoThread(ioScheduler));
    }

    @Override
    public SingleProvider get() {
        // Fetches the scheduler from the provider on each call; nothing is cached.
        return provideSession(this.module, this.provider.get());
    }
}
