/*
 * Static helper that has a PaymentModule build a CardsPresenter from a UseCaseFactory and throws
 * NullPointerException if null comes back.
 */
package app.di;

import app.cards.CardsPresenter;
import app.usecase2.UseCaseFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LoyaltyBinding implements Factory {
    public static CardsPresenter provideLoyalty(PaymentModule paymentModule, UseCaseFactory useCaseFactory) {
        return (CardsPresenter) Preconditions.checkNotNullFromProvides(paymentModule.provideLoyaltyService(useCaseFactory));
    }
}
