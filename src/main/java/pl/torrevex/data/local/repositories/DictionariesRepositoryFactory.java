/*
 * Dagger factory that builds a BrandsRepository from a DictionariesDb taken from the injected
 * provider.
 */
package pl.torrevex.data.local.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.torrevex.data.database.DictionariesDb;

public final class DictionariesRepositoryFactory implements Factory {
   private final Provider provider;

   public DictionariesRepositoryFactory(Provider provider) {
      this.provider = provider;
   }

   public static DictionariesRepositoryFactory create(Provider provider) {
      return new DictionariesRepositoryFactory(provider);
   }

   public static BrandsRepository createRepository(DictionariesDb dictionariesDb) {
      return new BrandsRepository(dictionariesDb);
   }

   @Override
   public BrandsRepository get() {
      // The provider is queried on every call, and each call constructs a new repository.
      return createRepository((DictionariesDb) this.provider.get());
   }
}
