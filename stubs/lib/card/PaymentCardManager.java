package card;

import cardregistration.domain.PaymentCardManagerFactory;

/**
 * Stand-in for the card-registration SDK's card manager (the SDK is not served). PaymentModule
 * builds it from the factory; nothing in the app calls it, so it holds the factory only.
 */
public class PaymentCardManager {

    private final PaymentCardManagerFactory factory;

    public PaymentCardManager(PaymentCardManagerFactory factory) {
        this.factory = factory;
    }
}
