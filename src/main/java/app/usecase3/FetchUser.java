/*
 * Builds the Single that refreshes the user. It fetches the details remotely, saves them through
 * the local repository and then emits that repository's getUserCards result. An error from any of
 * these steps reaches ErrorMapper. ErrorMapper re-raises a 401 and answers anything else with a
 * fresh local read. The Lambda subclasses reach the private local repository through the static
 * accessor. The static invoke helpers adapt those Lambda objects to the Rx operator functions.
 */
package app.usecase3;

import app.data.api.UserApi;
import app.data.api.UserUpdateApi;
import app.usecase2.SingleUseCase;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import pl.torrevex.domain.model.User;

import retrofit2.HttpException;

/**
 * A use case to fetch the user details from remote
 */
public final class FetchUser extends SingleUseCase {

   private final UserUpdateApi remoteRepository;

   private final UserApi localRepository;

   public FetchUser(
      UserUpdateApi userRemoteRepository,
      UserApi userLocalRepository,
      SingleProvider executionThread,
      SingleFactory postExecutionThread) {
      super(executionThread, postExecutionThread);
      Intrinsics.checkNotNullParameter(userRemoteRepository, "userRemoteRepository");
      Intrinsics.checkNotNullParameter(userLocalRepository, "userLocalRepository");
      Intrinsics.checkNotNullParameter(executionThread, "executionThread");
      Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
      this.remoteRepository = userRemoteRepository;
      this.localRepository = userLocalRepository;
   }

   @Override
   protected Single createSingle() {
      // Only the start of the chain: the saving and the fallback are attached below.
      Single remoteUser = this.remoteRepository.getUserDetails();

      final class SaveUserMapper extends Lambda implements Function1 {
         SaveUserMapper() {
            super(1);
         }

         public final SingleSource invoke(User it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // andThen starts the local read only after saveUser completes, so the emitted value
            // reflects the user just saved. A failed save skips the read and goes to the error
            // handling.
            return FetchUser.access$getLocalRepository$p(FetchUser.this).saveUser(it)
                  .andThen(FetchUser.access$getLocalRepository$p(FetchUser.this).getUserCards());
         }

         @Override
         public Object invoke(Object o) {
            return invoke((User) o);
         }
      }
      final Function1 userMapper = new SaveUserMapper();
      Single savedUser = remoteUser.flatMap(p1 -> invokeUserMapper(userMapper, p1));

      final class ErrorMapper extends Lambda implements Function1 {
         ErrorMapper() {
            super(1);
         }

         public final SingleSource invoke(Throwable it) {
            Intrinsics.checkNotNullParameter(it, "it");
            HttpException httpException = it instanceof HttpException ? (HttpException) it : null;
            // an unauthorized response is passed on, other errors fall back to the stored user
            if (httpException != null && httpException.code() == 401) {
               // rethrow never returns. Declaring a RuntimeException return lets this throw
               // statement compile while the original throwable propagates unwrapped.
               throw rethrow(it);
            }
            return FetchUser.access$getLocalRepository$p(FetchUser.this).getUserCards();
         }

         @Override
         public Object invoke(Object o) {
            return invoke((Throwable) o);
         }

         @SuppressWarnings("unchecked")
         private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to a type variable is erased, so the throwable is thrown as is, with no
            // checked-exception wrapping.
            throw (T) thrown;
         }
      }
      final Function1 errorMapper = new ErrorMapper();
      // The fallback covers errors from the remote fetch, the save and the first local read. An
      // error from the fallback read itself is not caught again.
      Single result = savedUser.onErrorResumeNext(p1 -> invokeErrorMapper(errorMapper, p1));

      Intrinsics.checkNotNullExpressionValue(result, "onErrorResumeNext(...)");
      return result;
   }

   /**
    * Static accessor that lets the inner Lambda classes read the private field.
    */
   public static final UserApi access$getLocalRepository$p(FetchUser $this) {
      return $this.localRepository;
   }

   /**
    * Rejects a null element, then calls the function and casts its result to the SingleSource that
    * flatMap expects.
    */
   private static final SingleSource invokeUserMapper(
      Function1 mapper, Object p1) {
      Intrinsics.checkNotNullParameter(mapper, "$tmp0");
      Intrinsics.checkNotNullParameter(p1, "p0");
      return (SingleSource) mapper.invoke(p1);
   }

   private static final SingleSource invokeErrorMapper
      (Function1 mapper, Object p1) {
      Intrinsics.checkNotNullParameter(mapper, "$tmp0");
      Intrinsics.checkNotNullParameter(p1, "p0");
      return (SingleSource) mapper.invoke(p1);
   }
}
