/*
 * Logs the user out through the repository and emits true once the logout Completable finishes; if
 * the logout fails, its error passes through and no true is emitted.
 */
package assets;

import app.data.api.UserApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

import io.reactivex.Single;

public final class LogoutUserUseCase extends SingleUseCase {
   private final UserApi userLocalRepository;

   public LogoutUserUseCase(UserApi userLocalRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
      super(executionThread, postExecutionThread);
      this.userLocalRepository = userLocalRepository;
   }

   @Override
   protected Single createSingle() {
      Single single = this.userLocalRepository.logout().andThen(Single.just(Boolean.TRUE));
      return single;
   }
}
