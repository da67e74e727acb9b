/*
 * Wraps one read of the user profile from the given UserApi as a SingleUseCase. The two thread
 * arguments go to the base class, and createSingle returns the repository's Single as it is.
 */
package assets;

import app.data.api.UserApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

import io.reactivex.Single;

/**
 * Emits the user profile from getUserProfile. GetUserUseCase emits preferences instead.
 */
public final class LocalUserDataUseCase extends SingleUseCase {
   private final UserApi userLocalRepository;

   public LocalUserDataUseCase(UserApi userLocalRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
      super(executionThread, postExecutionThread);
      this.userLocalRepository = userLocalRepository;
   }

   @Override
   protected Single createSingle() {
      return this.userLocalRepository.getUserProfile();
   }
}
