/*
 * Rx use case that wraps SeatsApi.getSeatsByCount for one integer id fixed at construction. The
 * execution and post-execution thread providers go to the SingleUseCase base, which handles
 * scheduling.
 */
package app.usecase;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import app.data.api.SeatsApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

public final class GetDiscountByIdUseCase extends SingleUseCase {
    private final SeatsApi discountRepository;
    /**
     * Passed unchanged to getSeatsByCount. There is no range check, so zero or negative values
     * reach the API as given.
     */
    private final int discountId;

    public GetDiscountByIdUseCase(SeatsApi discountRepository, int discountId, SingleProvider executionThread, SingleFactory postExecutionThread) {
        Intrinsics.checkNotNullParameter(discountRepository, "discountRepository");
        Intrinsics.checkNotNullParameter(executionThread, "executionThread");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        super(executionThread, postExecutionThread);
        this.discountRepository = discountRepository;
        this.discountId = discountId;
    }

    @Override
    protected Single createSingle() {
        return this.discountRepository.getSeatsByCount(this.discountId);
    }
}
