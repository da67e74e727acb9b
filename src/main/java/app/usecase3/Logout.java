/*
 * Runs two steps in order. LogoutMapper turns the remote step's emitted string into
 * logoutAndReturnName(message). That method executes the injected use case and maps its value to
 * the same string through ConstantFunction, while onErrorReturn does the same for its errors. The
 * injected use case is executed only inside flatMap, so it runs only after the remote step emits.
 */
package app.usecase3;

import app.data.api.UserUpdateApi;
import app.usecase2.SingleUseCase;
import app.usecase2.UseCase;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Single;
import io.reactivex.SingleSource;

/**
 * A use case that deactivates the account remotely, then runs the logout use case
 * and emits the remote message, also when that use case fails.
 */
public final class Logout extends SingleUseCase {

   private final UserUpdateApi remoteRepository;

   /**
    * Executed only from logoutAndReturnName, once for each message the remote step emits.
    */
   private final UseCase logout;

   public Logout(
      UserUpdateApi userRemoteRepository,
      UseCase logoutUseCase,
      SingleProvider executionThread,
      SingleFactory postExecutionThread) {
      super(executionThread, postExecutionThread);
      Intrinsics.checkNotNullParameter(userRemoteRepository, "userRemoteRepository");
      Intrinsics.checkNotNullParameter(logoutUseCase, "logoutUseCase");
      Intrinsics.checkNotNullParameter(executionThread, "executionThread");
      Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
      this.remoteRepository = userRemoteRepository;
      this.logout = logoutUseCase;
   }

   @Override
   protected Single createSingle() {
      // An error from the remote deactivation fails the whole result, and the logout use case then never
      // runs.
      Single remoteMessage = this.remoteRepository.getUserDocuments();

      final class LogoutMapper extends Lambda implements Function1 {
         LogoutMapper() {
            super(1);
         }

         public final SingleSource invoke(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // The accessor lets this inner class call the private logoutAndReturnName.
            return Logout.access$logoutWith(Logout.this, it);
         }

         @Override
         public Object invoke(Object o) {
            return invoke((String) o);
         }
      }
      final Function1 mapper = new LogoutMapper();
      Single result = remoteMessage.flatMap(p1 -> invokeMapper(mapper, p1));

      Intrinsics.checkNotNullExpressionValue(result, "flatMap(...)");
      return result;
   }

   public static final Single access$logoutWith(Logout $this, String message) {
      return $this.logoutAndReturnName(message);
   }

   /**
    * Rejects a null message, then casts the function's result to the SingleSource that flatMap
    * expects.
    */
   private static final SingleSource invokeMapper(Function1 mapper, Object p1) {
      Intrinsics.checkNotNullParameter(mapper, "$tmp0");
      Intrinsics.checkNotNullParameter(p1, "p0");
      return (SingleSource) mapper.invoke(p1);
   }

   private final Single logoutAndReturnName(String message) {
      // If execute() returns something other than a Single, the cast throws at once, and
      // onErrorReturn does not cover that failure.
      Single logoutResult = (Single) this.logout.execute();
      final Function1 mapper = new ConstantFunction(message);
      // ConstantFunction casts the logout value to Boolean. A non-Boolean value throws inside map,
      // and onErrorReturn turns that error into the message as well.
      Single result = logoutResult.map(p1 -> invokeStringMapper(mapper, p1))
            .onErrorReturn(error -> keepMessage(message, (Throwable) error));
      Intrinsics.checkNotNullExpressionValue(result, "onErrorReturn(...)");
      return result;
   }

   private static final String invokeStringMapper
      (Function1 mapper, Object p1) {
      Intrinsics.checkNotNullParameter(mapper, "$tmp0");
      Intrinsics.checkNotNullParameter(p1, "p0");
      return (String) mapper.invoke(p1);
   }

   /**
    * The error is dropped without being logged, and the caller sees only the message.
    */
   private static final String keepMessage(String message, Throwable it) {
      Intrinsics.checkNotNullParameter(message, "$message");
      Intrinsics.checkNotNullParameter(it, "it");
      return message;
   }
}
