/*
 * Request body holding a single coupon code, serialized by Gson under the key code; the value is
 * fixed at construction.
 */
package pl.melvoza.garralix.model.discountcode;

import com.google.gson.annotations.SerializedName;

public class DiscountCodeRequest {

    @SerializedName("code")
    private String code;

    public DiscountCodeRequest(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
