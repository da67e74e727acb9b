/*
 * Wraps the injected UseCaseFactory in a new UseCaseFactoryProvider for each Dagger request, after
 * rejecting a null factory with an exception that names the parameter.
 */
package app.di;

import app.presentation.UseCaseFactoryProvider;
import app.usecase2.UseCaseFactory;
import dagger.Module;
import dagger.Provides;
import kotlin.jvm.internal.Intrinsics;

@Module
public final class UseCaseFactoryModule {

    @Provides
    public final UseCaseFactoryProvider provideUseCaseFactoryProvider(UseCaseFactory useCaseFactory) {
        Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");

        return new UseCaseFactoryProvider(useCaseFactory);
    }
}
