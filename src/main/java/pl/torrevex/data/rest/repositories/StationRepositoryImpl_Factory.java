/*
 * Dagger factory building a StationRepositoryImpl from a DictionariesDb provider. get fetches the
 * database from the provider on each call and passes it to newInstance, which constructs a new
 * repository. create only wraps the provider.
 */
package pl.torrevex.data.rest.repositories;

import dagger.internal.Factory;

import pl.torrevex.data.database.DictionariesDb;

import javax.inject.Provider;

public final class StationRepositoryImpl_Factory implements Factory<StationRepositoryImpl> {
    private final Provider<DictionariesDb> provider;

    public StationRepositoryImpl_Factory(Provider<DictionariesDb> provider) {
        this.provider = provider;
    }

    public static StationRepositoryImpl_Factory create(Provider<DictionariesDb> provider) {
        return new StationRepositoryImpl_Factory(provider);
    }

    public static StationRepositoryImpl newInstance(DictionariesDb dictionaries) {
        return new StationRepositoryImpl(dictionaries);
    }

    @Override
    public StationRepositoryImpl get() {
        return newInstance(provider.get());
    }
}
