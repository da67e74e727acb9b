/*
 * Declares one Retrofit call that posts a card registration body and emits the parsed response
 * once.
 */
package data.api;

import retrofit2.http.POST;

import io.reactivex.Single;

import pl.torrevex.data.rest.model.RegisterP24PaymentCardRequestJson;
import pl.torrevex.data.rest.model.RegisterP24PaymentCardResponseJson;

public interface P24CardService {
     /**
      * With no leading slash, Retrofit resolves this path relative to the base URL's own path.
      */
     @POST("api/v1/card/pay")
    Single<RegisterP24PaymentCardResponseJson> registerP24Card(
        @retrofit2.http.Body RegisterP24PaymentCardRequestJson registerP24CardPaymentRequestJson
    );
}
