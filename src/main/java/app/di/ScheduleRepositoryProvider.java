package app.di;

import app.data.api.UserUpdateApi;
import pl.torrevex.data.rest.repositories.UserRepositoryImpl;

/**
 * Supplies UserUpdateApi from module.provideUserRepository, given the UserRepositoryImpl resolved
 * on each get(). Nothing is cached here.
 */
public final class ScheduleRepositoryProvider implements X3.c_2 {
  private final ApplicationComponent module;

  private final w4.a_2<UserRepositoryImpl> providerProvider;

  public ScheduleRepositoryProvider(ApplicationComponent module,
      w4.a_2<UserRepositoryImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public UserUpdateApi get() {
    return provideScheduleRepository(module, providerProvider.get());
  }

  public static ScheduleRepositoryProvider create(ApplicationComponent module,
      w4.a_2<UserRepositoryImpl> providerProvider) {
    return new ScheduleRepositoryProvider(module, providerProvider);
  }

  /**
   * Static form, usable without an instance.
   */
  public static UserUpdateApi provideScheduleRepository(ApplicationComponent module,
      UserRepositoryImpl provider) {
    return X3.e_2.d(module.provideUserRepository(provider));
  }
}
