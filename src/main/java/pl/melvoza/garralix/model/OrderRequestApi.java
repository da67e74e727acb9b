/*
 * Request body with one order id, which Gson writes under the JSON key order_id; the value is
 * fixed at construction.
 */
package pl.melvoza.garralix.model;

import com.google.gson.annotations.SerializedName;

public class OrderRequestApi {
    @SerializedName("order_id")
    private final int orderId;

    public OrderRequestApi(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderId() {
        return orderId;
    }
}
