package app.di;

import android.content.Context;

import pl.torrevex.data.database.DictionariesDb;

/**
 * Each get() asks DatabaseModule for a new DictionariesDb built from the current Context. No
 * instance is kept between calls.
 */
public final class DictionariesDbProvider implements X3.c_2 {
  private final DatabaseModule module;

  private final w4.a_2<Context> providerProvider;

  public DictionariesDbProvider(DatabaseModule module, w4.a_2<Context> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public DictionariesDb get() {
    return provideDictionariesDb(module, providerProvider.get());
  }

  public static DictionariesDbProvider create(DatabaseModule module,
      w4.a_2<Context> providerProvider) {
    return new DictionariesDbProvider(module, providerProvider);
  }

  /**
   * Delegates to DatabaseModule.provideDictionariesDb and returns its result through X3.e_2.d.
   */
  public static DictionariesDb provideDictionariesDb(DatabaseModule module, Context provider) {
    return X3.e_2.d(module.provideDictionariesDb(provider));
  }
}
