/*
 * Use case bound to one id at construction whose Single comes from FavouritesApi.deleteFavourite
 * for that id. Threading is handed to the SingleUseCase superclass through the execution and
 * post-execution arguments.
 */
package banners;

import app.data.api.FavouritesApi;

import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;

import app.usecase2.SingleUseCase;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class GetBannerUseCase extends SingleUseCase {
    private final long id;
    private final FavouritesApi bannersLocalRepository;

    public GetBannerUseCase(long id, FavouritesApi bannersLocalRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
        // The superclass receives the thread arguments before the null checks below run, because
        // Java requires the super call first.
        super(executionThread, postExecutionThread);
        Intrinsics.checkNotNullParameter(bannersLocalRepository, "bannersLocalRepository");
        Intrinsics.checkNotNullParameter(executionThread, "executionThread");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        this.id = id;
        this.bannersLocalRepository = bannersLocalRepository;
    }

    /**
     * A new repository Single is requested on each call, and since id is final every call targets
     * the same favourite.
     */
    @Override
    protected Single createSingle() {
        return this.bannersLocalRepository.deleteFavourite(this.id);
    }
}
