package app.usecase3;

import app.data.api.UserApi;
import app.data.api.UserUpdateApi;
import app.usecase2.SingleUseCase;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;

import L4.m_2;
import L4.n_2;

import K4.l_2;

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
      m_2.g(userRemoteRepository, "userRemoteRepository");
      m_2.g(userLocalRepository, "userLocalRepository");
      m_2.g(executionThread, "executionThread");
      m_2.g(postExecutionThread, "postExecutionThread");
      this.remoteRepository = userRemoteRepository;
      this.localRepository = userLocalRepository;
   }

   @Override
   protected Single createSingle() {
      // On success the chain fetches remotely, saves locally, then emits what getUserCards gives
      // rather than the remote user itself.
      Single remoteUser = this.remoteRepository.getUserDetails();

      final class SaveUserMapper extends n_2 implements l_2 {
         SaveUserMapper() {
            super(1);
         }

         public final SingleSource invoke(User it) {
            m_2.g(it, "it");
            return FetchUser.access$getLocalRepository$p(FetchUser.this).saveUser(it)
                  .f(FetchUser.access$getLocalRepository$p(FetchUser.this).getUserCards());
         }

         @Override
         public Object m(Object o) {
            return invoke((User) o);
         }
      }
      final l_2 userMapper = new SaveUserMapper();
      Single savedUser = remoteUser.flatMap(p1 -> invokeUserMapper(userMapper, p1));

      final class ErrorMapper extends n_2 implements l_2 {
         ErrorMapper() {
            super(1);
         }

         public final SingleSource invoke(Throwable it) {
            m_2.g(it, "it");
            // Only an HttpException with code 401 is treated apart; all other errors resume from
            // the local data.
            HttpException httpException = it instanceof HttpException ? (HttpException) it : null;
            // an unauthorized response is passed on, other errors fall back to the stored user
            if (httpException != null && httpException.code() == 401) {
               // Throwing from the resume function makes the returned Single fail instead of
               // resuming. rethrow lets any Throwable pass without declaring it.
               throw rethrow(it);
            }
            return FetchUser.access$getLocalRepository$p(FetchUser.this).getUserCards();
         }

         @Override
         public Object m(Object o) {
            return invoke((Throwable) o);
         }

         @SuppressWarnings("unchecked")
         private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
         }
      }
      final l_2 errorMapper = new ErrorMapper();
      // onErrorResumeNext covers both the remote fetch and the save, so a failed save also falls
      // back to the stored data.
      Single result = savedUser.onErrorResumeNext(p1 -> invokeErrorMapper(errorMapper, p1));

      m_2.f(result, "onErrorResumeNext(...)");
      return result;
   }

   /**
    * Static accessor that lets the local mapper classes reach localRepository.
    */
   public static final UserApi access$getLocalRepository$p(FetchUser $this) {
      return $this.localRepository;
   }

   /**
    * The mapper must return a SingleSource, or the cast throws ClassCastException.
    */
   private static final SingleSource invokeUserMapper(
      l_2 mapper, Object p1) {
      m_2.g(mapper, "$tmp0");
      m_2.g(p1, "p0");
      return (SingleSource) mapper.m(p1);
   }

   private static final SingleSource invokeErrorMapper
      (l_2 mapper, Object p1) {
      m_2.g(mapper, "$tmp0");
      m_2.g(p1, "p0");
      return (SingleSource) mapper.m(p1);
   }
}
