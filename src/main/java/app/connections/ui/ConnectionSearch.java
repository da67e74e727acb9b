/*
 * Carries one connection search as a ConnectionListModel that Android can pass through a Parcel:
 * origin and destination stations, optional station ids, a date string, a filter and a direct-only
 * flag. The constructor passes the same values, plus constant trailing arguments, to the
 * superclass and also keeps its own copies, which the overridden getters and setters use.
 * writeToParcel and ConnectionSearchCreator.createFromParcel must handle the fields in the same
 * order: origin, destination, station-id list, date, filter, flag.
 */
package app.connections.ui;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.connections2.ConnectionListModel;
import pl.torrevex.domain.model.ConnectionFilter;
import pl.torrevex.domain.model.Station;

public final class ConnectionSearch extends ConnectionListModel implements Parcelable {
    private Station origin;
    private Station destination;
    private final List stationIds;
    private String searchDate;
    private ConnectionFilter connectionFilter;
    private final boolean directOnly;

    public static final Parcelable.Creator<ConnectionSearch> CREATOR = new ConnectionSearchCreator();

    public ConnectionSearch(
        Station origin,
        Station destination,
        List stationIds,
        String searchDate,
        ConnectionFilter connectionFilter,
        boolean directOnly
    ) {
        // Only the date and the filter must be non-null; origin, destination and stationIds may be
        // null.
        Intrinsics.checkNotNullParameter(searchDate, "searchDate");
        Intrinsics.checkNotNullParameter(connectionFilter, "connectionFilter");
        // The setters below assign only this class's fields and never call the superclass, so
        // later changes are visible only through these overrides.
        super(origin, destination, stationIds, searchDate, connectionFilter, directOnly, false, null, null, 448, null);

        this.origin = origin;
        this.destination = destination;
        this.stationIds = stationIds;
        this.searchDate = searchDate;
        this.connectionFilter = connectionFilter;
        this.directOnly = directOnly;
    }

    @Override
    public ConnectionFilter getConnectionFilter() {
        return this.connectionFilter;
    }

    @Override
    public Station getDestination() {
        return this.destination;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getSearchDate() {
        return this.searchDate;
    }

    @Override
    public Station getOrigin() {
        return this.origin;
    }

    @Override
    public List getStationIds() {
        return this.stationIds;
    }

    @Override
    public boolean isDirectOnly() {
        return this.directOnly;
    }

    @Override
    public void setConnectionFilter(ConnectionFilter connectionFilter) {
        // Keeps the constructor's non-null rule for the filter when it is replaced after
        // construction.
        Intrinsics.checkNotNullParameter(connectionFilter, "<set-?>");
        this.connectionFilter = connectionFilter;
    }

    @Override
    public void setSearchDate(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.searchDate = str;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Stations and the filter travel as Java-serialized objects, so their runtime classes must
        // be Serializable for writing to succeed.
        out.writeSerializable(this.origin);
        out.writeSerializable(this.destination);
        List list = this.stationIds;
        // Presence flag, then size and elements of the list.
        if (list == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(list.size());
            // Each element is cast to Number and written as a long, so ids always come back as
            // Long; for example [5, 9] writes 1, 2, 5L, 9L.
            for (Number number : (List<Number>) list) {
                out.writeLong(number.longValue());
            }
        }
        out.writeString(this.searchDate);
        out.writeSerializable(this.connectionFilter);
        // The flag is the last int written, 1 for true and 0 for false; createFromParcel reads it
        // after the filter.
        out.writeInt(!this.directOnly ? 0 : 1);
    }

    public static final class ConnectionSearchCreator implements Parcelable.Creator {
        @Override
        public final ConnectionSearch createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            Station station = (Station) parcel.readSerializable();
            Station station2 = (Station) parcel.readSerializable();
            ArrayList arrayList = null;
            // A zero flag means the list was null and leaves it null; any other value is followed
            // by the count and that many longs.
            if (parcel.readInt() != 0) {
                int readInt = parcel.readInt();
                ArrayList arrayList2 = new ArrayList(readInt);
                for (int i =0; i != readInt; i++) {
                    arrayList2.add(Long.valueOf(parcel.readLong()));
                }
                arrayList = arrayList2;
            }
            String readString = parcel.readString();
            ConnectionFilter connectionFilter = (ConnectionFilter) parcel.readSerializable();

            // The constructor repeats its non-null checks, so a parcel whose date or filter reads
            // back as null fails here.
            return new ConnectionSearch(station, station2, arrayList, readString, connectionFilter, parcel.readInt() != 0);
        }

        @Override
        public final ConnectionSearch[] newArray(int i) {
            // Android uses this to size typed arrays; each slot starts as null.
            return new ConnectionSearch[i];
        }
    }
}
