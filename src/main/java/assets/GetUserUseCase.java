/*
 * Exposes the repository's user preferences as a use case; the two scheduler arguments are only
 * passed on to SingleUseCase.
 */
package assets;

import app.data.api.UserApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

import io.reactivex.Single;

public final class GetUserUseCase extends SingleUseCase {
   private final UserApi userLocalRepository;

   public GetUserUseCase(UserApi userLocalRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
      super(executionThread, postExecutionThread);
      this.userLocalRepository = userLocalRepository;
   }

   @Override
   protected Single createSingle() {
      return this.userLocalRepository.getUserPreferences();
   }
}
