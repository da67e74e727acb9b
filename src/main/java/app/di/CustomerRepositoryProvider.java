/*
 * Holds an AppModule and a TicketRepository provider and turns them into a TicketsApi on demand;
 * construction, through either the constructor or create, only stores the two references.
 */
package app.di;

import app.data.api.TicketsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pl.torrevex.data.rest.repositories.TicketRepository;

/**
 * TicketsApi is whatever provideFavouritesRepository returns for a TicketRepository.
 */
public final class CustomerRepositoryProvider implements Factory<TicketsApi> {
    private final AppModule module;
    private final Provider<TicketRepository> provider;

    public CustomerRepositoryProvider(AppModule module, Provider<TicketRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static CustomerRepositoryProvider create(AppModule module, Provider<TicketRepository> provider) {
        return new CustomerRepositoryProvider(module, provider);
    }

    /**
     * Can be called directly with a ready TicketRepository; NullPointerException is thrown if the
     * module returns null, so null never reaches injection sites.
     */
    public static TicketsApi provideCustomerRepository(AppModule module, TicketRepository ticketRepositoryImpl) {
        return (TicketsApi) Preconditions.checkNotNullFromProvides(module.provideFavouritesRepository(ticketRepositoryImpl));
    }

    @Override
    public TicketsApi get() {
        // Fetches the repository anew on each call.
        return provideCustomerRepository(this.module, this.provider.get());
    }
}
