/*
 * Static helper that returns the passengers2 PassengerPresenter a WishlistModule builds from a
 * UseCaseFactory; a null result throws NullPointerException.
 */
package app.di;

import app.usecase2.UseCaseFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import passengers2.PassengerPresenter;

public abstract class WishlistBinding implements Factory {
    public static PassengerPresenter provideWishlist(WishlistModule wishlistModule, UseCaseFactory useCaseFactory) {
        return (PassengerPresenter) Preconditions.checkNotNullFromProvides(wishlistModule.provideWishlistService(useCaseFactory));
    }
}
