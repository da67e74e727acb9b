/*
 * Gson fills orderIds from order_ids. The field is package-private, so PaymentResponse$$Parcelable
 * can set it directly.
 */
package pl.melvoza.garralix.model.payments;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentResponse {

	@SerializedName("order_ids")
	List<Integer> orderIds;

	public List<Integer> getOrderIds() {
		return orderIds;
	}
}
