/*
 * Each public method takes a payment id, calls one TorrevexService endpoint and chains a map step
 * onto the returned Single, so nothing runs and no error surfaces until a caller subscribes.
 * Requests are converted from domain to JSON before the call. Responses pass through a shared
 * mapper singleton, wrapped by a static helper that null-checks and casts.
 */
package pl.torrevex.data.rest.repositories;

import app.data.api.DiscountApi;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(torrevexApiService, "torrevexApiService");
        this.torrevexApiService = torrevexApiService;
    }

    /**
     * Bridges a Function1 into the Rx map lambda. It rejects a null function or value, then casts
     * the result to DiscountCode, so a result of another type throws ClassCastException.
     */
    private static final DiscountCode mapDiscountCode(Function1 invoke1, Object value) {
        Intrinsics.checkNotNullParameter(invoke1, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (DiscountCode) invoke1.invoke(value);
    }

    /**
     * Same shape as mapDiscountCode, but it casts to DeleteDiscountCode.
     */
    private static final DeleteDiscountCode mapDeleteDiscountCode(Function1 invoke1, Object value) {
        Intrinsics.checkNotNullParameter(invoke1, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (DeleteDiscountCode) invoke1.invoke(value);
    }

    @Override
    public Single applyDiscountCode(String paymentId, DiscountCodeRequest discountCode) {
        Intrinsics.checkNotNullParameter(paymentId, "paymentId");
        Intrinsics.checkNotNullParameter(discountCode, "discountCode");
        // The domain request is converted to DiscountCodeRequestJson here, before the service is
        // called.
        Single source = torrevexApiService.applyDiscountCode(
                paymentId,
                DiscountCodeRequestJson.Companion.fromDomain(discountCode)
        );
        Function1 mapper = DiscountCodeMapper.INSTANCE;
        Single mapped = source.map(value -> mapDiscountCode(mapper, value));
        Intrinsics.checkNotNullExpressionValue(mapped, "map(...)");
        return mapped;
    }

    @Override
    public Single removeDiscount(String paymentId) {
        Intrinsics.checkNotNullParameter(paymentId, "paymentId");
        // Removal needs only the payment id. The response is mapped to DeleteDiscountCode by the
        // singleton below.
        Single source = torrevexApiService.deleteDiscountCode(paymentId);
        Function1 mapper = DeleteDiscountCodeMapper.INSTANCE;
        Single mapped = source.map(value -> mapDeleteDiscountCode(mapper, value));
        Intrinsics.checkNotNullExpressionValue(mapped, "map(...)");
        return mapped;
    }
}
