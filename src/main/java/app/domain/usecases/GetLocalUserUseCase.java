/*
 * Exposes the user repository's getUserId Single as a use case. The constructor null-checks its
 * arguments and passes the two scheduling ones to the SingleUseCase base.
 */
package app.domain.usecases;

import kotlin.jvm.internal.Intrinsics;

import app.data.api.UserApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

import io.reactivex.Single;

public final class GetLocalUserUseCase extends SingleUseCase {
    private final UserApi userLocalRepository;

    public GetLocalUserUseCase(
            UserApi userLocalRepository,
            SingleProvider executionThread,
            SingleFactory postExecutionThread
    ) {
        // The base gets the scheduling arguments before they are null-checked, because super must
        // come first.
        super(executionThread, postExecutionThread);
        Intrinsics.checkNotNullParameter(userLocalRepository, "userLocalRepository");
        Intrinsics.checkNotNullParameter(executionThread, "executionThread");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        this.userLocalRepository = userLocalRepository;
    }

    @Override
    protected Single createSingle() {
        // Takes no input, so every call asks the same repository for getUserId and returns its
        // Single unchanged.
        return this.userLocalRepository.getUserId();
    }
}
