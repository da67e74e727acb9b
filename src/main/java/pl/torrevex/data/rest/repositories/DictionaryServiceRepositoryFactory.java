package pl.torrevex.data.rest.repositories;

import X3.c_2;

import pl.torrevex.data.database.DictionariesDb;

import w4.a_2;

import data.api.TorrevexService;

/**
 * Builds a PassengerRepositoryImpl from two providers, one for the API service and one for the
 * dictionaries database.
 */
public final class DictionaryServiceRepositoryFactory implements c_2<PassengerRepositoryImpl> {
    private final a_2<TorrevexService> apiProvider;
    private final a_2<DictionariesDb> dictionariesProvider;

    public DictionaryServiceRepositoryFactory(a_2<TorrevexService> apiProvider,
                                               a_2<DictionariesDb> dictionariesProvider) {
        this.apiProvider = apiProvider;
        this.dictionariesProvider = dictionariesProvider;
    }

    /**
     * Only stores the providers; neither is queried until get() runs.
     */
    public static DictionaryServiceRepositoryFactory create(a_2<TorrevexService> apiProvider,
                                                             a_2<DictionariesDb> dictionariesProvider) {
        return new DictionaryServiceRepositoryFactory(apiProvider, dictionariesProvider);
    }

    public static PassengerRepositoryImpl newInstance(TorrevexService service, DictionariesDb dictionaries) {
        return new PassengerRepositoryImpl(service, dictionaries);
    }

    /**
     * Both providers are queried on every call, API first, and a fresh repository is built each
     * time.
     */
    @Override
    public PassengerRepositoryImpl get() {
        return newInstance(apiProvider.get(), dictionariesProvider.get());
    }
}
