/*
 * Dagger factory for DictionariesDb: each get() takes a Context from its provider and calls
 * DatabaseModule.provideDictionariesDb, failing with NullPointerException if that returns null.
 */
package app.di;

import android.content.Context;

import pl.torrevex.data.database.DictionariesDb;

public final class DictionariesDbProvider implements dagger.internal.Factory {
  private final DatabaseModule module;

  private final javax.inject.Provider<Context> providerProvider;

  public DictionariesDbProvider(DatabaseModule module, javax.inject.Provider<Context> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public DictionariesDb get() {
    // No caching here, so every call builds a new Room database object over the same file; any
    // single-instance behaviour must come from outside this class.
    return provideDictionariesDb(module, providerProvider.get());
  }

  public static DictionariesDbProvider create(DatabaseModule module,
      javax.inject.Provider<Context> providerProvider) {
    return new DictionariesDbProvider(module, providerProvider);
  }

  public static DictionariesDb provideDictionariesDb(DatabaseModule module, Context provider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDictionariesDb(provider));
  }
}
