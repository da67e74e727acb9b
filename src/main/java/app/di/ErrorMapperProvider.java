/*
 * Supplies a Blik409ErrorMapper by passing an ErrorMapperImpl from the held provider to
 * AppModule.provideErrorMapper and refusing a null result.
 */
package app.di;

import app.util.Blik409ErrorMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pl.torrevex.data.rest.repositories.ErrorMapperImpl;

public final class ErrorMapperProvider implements Factory<Blik409ErrorMapper> {
    private final AppModule module;
    private final Provider<ErrorMapperImpl> provider;

    public ErrorMapperProvider(AppModule module, Provider<ErrorMapperImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ErrorMapperProvider create(AppModule module, Provider<ErrorMapperImpl> provider) {
        return new ErrorMapperProvider(module, provider);
    }

    /**
     * Static entry point for callers that already hold an ErrorMapperImpl; a null module result
     * throws NullPointerException.
     */
    public static Blik409ErrorMapper provideErrorMapper(AppModule module, ErrorMapperImpl errorMapperImpl) {
        return (Blik409ErrorMapper) Preconditions.checkNotNullFromProvides(module.provideErrorMapper(errorMapperImpl));
    }

    @Override
    public Blik409ErrorMapper get() {
        // Queries the provider on every call and caches nothing.
        return provideErrorMapper(this.module, this.provider.get());
    }
}
