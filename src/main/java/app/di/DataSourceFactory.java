/*
 * Produces a SessionApi by passing a ReferenceDataRepository from its provider into
 * AppModule.provideDictionariesRepository. The factory stores only the module and that provider.
 */
package app.di;

import app.data.api.SessionApi;
import pl.torrevex.data.rest.repositories.ReferenceDataRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataSourceFactory implements Factory<SessionApi> {
  private final AppModule module;

  private final Provider<ReferenceDataRepository> dictionariesRepositoryProvider;

  public DataSourceFactory(AppModule module,
      Provider<ReferenceDataRepository> dictionariesRepositoryProvider) {
    this.module = module;
    this.dictionariesRepositoryProvider = dictionariesRepositoryProvider;
  }

  @Override
  public SessionApi get() {
    // Fetches the repository again on each call, and nothing here caches the returned SessionApi.
    return provideDataSource(module, dictionariesRepositoryProvider.get());
  }

  public static DataSourceFactory create(AppModule module,
      Provider<ReferenceDataRepository> dictionariesRepositoryProvider) {
    return new DataSourceFactory(module, dictionariesRepositoryProvider);
  }

  /**
   * Static path taking the repository directly. It throws NullPointerException if the module hands
   * back null.
   */
  public static SessionApi provideDataSource(AppModule instance,
      ReferenceDataRepository dictionariesRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideDictionariesRepository(dictionariesRepository));
  }
}
