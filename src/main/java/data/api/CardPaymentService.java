package data.api;

import M8.o_2;
import M8.t_2;

import io.reactivex.Single;

import pl.torrevex.data.rest.model.EServiceNewCardResponseJson;

public interface CardPaymentService {
    /**
     * merchantId is a primitive, so unlike the string values it can never be null.
     */
    @o_2("/payments")
    Single<EServiceNewCardResponseJson> submitCardPayment(
        @t_2("token") String token,
        @t_2("merchantId") long merchantId,
        @t_2("number") String number,
        @t_2("nameOnCard") String nameOnCard,
        @t_2("expiryMonth") String expiryMonth,
        @t_2("expiryYear") String expiryYear,
        @t_2("cardDescription") String cardDescription
    );
}
