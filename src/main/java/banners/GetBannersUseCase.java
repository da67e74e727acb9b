/*
 * Use case whose Single is FavouritesApi.getFavourites, with scheduling passed to the
 * SingleUseCase superclass through the two thread arguments.
 */
package banners;

import app.data.api.FavouritesApi;

import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;

import app.usecase2.SingleUseCase;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class GetBannersUseCase extends SingleUseCase {
    private final FavouritesApi bannersLocalRepository;

    public GetBannersUseCase(FavouritesApi bannersLocalRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
        super(executionThread, postExecutionThread);
        Intrinsics.checkNotNullParameter(bannersLocalRepository, "bannersLocalRepository");
        Intrinsics.checkNotNullParameter(executionThread, "executionThread");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        this.bannersLocalRepository = bannersLocalRepository;
    }

    /**
     * The repository is asked for its Single only when createSingle runs, not in the constructor.
     */
    @Override
    protected Single createSingle() {
        return this.bannersLocalRepository.getFavourites();
    }
}
