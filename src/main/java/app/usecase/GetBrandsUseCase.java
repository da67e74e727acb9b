/*
 * Rx use case whose Single comes from SavedConnectionsApi.getSavedConnections. Scheduling is left
 * to SingleUseCase, which receives the execution and post-execution thread providers through the
 * constructor.
 */
package app.usecase;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import app.data.api.SavedConnectionsApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

public final class GetBrandsUseCase extends SingleUseCase {
    private final SavedConnectionsApi brandRepository;

    public GetBrandsUseCase(SavedConnectionsApi brandRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
        Intrinsics.checkNotNullParameter(brandRepository, "brandRepository");
        Intrinsics.checkNotNullParameter(executionThread, "executionThread");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        super(executionThread, postExecutionThread);
        this.brandRepository = brandRepository;
    }

    @Override
    protected Single createSingle() {
        return this.brandRepository.getSavedConnections();
    }
}
