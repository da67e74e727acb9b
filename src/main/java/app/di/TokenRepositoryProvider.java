/*
 * Dagger factory turning a RestoreTokenRepository, fetched on each get(), into an AuthApi via
 * AppModule.provideTokenRepository.
 */
package app.di;

import app.data.api.AuthApi;
import pl.torrevex.data.rest.repositories.RestoreTokenRepository;

public final class TokenRepositoryProvider implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider<RestoreTokenRepository> providerProvider;

  public TokenRepositoryProvider(AppModule module,
      javax.inject.Provider<RestoreTokenRepository> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public AuthApi get() {
    // Not cached: each call re-requests the repository and reruns the module method.
    return provideTokenRepository(module, providerProvider.get());
  }

  public static TokenRepositoryProvider create(AppModule module,
      javax.inject.Provider<RestoreTokenRepository> providerProvider) {
    return new TokenRepositoryProvider(module, providerProvider);
  }

  public static AuthApi provideTokenRepository(AppModule module,
      RestoreTokenRepository provider) {
    // A null module result throws NullPointerException; NetworkModule's token and authenticated
    // client methods take an AuthApi of this type.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideTokenRepository(provider));
  }
}
