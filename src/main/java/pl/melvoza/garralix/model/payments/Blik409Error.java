/*
 * Gson fills blikAliases from the JSON key alternative_keys and status from status. Either field
 * stays null when its key is absent from the JSON.
 */
package pl.melvoza.garralix.model.payments;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Blik409Error {

	@SerializedName("alternative_keys")
	private List<BlikAlias> blikAliases;

	@SerializedName("status")
	private String status;

	public List<BlikAlias> getBlikAliases() {
		return blikAliases;
	}

	public String getStatus() {
		return status;
	}
}
