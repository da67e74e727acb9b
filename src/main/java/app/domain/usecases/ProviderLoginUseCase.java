/*
 * Wraps a login through an external provider as a single-shot use case. The constructor rejects
 * null arguments and keeps the ProviderAuthApi and the ProviderAuthData. createSingle passes that
 * data to loginWithProvider and returns the resulting Single unchanged. The scheduling arguments
 * only reach the SingleUseCase base.
 */
package app.domain.usecases;

import kotlin.jvm.internal.Intrinsics;

import app.data.api.ProviderAuthApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

import io.reactivex.Single;

import pl.torrevex.domain.model.ProviderAuthData;

public final class ProviderLoginUseCase extends SingleUseCase {
    private final ProviderAuthApi authorizationRepository;
    private final ProviderAuthData loginData;

    public ProviderLoginUseCase(
            ProviderAuthApi authorizationRepository,
            ProviderAuthData loginData,
            SingleProvider executionThread,
            SingleFactory postExecutionThread
    ) {
        // The base gets the scheduling arguments before the null checks below, since super must be
        // the first statement.
        super(executionThread, postExecutionThread);
        Intrinsics.checkNotNullParameter(authorizationRepository, "authorizationRepository");
        Intrinsics.checkNotNullParameter(loginData, "loginData");
        Intrinsics.checkNotNullParameter(executionThread, "executionThread");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        this.authorizationRepository = authorizationRepository;
        this.loginData = loginData;
    }

    @Override
    protected Single createSingle() {
        // The same loginData object is passed on every call, so a second run repeats the same
        // request data.
        return this.authorizationRepository.loginWithProvider(this.loginData);
    }
}
