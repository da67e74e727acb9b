/*
 * Dagger Factory that builds a RestoreTokenRepository from providers of the user database, the
 * refresh-token Retrofit API and the environment provider, in that constructor order. Every get
 * call resolves all three providers and constructs a new repository through newInstance.
 */
package pl.torrevex.data.rest.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.links.EnvironmentProvider;

import pl.torrevex.data.database.UserDb;

public final class RestoreTokenRepositoryFactory implements Factory {
    private final Provider envProvider;
    private final Provider restoreApiProvider;
    private final Provider userDbProvider;

    public RestoreTokenRepositoryFactory(Provider provider, Provider provider2, Provider provider3) {
        this.userDbProvider = provider;
        this.restoreApiProvider = provider2;
        this.envProvider = provider3;
    }

    public static RestoreTokenRepositoryFactory create(Provider provider, Provider provider2, Provider provider3) {
        return new RestoreTokenRepositoryFactory(provider, provider2, provider3);
    }

    public static RestoreTokenRepository newInstance(UserDb userDb, RestoreTokenRepository.RefreshTokenApi refreshTokenApi, EnvironmentProvider environmentProvider) {
        return new RestoreTokenRepository(userDb, refreshTokenApi, environmentProvider);
    }

    @Override
    public RestoreTokenRepository get() {
        // A provider wired to the wrong type fails here with ClassCastException, and a null value
        // fails the repository constructor's null checks.
        return newInstance((UserDb) this.userDbProvider.get(), (RestoreTokenRepository.RefreshTokenApi) this.restoreApiProvider.get(), (EnvironmentProvider) this.envProvider.get());
    }
}
