/*
 * Gson model holding the list of station ids from the station_ids key. It also carries an Icepick
 * Bundler that saves the model into a Bundle and restores it from there through Parcels.wrap and
 * Parcels.unwrap under a given key.
 */
package pl.melvoza.garralix.model.specialevent.basic;

import android.os.Bundle;

import com.google.gson.annotations.SerializedName;

import icepick.Bundler;

import java.util.List;

import org.parceler.Parcels;

public class SpecialEventStations {

    @SerializedName("station_ids")
    private List<Long> stationIds;

    public List<Long> getStationIds() {
        // Null when the key is absent, and also after a parcel round trip.
        return stationIds;
    }

    public static class SpecialEventStationsBundler implements Bundler<SpecialEventStations> {
        @Override
        public SpecialEventStations get(String key, Bundle bundle) {
            return Parcels.unwrap(bundle.getParcelable(key));
        }

        @Override
        public void put(String key, SpecialEventStations value, Bundle bundle) {
            bundle.putParcelable(key, Parcels.wrap(value));
        }
    }
}
