/*
 * Dagger factory for BannersRepository that holds providers for DictionariesDb and UserDb and
 * builds a new repository on each get call.
 */
package pl.torrevex.data.local.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.torrevex.data.database.DictionariesDb;
import pl.torrevex.data.database.UserDb;

public final class BannersRepositoryFactory implements Factory {
    private final Provider dictionariesDbProvider;
    private final Provider userDbProvider;

    public BannersRepositoryFactory(Provider dictionariesDb, Provider userDb) {
        this.dictionariesDbProvider = dictionariesDb;
        this.userDbProvider = userDb;
    }

    public static BannersRepositoryFactory create(Provider dictionariesDb, Provider userDb) {
        return new BannersRepositoryFactory(dictionariesDb, userDb);
    }

    public static BannersRepository newInstance(DictionariesDb dictionariesDb, UserDb userDb) {
        return new BannersRepository(dictionariesDb, userDb);
    }

    @Override
    public BannersRepository get() {
        // Both providers are resolved on every call; passing them to create in swapped order makes
        // these casts throw ClassCastException.
        return newInstance((DictionariesDb) this.dictionariesDbProvider.get(), (UserDb) this.userDbProvider.get());
    }
}
