/*
 * Dagger-style factory for ConnectionRepository. Each get() pulls a DictionariesDb, TicketsDb and
 * TextResolver from its three providers and passes them to the static createRepository. No
 * instance is cached in this class, so every get() builds a new repository. create wraps the
 * providers without calling them.
 */
package pl.torrevex.data.local.repositories;

import dagger.internal.Factory;

import app.locale.TextResolver;

import pl.torrevex.data.database.DictionariesDb;
import pl.torrevex.data.database.TicketsDb;

import javax.inject.Provider;

public final class ConnectionRepositoryFactory implements Factory<ConnectionRepository> {
    private final Provider dictionariesProvider;

    private final Provider ticketsProvider;

    private final Provider resourcesProvider;

    @Override
    public ConnectionRepository get() {
        return createRepository((DictionariesDb) dictionariesProvider.get(), (TicketsDb) ticketsProvider.get(), (TextResolver) resourcesProvider.get());
    }

    public static ConnectionRepositoryFactory create(Provider dictionariesProvider, Provider ticketsProvider, Provider resourcesProvider) {
        return new ConnectionRepositoryFactory(dictionariesProvider, ticketsProvider, resourcesProvider);
    }

    /**
     * Builds the repository directly from ready instances without involving any provider.
     */
    public static ConnectionRepository createRepository(DictionariesDb dictionariesDb, TicketsDb ticketsDb, TextResolver resources) {
        return new ConnectionRepository(dictionariesDb, ticketsDb, resources);
    }

    public ConnectionRepositoryFactory(Provider dictionariesProvider, Provider ticketsProvider, Provider resourcesProvider) {
        this.dictionariesProvider = dictionariesProvider;
        this.ticketsProvider = ticketsProvider;
        this.resourcesProvider = resourcesProvider;
    }
}
