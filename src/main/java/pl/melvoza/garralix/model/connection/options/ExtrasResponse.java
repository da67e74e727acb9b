/*
 * Response holding the extras list read by Gson; its Extra is the one imported from
 * pl.torrevex.domain.model, not this package's Extra.
 */
package pl.melvoza.garralix.model.connection.options;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import pl.torrevex.domain.model.Extra;

public class ExtrasResponse {
    @SerializedName("extras")
    List<Extra> extraList;

    public ExtrasResponse() {
    }

    public List<Extra> getExtraList() {
        return extraList;
    }
}
