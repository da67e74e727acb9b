/*
 * Dagger factory whose get() passes a Context from its provider to DatabaseModule.provideUserDb,
 * which registers migrations through version 7.
 */
package app.di;

import android.content.Context;

import pl.torrevex.data.database.UserDb;

public final class UserDbProvider implements dagger.internal.Factory {
  private final DatabaseModule module;

  private final javax.inject.Provider<Context> providerProvider;

  public UserDbProvider(DatabaseModule module, javax.inject.Provider<Context> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public UserDb get() {
    // No caching here, so each call creates a new Room database object over the same file; a null
    // result throws NullPointerException.
    return provideUserDb(module, providerProvider.get());
  }

  public static UserDbProvider create(DatabaseModule module,
      javax.inject.Provider<Context> providerProvider) {
    return new UserDbProvider(module, providerProvider);
  }

  public static UserDb provideUserDb(DatabaseModule module, Context provider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUserDb(provider));
  }
}
