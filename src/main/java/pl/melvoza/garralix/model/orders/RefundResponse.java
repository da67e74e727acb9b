/*
 * Holds the refunded amount as a string that Gson maps from the refunded_amount key; it is
 * readable only through its getter.
 */
package pl.melvoza.garralix.model.orders;

import com.google.gson.annotations.SerializedName;

public class RefundResponse {

    @SerializedName("refunded_amount")
    private String refundedAmount;

    public String getRefundedAmount() {
        return refundedAmount;
    }

}
