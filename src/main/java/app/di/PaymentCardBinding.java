/*
 * Static helper that asks a PaymentModule to wrap a PaymentCardManagerFactory in a new
 * PaymentCardManager; NullPointerException is thrown if null is returned.
 */
package app.di;

import card.PaymentCardManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import cardregistration.domain.PaymentCardManagerFactory;

public abstract class PaymentCardBinding implements Factory {
    public static PaymentCardManager providePaymentCardManagerBinding(PaymentModule paymentModule, PaymentCardManagerFactory paymentCardManagerFactory) {
        return (PaymentCardManager) Preconditions.checkNotNullFromProvides(paymentModule.providePaymentCardManager(paymentCardManagerFactory));
    }
}
