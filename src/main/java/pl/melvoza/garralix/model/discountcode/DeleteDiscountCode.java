/*
 * Gson-mapped response that carries only the payment object found under the JSON key payment.
 */
package pl.melvoza.garralix.model.discountcode;

import com.google.gson.annotations.SerializedName;

import pl.melvoza.garralix.model.payments.Payment;

public class DeleteDiscountCode {

    @SerializedName("payment")
    private Payment payment;

    public Payment getPayment() {
        return payment;
    }
}
