/*
 * Dagger factory that builds an OrderRepository from the dictionary and ticket databases supplied
 * by two injected providers; the static createRepository lets callers construct one from databases
 * they already hold.
 */
package pl.torrevex.data.local.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.torrevex.data.database.DictionariesDb;
import pl.torrevex.data.database.TicketsDb;

public final class OrderRepositoryFactory implements Factory {
   private final Provider dictionariesProvider;
   private final Provider ticketsProvider;

   public OrderRepositoryFactory(Provider dictionariesProvider, Provider ticketsProvider) {
      this.dictionariesProvider = dictionariesProvider;
      this.ticketsProvider = ticketsProvider;
   }

   public static OrderRepositoryFactory create(Provider dictionariesProvider, Provider ticketsProvider) {
      return new OrderRepositoryFactory(dictionariesProvider, ticketsProvider);
   }

   public static OrderRepository createRepository(DictionariesDb dictionariesDb, TicketsDb ticketsDb) {
      return new OrderRepository(dictionariesDb, ticketsDb);
   }

   @Override
   public OrderRepository get() {
      // Both providers are read on each call, dictionary first, and a new repository is built
      // every time.
      return createRepository((DictionariesDb) this.dictionariesProvider.get(), (TicketsDb) this.ticketsProvider.get());
   }
}
