/*
 * Builds a Single that calls removeDiscount on DiscountApi for the payment id given at
 * construction; unlike CouponCodeUseCase it takes no code. The thread providers are passed to
 * SingleUseCase unchanged.
 */
package app.payment.usecase;

import kotlin.jvm.internal.Intrinsics;

import app.data.api.DiscountApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

import io.reactivex.Single;

public final class DiscountCodeUseCase extends SingleUseCase {
    private final String paymentId;
    private final DiscountApi discountCodeRepository;

    public DiscountCodeUseCase(DiscountApi discountCodeRepository, String paymentId, SingleProvider executionThread, SingleFactory postExecutionThread) {
        // Null arguments are rejected up front with an exception naming the parameter.
        Intrinsics.checkNotNullParameter(discountCodeRepository, "discountCodeRepository");
        Intrinsics.checkNotNullParameter(paymentId, "paymentId");
        Intrinsics.checkNotNullParameter(executionThread, "executionThread");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        super(executionThread, postExecutionThread);
        this.discountCodeRepository = discountCodeRepository;
        this.paymentId = paymentId;
    }

    @Override
    protected Single createSingle() {
        // Each call asks the API again; nothing is cached here.
        return this.discountCodeRepository.removeDiscount(this.paymentId);
    }
}
