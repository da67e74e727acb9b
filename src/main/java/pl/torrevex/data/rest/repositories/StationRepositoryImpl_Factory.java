package pl.torrevex.data.rest.repositories;

import X3.c_2;

import pl.torrevex.data.database.DictionariesDb;

import w4.a_2;

/**
 * Builds a StationRepositoryImpl from a provider of the dictionaries database.
 */
public final class StationRepositoryImpl_Factory implements c_2<StationRepositoryImpl> {
    private final a_2<DictionariesDb> provider;

    public StationRepositoryImpl_Factory(a_2<DictionariesDb> provider) {
        this.provider = provider;
    }

    public static StationRepositoryImpl_Factory create(a_2<DictionariesDb> provider) {
        return new StationRepositoryImpl_Factory(provider);
    }

    public static StationRepositoryImpl newInstance(DictionariesDb dictionaries) {
        return new StationRepositoryImpl(dictionaries);
    }

    /**
     * The provider is asked on every call and a new repository is built each time.
     */
    @Override
    public StationRepositoryImpl get() {
        return newInstance(provider.get());
    }
}
