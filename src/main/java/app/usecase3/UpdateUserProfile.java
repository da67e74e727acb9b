/*
 * Runs a three-step chain. It sends the update remotely, then fetches fresh user details remotely,
 * then saves that user locally and emits it. No step adds error handling, so an error anywhere
 * ends the chain with that error. For example, a failed local save fails the result even after the
 * remote update succeeded. The inner Lambda classes reach the private repositories through the
 * static accessors.
 */
package app.usecase3;

import app.data.api.UserApi;
import app.data.api.UserUpdateApi;
import app.usecase2.SingleUseCase;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import pl.torrevex.domain.model.UpdateUser;
import pl.torrevex.domain.model.User;

/**
 * A use case for update profile details
    in remote and local.
 */
public final class UpdateUserProfile extends SingleUseCase {

   private final UpdateUser updateUser;

   private final UserUpdateApi remoteRepository;

   private final UserApi localRepository;

   public UpdateUserProfile(
      UpdateUser updateUser,
      UserUpdateApi userRemoteRepository,
      UserApi userLocalRepository,
      SingleProvider executionThread,
      SingleFactory postExecutionThread) {
      super(executionThread, postExecutionThread);
      Intrinsics.checkNotNullParameter(updateUser, "updateUser");
      Intrinsics.checkNotNullParameter(userRemoteRepository, "userRemoteRepository");
      Intrinsics.checkNotNullParameter(userLocalRepository, "userLocalRepository");
      Intrinsics.checkNotNullParameter(executionThread, "executionThread");
      Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
      this.updateUser = updateUser;
      this.remoteRepository = userRemoteRepository;
      this.localRepository = userLocalRepository;
   }

   @Override
   protected Single createSingle() {
      Single updated = this.remoteRepository.updateUser(this.updateUser);

      final class ReloadUserMapper extends Lambda implements Function1 {
         ReloadUserMapper() {
            super(1);
         }

         public final SingleSource invoke(Boolean it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // The Boolean is only checked for null. True and false both lead to the reload.
            return UpdateUserProfile.access$getRemoteRepository$p(UpdateUserProfile.this).getUserDetails();
         }

         @Override
         public Object invoke(Object o) {
            return invoke((Boolean) o);
         }
      }
      final Function1 reloadMapper = new ReloadUserMapper();

      Single reloadedUser = updated.flatMap(
         p1 -> invokeFirstMapper(reloadMapper, p1)
      );

      final class StoreUserMapper extends Lambda implements Function1 {
         StoreUserMapper() {
            super(1);
         }

         public final SingleSource invoke(User it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // andThen emits the user only after saveUser completes. The emitted user is the remote
            // copy, not one re-read from the local store.
            return UpdateUserProfile.access$getLocalRepository$p(UpdateUserProfile.this).saveUser(it)
                  .andThen(Single.just(it));
         }

         @Override
         public Object invoke(Object o) {
            return invoke((User) o);
         }
      }
      final Function1 storeMapper = new StoreUserMapper();

      // The second flatMap waits for the reload, so the save always uses the freshest remote
      // details.
      Single result = reloadedUser.flatMap(
         p1 -> invokeSecondMapper(storeMapper, p1)
      );
      Intrinsics.checkNotNullExpressionValue(result, "flatMap(...)");
      return result;
   }

   /**
    * Static accessors that let the inner Lambda classes read the private repository fields.
    */
   public static final UserApi access$getLocalRepository$p(UpdateUserProfile $this) {
      return $this.localRepository;
   }

   public static final UserUpdateApi access$getRemoteRepository$p(UpdateUserProfile $this) {
      return $this.remoteRepository;
   }

   /**
    * Both helpers reject a null element and cast the function's result to the SingleSource that
    * flatMap expects.
    */
   private static final SingleSource invokeFirstMapper
      (Function1 mapper, Object p1) {
      Intrinsics.checkNotNullParameter(mapper, "$tmp0");
      Intrinsics.checkNotNullParameter(p1, "p0");
      return (SingleSource) mapper.invoke(p1);
   }

   private static final SingleSource invokeSecondMapper
      (Function1 mapper, Object p1) {
      Intrinsics.checkNotNullParameter(mapper, "$tmp0");
      Intrinsics.checkNotNullParameter(p1, "p0");
      return (SingleSource) mapper.invoke(p1);
   }
}
