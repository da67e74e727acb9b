/*
 * Wraps one provider-based registration as a single-result use case. The ProviderAuthData passed
 * in is kept and handed to registerWithProvider on ProviderAuthApi whenever the superclass asks
 * for its Single. It depends on ProviderAuthApi rather than LoginApi.
 */
package app.domain.usecases;

import kotlin.jvm.internal.Intrinsics;

import app.data.api.ProviderAuthApi;

import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;

import app.usecase2.SingleUseCase;

import io.reactivex.Single;

import pl.torrevex.domain.model.ProviderAuthData;

public final class SocialRegisterUseCase extends SingleUseCase {
   private final ProviderAuthApi authorizationRepository;
   private final ProviderAuthData registerData;

   public SocialRegisterUseCase(ProviderAuthApi authorizationRepository, ProviderAuthData registerData, SingleProvider executionThread, SingleFactory postExecutionThread) {
      // Each argument is null-checked under its parameter name, so a missing dependency fails at
      // construction and not at subscription.
      Intrinsics.checkNotNullParameter(authorizationRepository, "authorizationRepository");
      Intrinsics.checkNotNullParameter(registerData, "registerData");
      Intrinsics.checkNotNullParameter(executionThread, "executionThread");
      Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
      super(executionThread, postExecutionThread);
      this.authorizationRepository = authorizationRepository;
      this.registerData = registerData;
   }

   @Override
   protected Single createSingle() {
      return this.authorizationRepository.registerWithProvider(this.registerData);
   }
}
