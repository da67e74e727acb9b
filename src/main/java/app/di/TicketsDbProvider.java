package app.di;

import android.content.Context;

import pl.torrevex.data.database.TicketsDb;

/**
 * Each get() builds the tickets database anew through DatabaseModule. Any sharing of one instance
 * has to happen outside this class.
 */
public final class TicketsDbProvider implements X3.c_2 {
  private final DatabaseModule module;

  private final w4.a_2<Context> providerProvider;

  public TicketsDbProvider(DatabaseModule module, w4.a_2<Context> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public TicketsDb get() {
    return provideTicketsDb(module, providerProvider.get());
  }

  public static TicketsDbProvider create(DatabaseModule module, w4.a_2<Context> providerProvider) {
    return new TicketsDbProvider(module, providerProvider);
  }

  /**
   * Static path used by get().
   */
  public static TicketsDb provideTicketsDb(DatabaseModule module, Context provider) {
    return X3.e_2.d(module.provideTicketsDb(provider));
  }
}
