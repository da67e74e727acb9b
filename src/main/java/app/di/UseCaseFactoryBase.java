/*
 * Holds a static helper that asks a UseCaseFactoryModule for a UseCaseFactoryProvider around the
 * given use-case factory, and throws if the module returns null.
 */
package app.di;

import app.presentation.UseCaseFactoryProvider;
import app.usecase2.UseCaseFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class UseCaseFactoryBase implements Factory {

    public static UseCaseFactoryProvider provideUseCaseFactoryProvider(UseCaseFactoryModule useCaseFactoryModule, UseCaseFactory useCaseFactory) {
        return (UseCaseFactoryProvider) Preconditions.checkNotNull(useCaseFactoryModule.provideUseCaseFactoryProvider(useCaseFactory));
    }
}
