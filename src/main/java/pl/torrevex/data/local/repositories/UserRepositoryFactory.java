/*
 * Dagger factory for UserRepositoryImpl. get pulls a UserDb from the provider on every call and
 * passes it to the static provideUserRepository, which builds a new repository each time; this
 * factory itself keeps no instance.
 */
package pl.torrevex.data.local.repositories;

import dagger.internal.Factory;

import pl.torrevex.data.database.UserDb;

import javax.inject.Provider;

public final class UserRepositoryFactory implements Factory {
    private final Provider userDbProvider;

    public UserRepositoryFactory(Provider userDbProvider) {
        this.userDbProvider = userDbProvider;
    }

    public static UserRepositoryFactory create(Provider userDbProvider) {
        return new UserRepositoryFactory(userDbProvider);
    }

    public static UserRepositoryImpl provideUserRepository(UserDb userDb) {
        return new UserRepositoryImpl(userDb);
    }

    @Override
    public UserRepositoryImpl get() {
        return provideUserRepository((UserDb) this.userDbProvider.get());
    }
}
