/*
 * Parcelable holder for a search row's date and station. It is saved as two serializables in that
 * order and rebuilt by CREATOR through the private constructor. The public constructor starts from
 * the current date and time and an empty StationState. The date can be replaced, while the
 * StationState object stays the same and changes in place through setStation.
 */
package viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Calendar;

import app.model.search.StationItem;

/**
 * State of the station board's search row (pl.melvoza.torrevex.view.searchstation.SearchStationView):
 * the chosen date and the chosen station; kept across the view's saved state.
 */
public final class StationSearchModel implements Parcelable {
    public static final Parcelable.Creator<StationSearchModel> CREATOR = new Parcelable.Creator<StationSearchModel>() {
        @Override
        public StationSearchModel createFromParcel(Parcel parcel) {
            // Reads must follow writeToParcel's order: date first, then the station state.
            return new StationSearchModel((Calendar) parcel.readSerializable(), (StationState) parcel.readSerializable());
        }

        @Override
        public StationSearchModel[] newArray(int size) {
            return new StationSearchModel[size];
        }
    };

    private Calendar date;
    private final StationState stationState;

    public StationSearchModel() {
        this(Calendar.getInstance(), new StationState());
    }

    private StationSearchModel(Calendar date, StationState stationState) {
        this.date = date;
        this.stationState = stationState;
    }

    public Calendar getDate() {
        return date;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public StationState getStationState() {
        return stationState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeSerializable(date);
        out.writeSerializable(stationState);
    }

    /** The chosen station; its name is empty until one is chosen. */
    public static final class StationState implements Serializable {
        /**
         * Not transient, so it is written along with StationState: a station that is set must
         * itself be serializable for the parcel write to succeed.
         */
        private StationItem station;

        public void setStation(StationItem station) {
            this.station = station;
        }

        public String getStationName() {
            return station != null ? station.getName() : "";
        }
    }
}
