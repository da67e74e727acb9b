/*
 * Builds four presenters, each with new on every call. Two take no arguments. The other two
 * receive a UseCaseFactory plus one or two callbacks, and each of those arguments is checked for
 * null first.
 */
package app.di;

import app.booking2.ConnectionDetailsPresenter;
import app.connections2.ConnectionListPresenter;
import app.train.ui.ZalriZoPresenter;
import app.usecase2.UseCaseFactory;
import brands.presentation.BrandFilterPresenter;
import callbacks.DataCallback;
import callbacks.SuccessCallback;
import kotlin.jvm.internal.Intrinsics;

public final class CheckoutModule {
    public final BrandFilterPresenter provideCartItemMapper() {
        return new BrandFilterPresenter();
    }

    public final ConnectionListPresenter provideCheckoutService(UseCaseFactory useCaseFactory, SuccessCallback analyticsLoggerDefinition) {
        // The null checks run before construction, so a null argument throws an exception naming
        // the parameter and no presenter is built.
        Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
        Intrinsics.checkNotNullParameter(analyticsLoggerDefinition, "analyticsLoggerDefinition");
        return new ConnectionListPresenter(useCaseFactory, analyticsLoggerDefinition);
    }

    /**
     * Like provideCheckoutService but also hands over a DataCallback; arguments reach the
     * ConnectionDetailsPresenter constructor in the same order they arrive.
     */
    public final ConnectionDetailsPresenter provideCheckoutUseCases(UseCaseFactory useCaseFactory, SuccessCallback analyticsLoggerDefinition, DataCallback eCommerceAnalyticsLogger) {
        Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
        Intrinsics.checkNotNullParameter(analyticsLoggerDefinition, "analyticsLoggerDefinition");
        Intrinsics.checkNotNullParameter(eCommerceAnalyticsLogger, "eCommerceAnalyticsLogger");
        return new ConnectionDetailsPresenter(useCaseFactory, analyticsLoggerDefinition, eCommerceAnalyticsLogger);
    }

    /**
     * No arguments and no state, so each call yields a distinct ZalriZoPresenter.
     */
    public final ZalriZoPresenter provideAddressMapper() {
        return new ZalriZoPresenter();
    }
}
