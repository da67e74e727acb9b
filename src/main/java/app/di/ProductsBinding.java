/*
 * Static helper that has a ReportsModule build an app.presenter Presenter from a UseCaseFactory; a
 * null result throws NullPointerException.
 */
package app.di;

import app.presenter.Presenter;
import app.usecase2.UseCaseFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProductsBinding implements Factory {
    public static Presenter provideProducts(ReportsModule reportsModule, UseCaseFactory useCaseFactory) {
        return (Presenter) Preconditions.checkNotNullFromProvides(reportsModule.provideReportsMapper(useCaseFactory));
    }
}
