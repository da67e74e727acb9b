package data.api;

import M8.o_2;

import io.reactivex.Single;

import pl.torrevex.data.rest.model.RegisterP24PaymentCardRequestJson;
import pl.torrevex.data.rest.model.RegisterP24PaymentCardResponseJson;

public interface P24CardService {
     /**
      * Unlike the other services' paths, this one has no leading slash.
      */
     @o_2("api/v1/card/pay")
    Single<RegisterP24PaymentCardResponseJson> registerP24Card(
        @M8.a_2 RegisterP24PaymentCardRequestJson registerP24CardPaymentRequestJson
    );
}
