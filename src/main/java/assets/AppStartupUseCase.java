/*
 * Runs the startup sequence as one chain of Singles: refresh the stored user, bring the
 * dictionaries up to date, then decide whether a user is logged in. Each step starts only after
 * the previous one emits, through flatMap, so no step runs ahead of an earlier one. Errors from
 * the refresh, the dictionary sync and the user-id lookup are turned into values so the chain goes
 * on, while an error from loading user cards or saving the user is not caught here and ends the
 * Single. The final emission is a UserValidationResult.
 */
package assets;

import app.data.api.UserApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;
import app.usecase2.UseCase;

import io.reactivex.Single;

import kotlin.text.StringsKt;

import pl.torrevex.domain.model.User;
import pl.torrevex.domain.model.UserValidationResult;

public final class AppStartupUseCase extends SingleUseCase {
   private final UserApi userLocalRepository;
   private final UseCase synchronizeDictionariesUseCase;
   private final UseCase appDataFromAssetsUseCase;

   public AppStartupUseCase(UserApi userLocalRepository, UseCase synchronizeDictionariesUseCase, UseCase appDataFromAssetsUseCase, SingleProvider executionThread, SingleFactory postExecutionThread) {
      super(executionThread, postExecutionThread);
      this.userLocalRepository = userLocalRepository;
      this.synchronizeDictionariesUseCase = synchronizeDictionariesUseCase;
      this.appDataFromAssetsUseCase = appDataFromAssetsUseCase;
   }

   @Override
   protected Single createSingle() {
      // A failed refresh does not stop the startup
      Single single = this.userLocalRepository.refreshUser().toSingle(() -> Boolean.TRUE).onErrorReturn(error -> Boolean.TRUE);
      // The refresh value is ignored; it only makes the dictionary step wait for the refresh to
      // finish.
      Single result = single.flatMap(it -> checkDictionaries());
      return result;
   }

   private final Single checkDictionaries() {
      // A failed sync is mapped to false, so it takes the same path as an unsuccessful one and the
      // bundled data is loaded instead.
      Single single = ((Single) this.synchronizeDictionariesUseCase.execute()).onErrorReturn(error -> Boolean.FALSE);
      // Falls back to the bundled data when the synchronization did not succeed
      Single dictionaries = single.flatMap(it -> {
         Single next;
         if ((Boolean) it) {
            next = Single.just(Boolean.TRUE);
         } else {
            next = (Single) this.appDataFromAssetsUseCase.execute();
         }
         return next;
      });
      Single result = dictionaries.flatMap(it -> syncDictionaries());
      return result;
   }

   private final Single syncDictionaries() {
      // An error here counts as false, so the chain emits USER_LOGOUT without reading the user
      // cards.
      Single single = this.userLocalRepository.getUserId().onErrorReturn(error -> Boolean.FALSE);
      Single result = single.flatMap(it -> {
         Single next;
         if ((Boolean) it) {
            next = validateCurrentUser();
         } else {
            next = Single.just(UserValidationResult.USER_LOGOUT);
         }
         return next;
      });
      return result;
   }

   private final Single validateCurrentUser() {
      Single single = this.userLocalRepository.getUserCards();
      Single result = single.flatMap(it -> {
         User user = (User) it;
         // With a blank email the result is USER_LOGOUT and nothing is saved; otherwise the user
         // is saved first, and the validation result is emitted only after the save completes.
         return StringsKt.isBlank(user.getEmail()) ? Single.just(UserValidationResult.USER_LOGOUT)
               : this.userLocalRepository.saveUser(user).andThen(validateUser(user));
      });
      return result;
   }

   /**
    * Maps a null user to USER_LOGOUT, a user whose isCorrect is true to USER_LOGIN, and any other
    * user to USER_DATA_INCOMPLETE.
    */
   private final Single validateUser(User user) {
      Single single;
      if (user == null) {
         single = Single.just(UserValidationResult.USER_LOGOUT);
      } else if (user.isCorrect()) {
         single = Single.just(UserValidationResult.USER_LOGIN);
      } else {
         single = Single.just(UserValidationResult.USER_DATA_INCOMPLETE);
      }

      return single;
   }
}
