/*
 * Packs a connection search into a Parcelable value: start and end stations, a list of via
 * stations, the chosen date and time, a maxDateTime long, a list of visibility flags and whether a
 * date was set. writeToParcel and the nested creator must agree on field order: the two stations,
 * a count and that many via stations, the Calendar as a Serializable, the long, a count and that
 * many flags as ints, then the date flag. equals and hashCode cover all seven fields, and the mask
 * constructor supplies defaults for any of them.
 */
package bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SearchConnectionBundle implements Parcelable {
    private final StationBundleItem startStation;
    private final StationBundleItem endStation;
    private final List viaStations;
    private Calendar chosenDateTime;
    private long maxDateTime;
    private final List visibility;
    private boolean isDateSet;
    /**
     * Android's Parcelable contract looks up this static CREATOR field to rebuild instances from a
     * Parcel.
     */
    public static final Creator<SearchConnectionBundle> CREATOR = new SearchConnectionBundleCreator();

    public static final class SearchConnectionBundleCreator implements Creator<SearchConnectionBundle> {
        @Override
        public final SearchConnectionBundle createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            StationBundleItem startStation = StationBundleItem.CREATOR.createFromParcel(parcel);
            StationBundleItem endStation = StationBundleItem.CREATOR.createFromParcel(parcel);
            // The count written ahead of the via stations tells how many items follow; it sizes
            // the ArrayList and bounds the loop.
            int viaCount = parcel.readInt();
            ArrayList viaStations = new ArrayList(viaCount);
            for (int index = 0; index != viaCount; index++) {
                viaStations.add(StationBundleItem.CREATOR.createFromParcel(parcel));
            }
            // Deserializes the Calendar stored by writeSerializable; a null here would fail the
            // constructor's non-null check.
            Calendar chosenDateTime = (Calendar) parcel.readSerializable();
            long maxDateTime = parcel.readLong();
            int visibilityCount = parcel.readInt();
            ArrayList visibility = new ArrayList(visibilityCount);
            for (int index = 0; index != visibilityCount; index++) {
                // Any non-zero int becomes true, matching the 1 or 0 that writeToParcel writes.
                visibility.add(Boolean.valueOf(parcel.readInt() != 0));
            }
            // The final int is isDateSet, read last because writeToParcel writes it last.
            return new SearchConnectionBundle(startStation, endStation, viaStations, chosenDateTime, maxDateTime, visibility, parcel.readInt() != 0);
        }

        @Override
        public final SearchConnectionBundle[] newArray(int size) {
            return new SearchConnectionBundle[size];
        }
    }

    /**
     * Stores the given lists and Calendar as references without copying them.
     */
    public SearchConnectionBundle(StationBundleItem startStation, StationBundleItem endStation, List viaStations, Calendar chosenDateTime, long maxDateTime, List visibility, boolean isDateSet) {
        Intrinsics.checkNotNullParameter(startStation, "startStation");
        Intrinsics.checkNotNullParameter(endStation, "endStation");
        Intrinsics.checkNotNullParameter(viaStations, "viaStations");
        Intrinsics.checkNotNullParameter(chosenDateTime, "chosenDateTime");
        Intrinsics.checkNotNullParameter(visibility, "visibility");
        this.startStation = startStation;
        this.endStation = endStation;
        this.viaStations = viaStations;
        this.chosenDateTime = chosenDateTime;
        this.maxDateTime = maxDateTime;
        this.visibility = visibility;
        this.isDateSet = isDateSet;
    }

    // Each set bit of the mask replaces the matching argument with its default; maxDateTime defaults to 30 days from now
    public SearchConnectionBundle(StationBundleItem startStation, StationBundleItem endStation, List viaStations, Calendar chosenDateTime, long maxDateTime, List visibility, boolean isDateSet, int mask, DefaultConstructorMarker marker) {
        // Placeholder stations are built with mask 7 (bits 1, 2 and 4), so each gets id -1 with
        // empty name and slug, and the default via list holds four of them. Bit 8 takes the time
        // from CalendarUtils.roundToNextHour, so 14:40 becomes 15:00, 14:10 becomes 14:00 and
        // 23:45 becomes 23:00, seconds unchanged. Bit 16 adds 2,592,000,000 ms to the current
        // time, bit 32 gives an empty visibility list and bit 64 sets isDateSet to false.
        this((mask & 1) != 0 ? new StationBundleItem(0L, null, null, 7, null) : startStation, (mask & 2) != 0 ? new StationBundleItem(0L, null, null, 7, null) : endStation, (mask & 4) != 0 ? CollectionsKt.listOf(new StationBundleItem[]{new StationBundleItem(0L, null, null, 7, null), new StationBundleItem(0L, null, null, 7, null), new StationBundleItem(0L, null, null, 7, null), new StationBundleItem(0L, null, null, 7, null)}) : viaStations, (mask & 8) != 0 ? CalendarUtils.roundToNextHour() : chosenDateTime, (mask & 16) != 0 ? Calendar.getInstance().getTimeInMillis() + 2592000000L : maxDateTime, (mask & 32) != 0 ? new ArrayList() : visibility, (mask & 64) != 0 ? false : isDateSet);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchConnectionBundle)) {
            return false;
        }
        SearchConnectionBundle searchConnectionBundle = (SearchConnectionBundle) other;
        // Compares field by field; the Calendars compare with Calendar.equals, which checks time
        // zone and calendar settings as well as the instant.
        return Intrinsics.areEqual(this.startStation, searchConnectionBundle.startStation) && Intrinsics.areEqual(this.endStation, searchConnectionBundle.endStation) && Intrinsics.areEqual(this.viaStations, searchConnectionBundle.viaStations) && Intrinsics.areEqual(this.chosenDateTime, searchConnectionBundle.chosenDateTime) && this.maxDateTime == searchConnectionBundle.maxDateTime && Intrinsics.areEqual(this.visibility, searchConnectionBundle.visibility) && this.isDateSet == searchConnectionBundle.isDateSet;
    }

    public final Calendar getChosenDateTime() {
        // Hands out the stored Calendar itself, so changes made through it alter this bundle's
        // state and its hashCode.
        return this.chosenDateTime;
    }

    public final StationBundleItem getEndStation() {
        return this.endStation;
    }

    public final StationBundleItem getStartStation() {
        return this.startStation;
    }

    public final List getViaStations() {
        return this.viaStations;
    }

    @Override
    public int hashCode() {
        // Folds the seven field hashes with multiplier 31 in declaration order, startStation
        // innermost, over the same fields that equals compares.
        return Boolean.hashCode(this.isDateSet) + ((this.visibility.hashCode() + ((Long.hashCode(this.maxDateTime) + ((this.chosenDateTime.hashCode() + ((this.viaStations.hashCode() + ((this.endStation.hashCode() + (this.startStation.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final void setChosenDateTime(Calendar calendar) {
        // Rejects null, keeping chosenDateTime non-null as hashCode and writeToParcel require.
        Intrinsics.checkNotNullParameter(calendar, "<set-?>");
        this.chosenDateTime = calendar;
    }

    @Override
    public String toString() {
        StationBundleItem startStation = this.startStation;
        StationBundleItem endStation = this.endStation;
        List viaStations = this.viaStations;
        Calendar chosenDateTime = this.chosenDateTime;
        long maxDateTime = this.maxDateTime;
        List visibility = this.visibility;
        boolean isDateSet = this.isDateSet;
        StringBuilder sb = new StringBuilder("SearchConnectionBundle(startStation=");
        sb.append(startStation);
        sb.append(", endStation=");
        sb.append(endStation);
        sb.append(", viaStations=");
        sb.append(viaStations);
        sb.append(", chosenDateTime=");
        sb.append(chosenDateTime);
        sb.append(", maxDateTime=");
        sb.append(maxDateTime);
        sb.append(", visibility=");
        sb.append(visibility);
        sb.append(", isDateSet=");
        sb.append(isDateSet);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Writes in exactly the order createFromParcel reads; changing one side without the other
        // misreads every later field.
        this.startStation.writeToParcel(parcel, flags);
        this.endStation.writeToParcel(parcel, flags);
        List viaStations = this.viaStations;
        parcel.writeInt(viaStations.size());
        Iterator it = viaStations.iterator();
        while (it.hasNext()) {
            ((StationBundleItem) it.next()).writeToParcel(parcel, flags);
        }
        // The Calendar goes through Java serialization as one value rather than being split into
        // fields.
        parcel.writeSerializable(this.chosenDateTime);
        parcel.writeLong(this.maxDateTime);
        List visibility = this.visibility;
        parcel.writeInt(visibility.size());
        Iterator it2 = visibility.iterator();
        while (it2.hasNext()) {
            parcel.writeInt(((Boolean) it2.next()).booleanValue() ? 1 : 0);
        }
        parcel.writeInt(this.isDateSet ? 1 : 0);
    }
}
