/*
 * Static helper that asks a CheckoutModule for a ZalriZoPresenter and throws NullPointerException
 * if the module returns null.
 */
package app.di;

import app.train.ui.ZalriZoPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AddressMapperBinding implements Factory {
    public static ZalriZoPresenter provideAddressMapperBinding(CheckoutModule checkoutModule) {
        return (ZalriZoPresenter) Preconditions.checkNotNullFromProvides(checkoutModule.provideAddressMapper());
    }
}
