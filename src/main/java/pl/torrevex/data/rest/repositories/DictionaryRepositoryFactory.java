/*
 * Dagger factory that produces TicketRepository from three providers: create only wires the
 * providers, and get resolves each one and passes the results to newInstance, which calls the
 * constructor directly.
 */
package pl.torrevex.data.rest.repositories;

import dagger.internal.Factory;

import pl.torrevex.data.database.DictionariesDb;
import pl.torrevex.data.database.UserDb;

import javax.inject.Provider;

import data.api.TorrevexService;

/**
 * Builds a new TicketRepository on every get() and caches nothing.
 */
public final class DictionaryRepositoryFactory implements Factory {

    private final Provider apiServiceProvider;
    private final Provider dictionariesDbProvider;
    private final Provider userDbProvider;

    public DictionaryRepositoryFactory(Provider $apiServiceProvider, Provider $dictionariesDbProvider, Provider $userDbProvider) {
        this.apiServiceProvider = $apiServiceProvider;
        this.dictionariesDbProvider = $dictionariesDbProvider;
        this.userDbProvider = $userDbProvider;
    }

    /**
     * Stores the providers without resolving them; nothing is fetched from them until get() runs.
     */
    public static DictionaryRepositoryFactory create(Provider $apiServiceProvider, Provider $dictionariesDbProvider, Provider $userDbProvider) {
        return new DictionaryRepositoryFactory($apiServiceProvider, $dictionariesDbProvider, $userDbProvider);
    }

    /**
     * Lets callers build the repository from values they already hold, without going through
     * providers.
     */
    public static TicketRepository newInstance(TorrevexService apiService, DictionariesDb dictionariesDb, UserDb userDb) {
        return new TicketRepository(apiService, dictionariesDb, userDb);
    }

    @Override
    public TicketRepository get() {

        // Arguments are evaluated left to right, so the service provider is asked first, then the
        // dictionaries database, then the user database, each anew on this call.
        return newInstance(
                (TorrevexService) apiServiceProvider.get(),
                (DictionariesDb) dictionariesDbProvider.get(),
                (UserDb) userDbProvider.get()
        );
    }
}
