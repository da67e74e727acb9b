/*
 * Exposes the local repository's getUserCards Single as a use case, with no remote call, mapping
 * or error handling. The two thread parameters go to the SingleUseCase constructor.
 */
package app.usecase3;

import app.data.api.UserApi;
import app.usecase2.SingleUseCase;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class GetLocalUser extends SingleUseCase {

   private final UserApi localRepository;

   public GetLocalUser(
         UserApi userLocalRepository,
         SingleProvider executionThread,
         SingleFactory postExecutionThread
      ) {
      // Java requires the super call first, so the base class receives the thread parameters
      // before they are null-checked here.
      super(executionThread, postExecutionThread);
      Intrinsics.checkNotNullParameter(userLocalRepository, "userLocalRepository");
      Intrinsics.checkNotNullParameter(executionThread, "executionThread");
      Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
      this.localRepository = userLocalRepository;
   }

   @Override
   protected Single createSingle() {
      Single localUser = this.localRepository.getUserCards();
      return localUser;
   }
}
