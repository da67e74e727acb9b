/*
 * Carries a blik_code string and a money_back flag that Gson maps to those JSON keys. Both are set
 * once in the constructor, and no setter changes them afterwards.
 */
package pl.melvoza.garralix.model.payments;

import com.google.gson.annotations.SerializedName;

public class BlikCode {

	@SerializedName("blik_code")
	private String blikCode;

	@SerializedName("money_back")
	private boolean moneyBack;

	public BlikCode(String blikCode, boolean moneyBack) {
		this.blikCode = blikCode;
		this.moneyBack = moneyBack;
	}

	public String getBlikCode() {
		return blikCode;
	}

	public boolean isMoneyBack() {
		return moneyBack;
	}
}
