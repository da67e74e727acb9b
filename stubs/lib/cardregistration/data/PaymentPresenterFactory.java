package cardregistration.data;

import cardregistration.domain.PaymentCardManagerFactory;

/**
 * Stand-in for the card-registration SDK's factory implementation (the SDK is not served); the
 * app's graph binds it as the PaymentCardManagerFactory.
 */
public class PaymentPresenterFactory implements PaymentCardManagerFactory {
}
