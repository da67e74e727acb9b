/*
 * Dagger factory for DiscountRepository. get pulls a DictionariesDb from the held Provider and
 * builds a new repository on every call, so nothing is cached here; newInstance builds one
 * directly from a given database.
 */
package app.discount;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.torrevex.data.database.DictionariesDb;

public final class DiscountRepositoryFactory implements Factory {
    private final Provider provider;

    public DiscountRepositoryFactory(Provider provider) {
        this.provider = provider;
    }

    public static DiscountRepositoryFactory create(Provider provider) {
        return new DiscountRepositoryFactory(provider);
    }

    public static DiscountRepository newInstance(DictionariesDb dictionariesDb) {
        return new DiscountRepository(dictionariesDb);
    }

    @Override
    public DiscountRepository get() {
        return newInstance((DictionariesDb) this.provider.get());
    }
}
