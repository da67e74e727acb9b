package cardregistration.domain;

/**
 * Stand-in for the card-registration SDK's factory type (the SDK is not served). The app's graph
 * only passes it around (AppModule, PaymentModule); no member of it is called.
 */
public interface PaymentCardManagerFactory {
}
