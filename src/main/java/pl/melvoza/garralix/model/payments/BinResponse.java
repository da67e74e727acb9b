/*
 * Gson maps the JSON key bank_name onto bankName, which the only getter returns.
 */
package pl.melvoza.garralix.model.payments;

import com.google.gson.annotations.SerializedName;

public class BinResponse {

	@SerializedName("bank_name")
	private String bankName;

	public String getBankName() {
		return bankName;
	}
}
