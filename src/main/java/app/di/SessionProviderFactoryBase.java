/*
 * Holds a static helper that gets a UserProfilePresenter from a given ProductModule through
 * provideProduct, passing in the use-case factory and throwing on a null result.
 */
package app.di;

import app.payment.session.UserProfilePresenter;
import app.usecase2.UseCaseFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SessionProviderFactoryBase implements Factory {

    public static UserProfilePresenter provideUserProfilePresenter(ProductModule productModule, UseCaseFactory useCaseFactory) {
        return (UserProfilePresenter) Preconditions.checkNotNull(productModule.provideProduct(useCaseFactory));
    }
}
