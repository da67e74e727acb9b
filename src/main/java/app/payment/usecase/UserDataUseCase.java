/*
 * Wraps UserUpdateApi.getUserRegions as a SingleUseCase with no parameters; the constructor stores
 * the API and hands the two thread providers to SingleUseCase.
 */
package app.payment.usecase;

import kotlin.jvm.internal.Intrinsics;

import app.data.api.UserUpdateApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

import io.reactivex.Single;

public final class UserDataUseCase extends SingleUseCase {
    private final UserUpdateApi userRemoteRepository;

    public UserDataUseCase(UserUpdateApi userRemoteRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
        // A null dependency fails here with an exception naming it.
        Intrinsics.checkNotNullParameter(userRemoteRepository, "userRemoteRepository");
        Intrinsics.checkNotNullParameter(executionThread, "executionThread");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        super(executionThread, postExecutionThread);
        this.userRemoteRepository = userRemoteRepository;
    }

    @Override
    protected Single createSingle() {
        // The API's Single is returned as it is, so its errors pass through unchanged.
        return this.userRemoteRepository.getUserRegions();
    }
}
