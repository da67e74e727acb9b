/*
 * Request body listing tariff ids, which Gson writes under the JSON key tariff_ids; the list is
 * set through the setter after the no-arg constructor.
 */
package pl.melvoza.garralix.model.connection.options;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExtrasRequest {
    @SerializedName("tariff_ids")
    private List<Integer> tariffIds;

    public ExtrasRequest() {
    }

    public List<Integer> getTariffIds() {
        return tariffIds;
    }

    public void setTariffIds(List<Integer> tariffIds) {
        this.tariffIds = tariffIds;
    }
}
