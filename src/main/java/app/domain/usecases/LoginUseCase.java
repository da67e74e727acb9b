/*
 * Wraps one credential login as a single-shot use case. The constructor rejects null arguments and
 * keeps the login repository and LoginUser. createSingle passes that data to login and returns the
 * repository's Single.
 */
package app.domain.usecases;

import kotlin.jvm.internal.Intrinsics;

import app.data.api.LoginApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

import io.reactivex.Single;

import pl.torrevex.domain.model.LoginUser;

public final class LoginUseCase extends SingleUseCase {
    private final LoginApi authorizationRepository;
    private final LoginUser loginData;

    public LoginUseCase(
            LoginApi authorizationRepository,
            LoginUser loginData,
            SingleProvider executionThread,
            SingleFactory postExecutionThread
    ) {
        // super must run first, so the base gets the scheduling arguments before their null checks
        // run.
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
        // loginData is fixed per instance, so repeated calls all pass the same LoginUser.
        return this.authorizationRepository.login(this.loginData);
    }
}
