/*
 * Routes a request for a ConnectionPresenter to InteractorModule.provideRecommendations and throws
 * if the module returns null.
 */
package app.di;

import app.connections.presentation.ConnectionPresenter;
import app.usecase2.UseCaseFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CartProvider implements Factory<ConnectionPresenter> {
  public static ConnectionPresenter provideCart(InteractorModule module,
      UseCaseFactory useCaseFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideRecommendations(useCaseFactory));
  }
}
