/*
 * Holds a discount coupon as read from JSON by Gson, which maps snake_case keys such as
 * is_affiliate onto the fields. Percentage and sum stay as strings, so any numeric parsing is left
 * to callers.
 */
package pl.melvoza.garralix.model.discountcode;

import com.google.gson.annotations.SerializedName;

public class Coupon {

    @SerializedName("is_affiliate")
    private boolean isAffiliate;
    @SerializedName("code")
    private String code;
    @SerializedName("percentage")
    private String percentage;
    @SerializedName("sum")
    private String sum;

    public String getCode() {
        return code;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getSum() {
        return sum;
    }

    public boolean isAffiliate() {
        return isAffiliate;
    }
}
