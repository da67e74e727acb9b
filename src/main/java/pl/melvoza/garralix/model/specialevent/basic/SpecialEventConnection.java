/*
 * Holds one connection of a special event as parsed by Gson, with each field bound to the JSON key
 * in its SerializedName and read through getters only. The selection state comes from
 * SelectableModel. Two nested helpers store a single connection, or a list of them, in an Android
 * Bundle by wrapping the value with Parcels.wrap under a key and restoring it with Parcels.unwrap.
 */
package pl.melvoza.garralix.model.specialevent.basic;

import android.os.Bundle;

import com.google.gson.annotations.SerializedName;

import h.a;

import java.util.List;

import app.data.model.common.SelectableModel;

import org.parceler.Parcels;

/**
 * Has no setters for its JSON fields, so their values come only from deserialization.
 */
public class SpecialEventConnection extends SelectableModel {

    @SerializedName("arrival")
    private String arrival;
    @SerializedName("departure")
    private String departure;
    @SerializedName("end_station")
    private String endStation;
    /**
     * Boolean rather than boolean, so a missing fully_booked key stays null; callers that unbox it
     * must check for null first.
     */
    @SerializedName("fully_booked")
    private Boolean fullyBooked;
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("start_station")
    private String startStation;
    /**
     * Long and Integer ids also stay null when their keys are absent.
     */
    @SerializedName("train_id")
    private Long trainId;
    @SerializedName("travel_time")
    private String travelTime;

    public String getArrival() {
        return arrival;
    }

    public String getDeparture() {
        return departure;
    }

    public String getEndStation() {
        return endStation;
    }

    public Boolean getFullyBooked() {
        return fullyBooked;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartStation() {
        return startStation;
    }

    public Long getTrainId() {
        return trainId;
    }

    public String getTravelTime() {
        return travelTime;
    }

    public static class SpecialEventConnectionBundler implements a<SpecialEventConnection> {

        /**
         * Returns what Parcels.unwrap yields for the Parcelable under key; key must have been
         * filled by put, or the unchecked result is not a connection.
         */
        @Override
        public SpecialEventConnection get(String key, Bundle bundle) {
            return Parcels.unwrap(bundle.getParcelable(key));
        }

        @Override
        public void put(String key, SpecialEventConnection value, Bundle bundle) {
            bundle.putParcelable(key, Parcels.wrap(value));
        }
    }

    /**
     * Wraps the whole list as one Parcelable, so get restores the list and its elements together
     * under a single key.
     */
    public static class SpecialEventConnectionListBundler implements a<List<SpecialEventConnection>> {

        @Override
        public List<SpecialEventConnection> get(String key, Bundle bundle) {
            return Parcels.unwrap(bundle.getParcelable(key));
        }

        @Override
        public void put(String key, List<SpecialEventConnection> value, Bundle bundle) {
            bundle.putParcelable(key, Parcels.wrap(value));
        }
    }
}
