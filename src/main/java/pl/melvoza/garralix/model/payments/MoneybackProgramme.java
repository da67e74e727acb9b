/*
 * Gson sets programmeActive from the JSON key programme_active, and a missing key leaves it false.
 */
package pl.melvoza.garralix.model.payments;

import com.google.gson.annotations.SerializedName;

public class MoneybackProgramme {

	@SerializedName("programme_active")
	private boolean programmeActive;

	public boolean isProgrammeActive() {
		return programmeActive;
	}
}
