package app.di;

import app.usecase2.UseCaseFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import passengers2.PassengersPresenter;

public abstract class WishlistBinding implements Factory {
    /**
     * Forwards the factory unchanged; a null input or a null result throws.
     */
    public static PassengersPresenter provideWishlist(WishlistModule wishlistModule, UseCaseFactory useCaseFactory) {
        return (PassengersPresenter) Preconditions.checkNotNullFromProvides(wishlistModule.provideWishlistService(useCaseFactory));
    }
}
