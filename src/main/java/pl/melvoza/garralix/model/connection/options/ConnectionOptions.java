/*
 * Gson model for a connection's extras, plus a bundler that stores it in a Bundle with
 * Parcels.wrap and restores it with Parcels.unwrap under the same key.
 */
package pl.melvoza.garralix.model.connection.options;

import android.os.Bundle;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import h.a;

import java.util.List;

import org.parceler.Parcels;

public class ConnectionOptions {

    /**
     * Public because ConnectionOptions$$Parcelable reads and writes this field directly.
     */
    @SerializedName("extras")
    public List<Extra> extras;

    public List<Extra> getExtras() {
        return extras;
    }

    public static class ConnectionOptionsBundler implements a<ConnectionOptions> {
        @Override
        public ConnectionOptions get(String key, Bundle bundle) {
            return Parcels.unwrap(bundle.getParcelable(key));
        }

        @Override
        public void put(String key, ConnectionOptions value, Bundle bundle) {
            Parcelable wrapped = Parcels.wrap(value);
            bundle.putParcelable(key, wrapped);
        }
    }
}
