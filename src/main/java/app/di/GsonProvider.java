/*
 * Dagger factory that returns NetworkModule.provideGson() on each get(), so every call builds a
 * new Gson with the Calendar deserializer and exclusion strategy set there.
 */
package app.di;

import com.google.gson.Gson;

public final class GsonProvider implements dagger.internal.Factory {
  private final NetworkModule module;

  public GsonProvider(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static GsonProvider create(NetworkModule module) {
    return new GsonProvider(module);
  }

  public static Gson provideGson(NetworkModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideGson());
  }
}
