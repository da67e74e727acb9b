package pl.torrevex.data.rest.repositories;

import X3.c_2;

import data.api.TorrevexService;

import w4.a_2;

/**
 * Builds a DiscountCodeRepositoryImpl from a provider of TorrevexService.
 */
public final class DiscountCodeRepositoryImpl_Factory implements c_2<DiscountCodeRepositoryImpl> {
    private final a_2<TorrevexService> provider;

    public DiscountCodeRepositoryImpl_Factory(a_2<TorrevexService> provider) {
        this.provider = provider;
    }

    public static DiscountCodeRepositoryImpl_Factory create(a_2<TorrevexService> provider) {
        return new DiscountCodeRepositoryImpl_Factory(provider);
    }

    public static DiscountCodeRepositoryImpl newInstance(TorrevexService service) {
        return new DiscountCodeRepositoryImpl(service);
    }

    /**
     * The provider is asked on every call and a new repository is built each time.
     */
    @Override
    public DiscountCodeRepositoryImpl get() {
        return newInstance(provider.get());
    }
}
