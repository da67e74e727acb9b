/*
 * Rx use case with no parameters of its own. createSingle returns SeatsApi.getSeatMap, and the
 * SingleUseCase base receives the execution and post-execution thread providers.
 */
package app.usecase;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import app.data.api.SeatsApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

public final class GetDiscountsUseCase extends SingleUseCase {
    private final SeatsApi discountRepository;

    public GetDiscountsUseCase(SeatsApi discountRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
        Intrinsics.checkNotNullParameter(discountRepository, "discountRepository");
        Intrinsics.checkNotNullParameter(executionThread, "executionThread");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        super(executionThread, postExecutionThread);
        this.discountRepository = discountRepository;
    }

    @Override
    protected Single createSingle() {
        return this.discountRepository.getSeatMap();
    }
}
