/*
 * Wraps one request that applies a coupon code to a payment: the constructor stores the API, the
 * payment id and the code, and createSingle turns them into the Single returned by
 * applyDiscountCode. The two thread providers go straight to SingleUseCase.
 */
package app.payment.usecase;

import kotlin.jvm.internal.Intrinsics;

import app.data.api.DiscountApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

import io.reactivex.Single;

import pl.torrevex.domain.model.DiscountCodeRequest;

public final class CouponCodeUseCase extends SingleUseCase {
    private final String paymentId;
    private final DiscountApi discountCodeRepository;
    private final String couponCode;

    public CouponCodeUseCase(DiscountApi discountCodeRepository, String paymentId, String couponCode, SingleProvider executionThread, SingleFactory postExecutionThread) {
        // A null argument fails here with an exception naming it, before the super call receives
        // the thread providers.
        Intrinsics.checkNotNullParameter(discountCodeRepository, "discountCodeRepository");
        Intrinsics.checkNotNullParameter(paymentId, "paymentId");
        Intrinsics.checkNotNullParameter(couponCode, "couponCode");
        Intrinsics.checkNotNullParameter(executionThread, "executionThread");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        super(executionThread, postExecutionThread);
        this.discountCodeRepository = discountCodeRepository;
        this.paymentId = paymentId;
        this.couponCode = couponCode;
    }

    @Override
    protected Single createSingle() {
        // A new DiscountCodeRequest is built on each call, and every request carries the code
        // captured at construction.
        return this.discountCodeRepository.applyDiscountCode(this.paymentId, new DiscountCodeRequest(this.couponCode));
    }
}
