/*
 * Supplies a FileApi by passing a LocalPdfStorage from the held provider to
 * AppModule.provideFileRepository and rejecting a null result.
 */
package app.di;

import app.data.api.FileApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pl.torrevex.data.local.repositories.LocalPdfStorage;

public final class LocalVoucherRepositoryProvider implements Factory<FileApi> {
    private final AppModule module;
    private final Provider<LocalPdfStorage> provider;

    public LocalVoucherRepositoryProvider(AppModule module, Provider<LocalPdfStorage> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static LocalVoucherRepositoryProvider create(AppModule module, Provider<LocalPdfStorage> provider) {
        return new LocalVoucherRepositoryProvider(module, provider);
    }

    /**
     * Static counterpart of get; a null from the module throws NullPointerException instead of
     * being returned.
     */
    public static FileApi provideLocalVoucherRepository(AppModule module, LocalPdfStorage localPdfStorage) {
        return (FileApi) Preconditions.checkNotNullFromProvides(module.provideFileRepository(localPdfStorage));
    }

    @Override
    public FileApi get() {
        // Queries the provider on each call, so any sharing of instances depends on that provider.
        return provideLocalVoucherRepository(this.module, this.provider.get());
    }
}
