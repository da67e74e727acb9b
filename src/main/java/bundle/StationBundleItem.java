/*
 * Holds a station's id, name and slug as a mutable Parcelable value. It is written to a Parcel as
 * a long followed by two strings, and the nested creator reads them back in the same order. Values
 * change in place through the setters or updateFromStation, while copy builds a new instance.
 * equals and hashCode use all three fields, so changing any of them also changes the hash.
 */
package bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.search.StationItem;

public final class StationBundleItem implements Parcelable {
    private long id;
    private String name;
    private String nameSlug;
    public static final Creator<StationBundleItem> CREATOR = new StationBundleItemCreator();

    public static final class StationBundleItemCreator implements Creator<StationBundleItem> {
        @Override
        public final StationBundleItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads id, then name, then slug, mirroring writeToParcel; a null string from the
            // parcel would fail the constructor's checks.
            return new StationBundleItem(parcel.readLong(), parcel.readString(), parcel.readString());
        }

        @Override
        public final StationBundleItem[] newArray(int size) {
            return new StationBundleItem[size];
        }
    }

    public StationBundleItem(long id, String name, String nameSlug) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(nameSlug, "nameSlug");
        this.id = id;
        this.name = name;
        this.nameSlug = nameSlug;
    }

    // Each set bit of the mask replaces the matching argument with its default
    public StationBundleItem(long id, String name, String nameSlug, int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 (bits 1 and 4) yields id -1 and an empty slug while keeping the
        // given name.
        this((mask & 1) != 0 ? -1L : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : nameSlug);
    }

    // Each set bit of the mask keeps the item's current value instead of the argument
    public static StationBundleItem copy$default(StationBundleItem item, long id, String name, String nameSlug, int mask, Object marker) {
        // For example, mask 6 (bits 2 and 4) keeps the item's name and slug and takes only the
        // given id.
        return item.copy((mask & 1) != 0 ? item.id : id, (mask & 2) != 0 ? item.name : name, (mask & 4) != 0 ? item.nameSlug : nameSlug);
    }

    public final StationBundleItem copy(long id, String name, String nameSlug) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(nameSlug, "nameSlug");
        // Builds a new instance every time; the receiver is not changed.
        return new StationBundleItem(id, name, nameSlug);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StationBundleItem)) {
            return false;
        }
        StationBundleItem stationBundleItem = (StationBundleItem) obj;
        // Two stations are equal only when id, name and slug all match.
        return this.id == stationBundleItem.id && Intrinsics.areEqual(this.name, stationBundleItem.name) && Intrinsics.areEqual(this.nameSlug, stationBundleItem.nameSlug);
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNameSlug() {
        return this.nameSlug;
    }

    @Override
    public int hashCode() {
        // Worked example: id 2, name "a" and slug "b" give (2*31 + 97)*31 + 98 = 5027.
        return this.nameSlug.hashCode() + ((this.name.hashCode() + (Long.hashCode(this.id) * 31)) * 31);
    }

    public final void setId(long id) {
        // Unlike the string setters, accepts any long, including the -1 default.
        this.id = id;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setNameSlug(String nameSlug) {
        Intrinsics.checkNotNullParameter(nameSlug, "<set-?>");
        this.nameSlug = nameSlug;
    }

    /**
     * Overwrites all three fields from the StationItem in place, so every holder of this object
     * sees the new station.
     */
    public final void updateFromStation(StationItem stationItem) {
        Intrinsics.checkNotNullParameter(stationItem, "station");
        this.id = stationItem.getId();
        this.name = stationItem.getName();
        this.nameSlug = stationItem.getNameSlug();
    }

    @Override
    public String toString() {
        long id = this.id;
        String name = this.name;
        String nameSlug = this.nameSlug;
        StringBuilder sb = new StringBuilder("StationBundleItem(id=");
        sb.append(id);
        sb.append(", name=");
        sb.append(name);
        sb.append(", nameSlug=");
        sb.append(nameSlug);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Order must stay id, name, slug to match createFromParcel.
        parcel.writeLong(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.nameSlug);
    }
}
