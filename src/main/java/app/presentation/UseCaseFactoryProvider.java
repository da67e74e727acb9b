package app.presentation;

import app.usecase2.UseCaseFactory;

/**
 * Hands the app's use case factory to whoever is given this provider (the DI module builds one
 * around the factory on every request).
 */
public final class UseCaseFactoryProvider {
    private final UseCaseFactory useCaseFactory;

    public UseCaseFactoryProvider(UseCaseFactory useCaseFactory) {
        this.useCaseFactory = useCaseFactory;
    }

    public UseCaseFactory get() {
        return useCaseFactory;
    }
}
