/*
 * Dagger Factory that produces a PaymentRepository from three service providers. get resolves each
 * provider on every call and forwards the values to newInstance, which can also be used directly.
 */
package pl.torrevex.data.rest.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import data.api.CardPaymentService;
import data.api.P24CardService;
import data.api.TorrevexService;

/**
 * Builds a PaymentRepository. The providers must supply TorrevexService, P24CardService and
 * CardPaymentService, in that order.
 */
public final class TokenRepositoryFactory implements Factory {
    /**
     * Constructor order assigns tokenProvider the TorrevexService, apiProvider the P24CardService
     * and envProvider the CardPaymentService, matching the casts in get.
     */
    private final Provider apiProvider;
    private final Provider envProvider;
    private final Provider tokenProvider;

    public TokenRepositoryFactory(Provider provider, Provider provider2, Provider provider3) {
        this.tokenProvider = provider;
        this.apiProvider = provider2;
        this.envProvider = provider3;
    }

    public static TokenRepositoryFactory create(Provider provider, Provider provider2, Provider provider3) {
        return new TokenRepositoryFactory(provider, provider2, provider3);
    }

    public static PaymentRepository newInstance(TorrevexService torrevexService, P24CardService p24CardService, CardPaymentService cardPaymentService) {
        return new PaymentRepository(torrevexService, p24CardService, cardPaymentService);
    }

    @Override
    public PaymentRepository get() {
        // A provider wired to the wrong type fails here with ClassCastException when get runs, not
        // when the factory is built.
        return newInstance((TorrevexService) this.tokenProvider.get(), (P24CardService) this.apiProvider.get(), (CardPaymentService) this.envProvider.get());
    }
}
