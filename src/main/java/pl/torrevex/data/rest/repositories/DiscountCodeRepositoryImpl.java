package pl.torrevex.data.rest.repositories;

import app.data.api.DiscountApi;

import K4.l_2;

import L4.m_2;

import io.reactivex.Single;

import pl.torrevex.data.rest.model.DiscountCodeRequestJson;
import pl.torrevex.domain.model.DeleteDiscountCode;
import pl.torrevex.domain.model.DiscountCode;
import pl.torrevex.domain.model.DiscountCodeRequest;

import data.api.TorrevexService;

/**
 * Discount-code operations backed by TorrevexService, with JSON responses mapped to domain models.
 */
public final class DiscountCodeRepositoryImpl implements DiscountApi {
    private final TorrevexService torrevexApiService;

    public DiscountCodeRepositoryImpl(TorrevexService torrevexApiService) {
        m_2.g(torrevexApiService, "torrevexApiService");
        this.torrevexApiService = torrevexApiService;
    }

    /**
     * Applies the mapper and casts its result; a mapper returning another type fails the Single.
     */
    private static final DiscountCode mapDiscountCode(l_2 invoke1, Object value) {
        m_2.g(invoke1, "$tmp0");
        m_2.g(value, "p0");
        return (DiscountCode) invoke1.m(value);
    }

    private static final DeleteDiscountCode mapDeleteDiscountCode(l_2 invoke1, Object value) {
        m_2.g(invoke1, "$tmp0");
        m_2.g(value, "p0");
        return (DeleteDiscountCode) invoke1.m(value);
    }

    @Override
    public Single applyDiscountCode(String paymentId, DiscountCodeRequest discountCode) {
        m_2.g(paymentId, "paymentId");
        m_2.g(discountCode, "discountCode");
        // The request is converted to JSON when this method runs, before anything subscribes to
        // the result.
        Single source = torrevexApiService.applyDiscountCode(
                paymentId,
                DiscountCodeRequestJson.Companion.fromDomain(discountCode)
        );
        l_2 mapper = DiscountCodeMapper.INSTANCE;
        // Service errors pass through unchanged; a response that is not a DiscountCodeJson fails
        // the Single with a ClassCastException.
        Single mapped = source.map(value -> mapDiscountCode(mapper, value));
        m_2.f(mapped, "map(...)");
        return mapped;
    }

    @Override
    public Single removeDiscount(String paymentId) {
        m_2.g(paymentId, "paymentId");
        Single source = torrevexApiService.deleteDiscountCode(paymentId);
        l_2 mapper = DeleteDiscountCodeMapper.INSTANCE;
        // Same shape as applyDiscountCode, but the response maps to DeleteDiscountCode.
        Single mapped = source.map(value -> mapDeleteDiscountCode(mapper, value));
        m_2.f(mapped, "map(...)");
        return mapped;
    }
}
