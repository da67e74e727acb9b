/*
 * Gson maps each JSON key named in the annotations onto a private field here, and the class
 * exposes only getters. Payment$$Parcelable uses the no-argument constructor and then injects the
 * same fields by name.
 */
package pl.melvoza.garralix.model.payments;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payment {

	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("id")
	private Integer id;

	/**
	 * The list and its elements may be null, and Payment$$Parcelable keeps both kinds of null when
	 * it parcels them.
	 */
	@SerializedName("order_ids")
	private List<Integer> orderIds;

	@SerializedName("paid_at")
	private String paidAt;

	@SerializedName("payment_decline_reason")
	private String paymentDeclineReason;

	@SerializedName("status")
	private String status;

	@SerializedName("sum")
	private String sum;

	public Payment() {
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public Integer getId() {
		return id;
	}

	public List<Integer> getOrderIds() {
		return orderIds;
	}

	public String getPaidAt() {
		return paidAt;
	}

	public String getPaymentDeclineReason() {
		return paymentDeclineReason;
	}

	public String getStatus() {
		return status;
	}

	public String getSum() {
		return sum;
	}
}
