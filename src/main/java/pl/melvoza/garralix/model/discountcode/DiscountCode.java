/*
 * Gson-mapped response that pairs the payment with the applied coupon; each getter returns null
 * when its JSON key is absent.
 */
package pl.melvoza.garralix.model.discountcode;

import com.google.gson.annotations.SerializedName;

import pl.melvoza.garralix.model.payments.Payment;

public class DiscountCode {

    @SerializedName("payment")
    private Payment payment;
    @SerializedName("coupon")
    private Coupon coupon;

    public Coupon getCoupon() {
        return coupon;
    }

    public Payment getPayment() {
        return payment;
    }
}
