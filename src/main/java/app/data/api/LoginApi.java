/*
 * Declares sign-in and registration calls as RxJava Single, taking credentials, a token or a
 * provider account user; saveProviderToken alone is a Completable and yields no value.
 */
package app.data.api;

import io.reactivex.Completable;
import io.reactivex.Single;

import pl.torrevex.domain.model.FacebookLoginUser;
import pl.torrevex.domain.model.LoginUser;
import pl.torrevex.domain.model.MainProviderToken;
import pl.torrevex.domain.model.RegisterUser;

public interface LoginApi {
   Single login(LoginUser user);

   Single getLoginToken(String token);

   Completable saveProviderToken(MainProviderToken token);

   Single loginWithFacebook(FacebookLoginUser user);

   Single register(RegisterUser user);

   Single registerWithFacebook(FacebookLoginUser user);
}
