/*
 * Offers a static helper that gets a DiscountPresenter by calling provideCheckout on a given
 * AnalyticsModule with the use-case factory, and throws if the result is null.
 */
package app.di;

import app.discount.presenter.DiscountPresenter;
import app.usecase2.UseCaseFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ChatProviderFactoryBase implements Factory {

    public static DiscountPresenter provideDiscountPresenter(AnalyticsModule analyticsModule, UseCaseFactory useCaseFactory) {
        return (DiscountPresenter) Preconditions.checkNotNull(analyticsModule.provideCheckout(useCaseFactory));
    }
}
