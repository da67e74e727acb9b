/*
 * Static helper that has a CheckoutModule build a new BrandFilterPresenter and throws
 * NullPointerException if null is returned.
 */
package app.di;

import brands.presentation.BrandFilterPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CartMapperBinding implements Factory {
    public static BrandFilterPresenter provideCartMapper(CheckoutModule checkoutModule) {
        return (BrandFilterPresenter) Preconditions.checkNotNullFromProvides(checkoutModule.provideCartItemMapper());
    }
}
