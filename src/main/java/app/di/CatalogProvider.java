/*
 * Static bridge from AnalyticsModule.provideCatalog to callers needing a TermsPresenter, built
 * from the given UseCaseFactory and checked for null.
 */
package app.di;

import app.terms.TermsPresenter;
import app.usecase2.UseCaseFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CatalogProvider implements Factory<TermsPresenter> {
  public static TermsPresenter provideCatalog(AnalyticsModule module,
      UseCaseFactory useCaseFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideCatalog(useCaseFactory));
  }
}
