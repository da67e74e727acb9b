/*
 * Creates payment objects with new on every call: a PaymentCardManager from a factory, a
 * PaymentPresenter from a UseCaseFactory and two callbacks, and a CardsPresenter from a
 * UseCaseFactory. Every argument is checked for null before construction.
 */
package app.di;

import app.cards.CardsPresenter;
import app.payment.state.PaymentPresenter;
import app.usecase2.UseCaseFactory;
import callbacks.DataCallback;
import callbacks.SuccessCallback;
import card.PaymentCardManager;
import kotlin.jvm.internal.Intrinsics;
import cardregistration.domain.PaymentCardManagerFactory;

public final class PaymentModule {
    public final PaymentCardManager providePaymentCardManager(PaymentCardManagerFactory paymentCardManagerFactory) {
        Intrinsics.checkNotNullParameter(paymentCardManagerFactory, "paymentCardManagerFactory");
        return new PaymentCardManager(paymentCardManagerFactory);
    }

    /**
     * The checks run in parameter order, so when several arguments are null the exception names
     * the first, useCaseFactory; no presenter is built when any check fails.
     */
    public final PaymentPresenter providePaymentService(UseCaseFactory useCaseFactory, SuccessCallback analyticsLoggerDefinition, DataCallback eCommerceAnalyticsLoggerDefinition) {
        Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
        Intrinsics.checkNotNullParameter(analyticsLoggerDefinition, "analyticsLoggerDefinition");
        Intrinsics.checkNotNullParameter(eCommerceAnalyticsLoggerDefinition, "eCommerceAnalyticsLoggerDefinition");
        return new PaymentPresenter(useCaseFactory, analyticsLoggerDefinition, eCommerceAnalyticsLoggerDefinition);
    }

    /**
     * Shares no state with the other methods; two calls give two separate presenters.
     */
    public final CardsPresenter provideLoyaltyService(UseCaseFactory useCaseFactory) {
        Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
        return new CardsPresenter(useCaseFactory);
    }
}
