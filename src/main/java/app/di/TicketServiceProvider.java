/*
 * Dagger factory supplying PaymentCardManagerFactory by passing a PaymentPresenterFactory, fetched
 * on each get(), to AppModule.providePaymentCardManagerFactory.
 */
package app.di;

import cardregistration.data.PaymentPresenterFactory;
import cardregistration.domain.PaymentCardManagerFactory;

public final class TicketServiceProvider implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider<PaymentPresenterFactory> providerProvider;

  public TicketServiceProvider(AppModule module,
      javax.inject.Provider<PaymentPresenterFactory> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PaymentCardManagerFactory get() {
    // Nothing is cached, so each call asks the provider for a PaymentPresenterFactory again and
    // reruns the module method.
    return provideTicketService(module, providerProvider.get());
  }

  public static TicketServiceProvider create(AppModule module,
      javax.inject.Provider<PaymentPresenterFactory> providerProvider) {
    return new TicketServiceProvider(module, providerProvider);
  }

  public static PaymentCardManagerFactory provideTicketService(AppModule module,
      PaymentPresenterFactory provider) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so this
    // factory never hands out null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePaymentCardManagerFactory(provider));
  }
}
