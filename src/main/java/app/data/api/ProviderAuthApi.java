/*
 * Declares login and registration through an external provider; both take ProviderAuthData and
 * return an RxJava Single.
 */
package app.data.api;

import io.reactivex.Single;

import pl.torrevex.domain.model.ProviderAuthData;

public interface ProviderAuthApi {
   Single loginWithProvider(ProviderAuthData authData);

   Single registerWithProvider(ProviderAuthData authData);
}
