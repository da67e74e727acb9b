/*
 * Produces a RestoreTokenRepository.RefreshTokenApi by passing an EnvironmentProvider from its
 * provider to NetworkModule.provideAppEnvironmentApi. The factory keeps only the module and that
 * provider.
 */
package app.di;

import app.links.EnvironmentProvider;
import pl.torrevex.data.rest.repositories.RestoreTokenRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsFactory implements Factory<RestoreTokenRepository.RefreshTokenApi> {
  private final NetworkModule module;

  private final Provider<EnvironmentProvider> environmentProvider;

  public SettingsFactory(NetworkModule module,
      Provider<EnvironmentProvider> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public RestoreTokenRepository.RefreshTokenApi get() {
    // Reads the EnvironmentProvider on each call, so the result follows whatever that provider
    // currently returns.
    return provideSettings(module, environmentProvider.get());
  }

  public static SettingsFactory create(NetworkModule module,
      Provider<EnvironmentProvider> environmentProvider) {
    return new SettingsFactory(module, environmentProvider);
  }

  /**
   * Static entry for callers holding an EnvironmentProvider. A null result throws
   * NullPointerException rather than being returned.
   */
  public static RestoreTokenRepository.RefreshTokenApi provideSettings(NetworkModule instance,
      EnvironmentProvider environmentProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppEnvironmentApi(environmentProvider));
  }
}
