/*
 * Dagger factory that builds AssetsRepositoryImpl from three providers, for a Context, a Gson and
 * a DictionariesDb. The static create wraps the providers, while newInstance takes values that are
 * already resolved.
 */
package pl.torrevex.data.local.repositories;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.torrevex.data.database.DictionariesDb;

public final class AssetsRepositoryFactory implements Factory {
    private final Provider contextProvider;
    private final Provider dictionariesDbProvider;
    private final Provider gsonProvider;

    /**
     * Arguments come in the order context, gson, dictionariesDb, which differs from the field
     * order; if callers swap providers, the casts in get throw ClassCastException.
     */
    public AssetsRepositoryFactory(Provider context, Provider gson, Provider dictionariesDb) {
        this.contextProvider = context;
        this.gsonProvider = gson;
        this.dictionariesDbProvider = dictionariesDb;
    }

    public static AssetsRepositoryFactory create(Provider context, Provider gson, Provider dictionariesDb) {
        return new AssetsRepositoryFactory(context, gson, dictionariesDb);
    }

    public static AssetsRepositoryImpl newInstance(Context context, Gson gson, DictionariesDb dictionariesDb) {
        return new AssetsRepositoryImpl(context, gson, dictionariesDb);
    }

    @Override
    public AssetsRepositoryImpl get() {
        // Each call resolves all three providers again and returns a new repository.
        return newInstance((Context) this.contextProvider.get(), (Gson) this.gsonProvider.get(), (DictionariesDb) this.dictionariesDbProvider.get());
    }
}
