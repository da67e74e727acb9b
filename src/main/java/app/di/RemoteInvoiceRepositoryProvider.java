/*
 * Keeps an AppModule and an UrlStreamFetcher provider and produces a ContactApi on each get call;
 * the constructor and create only store the two.
 */
package app.di;

import app.data.api.ContactApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pl.torrevex.data.rest.repositories.UrlStreamFetcher;

/**
 * ContactApi comes from provideImageRepository applied to an UrlStreamFetcher.
 */
public final class RemoteInvoiceRepositoryProvider implements Factory<ContactApi> {
    private final AppModule module;
    private final Provider<UrlStreamFetcher> provider;

    public RemoteInvoiceRepositoryProvider(AppModule module, Provider<UrlStreamFetcher> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static RemoteInvoiceRepositoryProvider create(AppModule module, Provider<UrlStreamFetcher> provider) {
        return new RemoteInvoiceRepositoryProvider(module, provider);
    }

    /**
     * Static entry for callers that already hold a fetcher; if the module returns null,
     * checkNotNullFromProvides throws NullPointerException.
     */
    public static ContactApi provideRemoteInvoiceRepository(AppModule module, UrlStreamFetcher invoiceRepositoryImpl) {
        return (ContactApi) Preconditions.checkNotNullFromProvides(module.provideImageRepository(invoiceRepositoryImpl));
    }

    @Override
    public ContactApi get() {
        // Draws a new fetcher from the provider every time, before calling the module.
        return provideRemoteInvoiceRepository(this.module, this.provider.get());
    }
}
