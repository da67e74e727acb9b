/*
 * Declares one Retrofit call that posts a card payment to /payments. It passes the token, the
 * merchant id and the card fields as request parameters, then emits the parsed response once or an
 * error.
 */
package data.api;

import retrofit2.http.POST;
import retrofit2.http.Query;

import io.reactivex.Single;

import pl.torrevex.data.rest.model.EServiceNewCardResponseJson;

public interface CardPaymentService {
    /**
     * The leading slash makes this path replace any path on the base URL instead of being appended
     * to it.
     */
    @POST("/payments")
    Single<EServiceNewCardResponseJson> submitCardPayment(
        @Query("token") String token,
        @Query("merchantId") long merchantId,
        @Query("number") String number,
        @Query("nameOnCard") String nameOnCard,
        @Query("expiryMonth") String expiryMonth,
        @Query("expiryYear") String expiryYear,
        @Query("cardDescription") String cardDescription
    );
}
