/*
 * Holds alternative_key_id, blik_code and money_back, all set once by the constructor with no
 * setters. Gson maps each field to its annotated JSON key.
 */
package pl.melvoza.garralix.model.payments;

import com.google.gson.annotations.SerializedName;

public class BlikOneClick {

	/**
	 * The boxed Integer lets the key id be null, and Gson leaves null fields out of its output by
	 * default.
	 */
	@SerializedName("alternative_key_id")
	private Integer alternativeKeyId;

	@SerializedName("blik_code")
	private String blikCode;

	@SerializedName("money_back")
	private boolean moneyBack;

	public BlikOneClick(Integer alternativeKeyId, String blikCode, boolean moneyBack) {
		this.alternativeKeyId = alternativeKeyId;
		this.blikCode = blikCode;
		this.moneyBack = moneyBack;
	}

	public Integer getAlternativeKeyId() {
		return alternativeKeyId;
	}

	public String getBlikCode() {
		return blikCode;
	}

	public boolean isMoneyBack() {
		return moneyBack;
	}
}
