/*
 * Builds a new passengers2 PassengerPresenter on each call from a UseCaseFactory, which must not
 * be null.
 */
package app.di;

import app.usecase2.UseCaseFactory;
import kotlin.jvm.internal.Intrinsics;
import passengers2.PassengerPresenter;

public final class WishlistModule {
    public final PassengerPresenter provideWishlistService(UseCaseFactory useCaseFactory) {
        Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
        return new PassengerPresenter(useCaseFactory);
    }
}
