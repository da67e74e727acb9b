/*
 * Dagger factory whose get() passes a Context from its provider to
 * DatabaseModule.provideTicketsDb, returning a TicketsDb that registers migrations up to version
 * 9.
 */
package app.di;

import android.content.Context;

import pl.torrevex.data.database.TicketsDb;

public final class TicketsDbProvider implements dagger.internal.Factory {
  private final DatabaseModule module;

  private final javax.inject.Provider<Context> providerProvider;

  public TicketsDbProvider(DatabaseModule module, javax.inject.Provider<Context> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public TicketsDb get() {
    // Each call builds a new Room database object over the same file; no instance is kept here.
    return provideTicketsDb(module, providerProvider.get());
  }

  public static TicketsDbProvider create(DatabaseModule module, javax.inject.Provider<Context> providerProvider) {
    return new TicketsDbProvider(module, providerProvider);
  }

  public static TicketsDb provideTicketsDb(DatabaseModule module, Context provider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideTicketsDb(provider));
  }
}
