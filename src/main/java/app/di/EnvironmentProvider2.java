/*
 * Dagger factory that produces a SingleDataSource by handing the auth provider, fetched on each
 * get(), to AppModule.provideProvider.
 */
package app.di;

import app.links.SingleDataSource;
import auth.google.GoogleAuthProvider;

public final class EnvironmentProvider2 implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider<GoogleAuthProvider> providerProvider;

  public EnvironmentProvider2(AppModule module,
      javax.inject.Provider<GoogleAuthProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SingleDataSource get() {
    // The cast restates the Provider's type argument, so it cannot fail here; nothing is cached
    // between calls.
    return provideEnvironment(this.module, (GoogleAuthProvider)this.providerProvider.get());
  }

  public static EnvironmentProvider2 create(AppModule module,
      javax.inject.Provider<GoogleAuthProvider> providerProvider) {
    return new EnvironmentProvider2(module, providerProvider);
  }

  public static SingleDataSource provideEnvironment(AppModule module,
      GoogleAuthProvider provider) {
    // A null from the module method becomes a NullPointerException rather than a null dependency.
    return (SingleDataSource)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideProvider(provider));
  }
}
