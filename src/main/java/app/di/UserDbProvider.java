package app.di;

import android.content.Context;

import pl.torrevex.data.database.UserDb;

/**
 * Builds a UserDb through DatabaseModule with a Context resolved at call time. Repeated get()
 * calls each build a new UserDb.
 */
public final class UserDbProvider implements X3.c_2 {
  private final DatabaseModule module;

  private final w4.a_2<Context> providerProvider;

  public UserDbProvider(DatabaseModule module, w4.a_2<Context> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public UserDb get() {
    return provideUserDb(module, providerProvider.get());
  }

  public static UserDbProvider create(DatabaseModule module,
      w4.a_2<Context> providerProvider) {
    return new UserDbProvider(module, providerProvider);
  }

  /**
   * Shared by get() and direct callers.
   */
  public static UserDb provideUserDb(DatabaseModule module, Context provider) {
    return X3.e_2.d(module.provideUserDb(provider));
  }
}
