package pl.torrevex.data.rest.repositories;

import X3.c_2;

import data.api.TorrevexService;

import w4.a_2;

/**
 * Builds a DiscountCardRepositoryImpl from a provider of TorrevexService.
 */
public final class TorrevexServiceRepositoryFactory implements c_2<DiscountCardRepositoryImpl> {
    private final a_2<TorrevexService> provider;

    public TorrevexServiceRepositoryFactory(a_2<TorrevexService> provider) {
        this.provider = provider;
    }

    public static TorrevexServiceRepositoryFactory create(a_2<TorrevexService> provider) {
        return new TorrevexServiceRepositoryFactory(provider);
    }

    public static DiscountCardRepositoryImpl newInstance(TorrevexService service) {
        return new DiscountCardRepositoryImpl(service);
    }

    /**
     * Each call asks the provider again and constructs a new repository, so nothing is cached
     * here.
     */
    @Override
    public DiscountCardRepositoryImpl get() {
        return newInstance(provider.get());
    }
}
