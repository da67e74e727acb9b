/*
 * Declares auth token calls: ApiTokens and the access token are read synchronously, while saving,
 * loading and clearing return RxJava types.
 */
package app.data.api;

import io.reactivex.Completable;
import io.reactivex.Single;

import pl.torrevex.domain.model.AccessToken;
import pl.torrevex.domain.model.ApiTokens;

public interface AuthApi {
   ApiTokens getApiTokens();

   Completable saveTokens(ApiTokens tokens);

   Single loadTokens();

   Single clear();

   String getAccessToken();

   Completable saveAccessToken(AccessToken accessToken);
}
