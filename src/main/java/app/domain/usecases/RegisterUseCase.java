/*
 * Wraps one registration request as a single-result use case. The RegisterUser given to the
 * constructor is stored, and whenever the superclass asks for its Single it is passed to the login
 * API's register call. The two thread arguments are only forwarded to the superclass constructor.
 */
package app.domain.usecases;

import kotlin.jvm.internal.Intrinsics;

import app.data.api.LoginApi;

import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;

import app.usecase2.SingleUseCase;

import io.reactivex.Single;

import pl.torrevex.domain.model.RegisterUser;

public final class RegisterUseCase extends SingleUseCase {
   private final LoginApi authorizationRepository;
   private final RegisterUser registerUser;

   public RegisterUseCase(LoginApi authorizationRepository, RegisterUser registerUser, SingleProvider executionThread, SingleFactory postExecutionThread) {
      Intrinsics.checkNotNullParameter(authorizationRepository, "authorizationRepository");
      Intrinsics.checkNotNullParameter(registerUser, "registerUser");
      Intrinsics.checkNotNullParameter(executionThread, "executionThread");
      Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
      super(executionThread, postExecutionThread);
      this.authorizationRepository = authorizationRepository;
      this.registerUser = registerUser;
   }

   @Override
   protected Single createSingle() {
      // The Single from register is returned unchanged, so its value and errors reach the caller
      // without mapping.
      return this.authorizationRepository.register(this.registerUser);
   }
}
