package pl.torrevex.data.rest.repositories;

import X3.c_2;

import pl.torrevex.data.database.DictionariesDb;

import w4.a_2;

import data.api.TorrevexService;

/**
 * Builds a TimetableRepositoryImpl from an API service provider and a dictionaries database
 * provider.
 */
public final class TimetableRepositoryImpl_Factory implements c_2<TimetableRepositoryImpl> {
    private final a_2<TorrevexService> apiProvider;
    private final a_2<DictionariesDb> dictionariesProvider;

    public TimetableRepositoryImpl_Factory(a_2<TorrevexService> apiProvider,
                                           a_2<DictionariesDb> dictionariesProvider) {
        this.apiProvider = apiProvider;
        this.dictionariesProvider = dictionariesProvider;
    }

    /**
     * Only stores the providers; neither is queried until get() runs.
     */
    public static TimetableRepositoryImpl_Factory create(a_2<TorrevexService> apiProvider,
                                                          a_2<DictionariesDb> dictionariesProvider) {
        return new TimetableRepositoryImpl_Factory(apiProvider, dictionariesProvider);
    }

    public static TimetableRepositoryImpl newInstance(TorrevexService service, DictionariesDb dictionaries) {
        return new TimetableRepositoryImpl(service, dictionaries);
    }

    /**
     * Both providers are queried on every call, API first, and a fresh repository is built each
     * time.
     */
    @Override
    public TimetableRepositoryImpl get() {
        return newInstance(apiProvider.get(), dictionariesProvider.get());
    }
}
