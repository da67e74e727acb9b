/*
 * Wraps one Facebook login request as a single-result use case. The FacebookLoginUser given to the
 * constructor is stored, and whenever the superclass asks for its Single it is handed to the login
 * API's loginWithFacebook call. The two thread arguments are only forwarded to the superclass
 * constructor.
 */
package app.domain.usecases;

import kotlin.jvm.internal.Intrinsics;

import app.data.api.LoginApi;

import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;

import app.usecase2.SingleUseCase;

import io.reactivex.Single;

import pl.torrevex.domain.model.FacebookLoginUser;

public final class FacebookLoginUseCase2 extends SingleUseCase {
   private final LoginApi authorizationRepository;
   private final FacebookLoginUser loginData;

   public FacebookLoginUseCase2(LoginApi authorizationRepository, FacebookLoginUser loginData, SingleProvider executionThread, SingleFactory postExecutionThread) {
      // Each argument is null-checked under its parameter name, so a missing dependency fails at
      // construction and not later at subscription.
      Intrinsics.checkNotNullParameter(authorizationRepository, "authorizationRepository");
      Intrinsics.checkNotNullParameter(loginData, "loginData");
      Intrinsics.checkNotNullParameter(executionThread, "executionThread");
      Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
      super(executionThread, postExecutionThread);
      this.authorizationRepository = authorizationRepository;
      this.loginData = loginData;
   }

   @Override
   protected Single createSingle() {
      // The API's Single is returned as is, so its value and errors reach the caller unchanged.
      return this.authorizationRepository.loginWithFacebook(this.loginData);
   }
}
