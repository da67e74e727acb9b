/*
 * Declares user account calls; profile, settings, cards, preferences and id return RxJava Single,
 * while the email lookup, logout, birth date update, deletion, refresh and save return Completable
 * with no value.
 */
package app.data.api;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Calendar;

import pl.torrevex.domain.model.User;

public interface UserApi {
   Completable getUserByEmail(String email);

   Single getUserProfile();

   Single loadUserSettings();

   Completable logout();

   Completable updateBirthDate(Calendar birthDate);

   Completable deleteAccount();

   Completable refreshUser();

   Completable saveUser(User user);

   Single getUserCards();

   Single getUserPreferences();

   Single getUserId();
}
