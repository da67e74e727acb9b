/*
 * Holds one option of a special event as parsed by Gson, with catchphrase, description and type
 * bound to their JSON keys and the selection state inherited from SelectableModel. The nested
 * helper puts an option into a Bundle with Parcels.wrap and takes it back with Parcels.unwrap
 * under the same key.
 */
package pl.melvoza.garralix.model.specialevent.basic;

import android.os.Bundle;

import com.google.gson.annotations.SerializedName;

import h.a;

import app.data.model.common.SelectableModel;

import org.parceler.Parcels;

public class SpecialEventOption extends SelectableModel {

    @SerializedName("catchphrase")
    private String catchphrase;
    @SerializedName("description")
    private String description;
    @SerializedName("type")
    private String type;

    public String getCatchphrase() {
        return catchphrase;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public static class SpecialEventOptionBundler implements a<SpecialEventOption> {
        @Override
        public SpecialEventOption get(String key, Bundle bundle) {
            return Parcels.unwrap(bundle.getParcelable(key));
        }

        @Override
        public void put(String key, SpecialEventOption value, Bundle bundle) {
            bundle.putParcelable(key, Parcels.wrap(value));
        }
    }
}
