/*
 * Represents one station as an immutable clustering item, holding the station's JSON payload, its
 * latitude and longitude, and the bitmap icon its marker should use. The clustering library reads
 * the position, title and snippet through the ClusterItem methods, and the renderer reads the icon
 * through getIcon. Equality and hashing cover all four fields, so two items built from identical
 * data are treated as the same item.
 */
package app.map;

import kotlin.jvm.internal.Intrinsics;

import com.google.maps.android.clustering.ClusterItem;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.maps.model.BitmapDescriptor;

public final class StationClusterItem implements ClusterItem {
    private final BitmapDescriptor icon;
    private final double latitude;
    private final double longitude;
    private final String markerData;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StationClusterItem)) {
            return false;
        }
        StationClusterItem stationClusterItem = (StationClusterItem) other;
        // Double.compare is used instead of == so that NaN equals itself and 0.0 differs from
        // -0.0, which keeps equals consistent with Double.hashCode.
        return Intrinsics.areEqual(this.markerData, stationClusterItem.markerData) && Double.compare(this.latitude, stationClusterItem.latitude) == 0 && Double.compare(this.longitude, stationClusterItem.longitude) == 0 && Intrinsics.areEqual(this.icon, stationClusterItem.icon);
    }

    @Override
    public int hashCode() {
        // The fields are folded with multiplier 31 in the same order that equals compares them.
        return (((((this.markerData.hashCode() * 31) + Double.hashCode(this.latitude)) * 31) + Double.hashCode(this.longitude)) * 31) + this.icon.hashCode();
    }

    @Override
    public String toString() {
        String str = this.markerData;
        double d = this.latitude;
        double d2 = this.longitude;
        return "MapPlatformStationMarker(markerData=" + str + ", latitude=" + d + ", longitude=" + d2 + ", icon=" + this.icon + ")";
    }

    public StationClusterItem(String markerData, double latitude, double longitude, BitmapDescriptor icon) {
        Intrinsics.checkNotNullParameter(markerData, "markerData");
        Intrinsics.checkNotNullParameter(icon, "icon");
        this.markerData = markerData;
        this.latitude = latitude;
        this.longitude = longitude;
        this.icon = icon;
    }

    // The snippet carries the station as JSON for the info window
    @Override
    public String getSnippet() {
        return this.markerData;
    }

    @Override
    public String getTitle() {
        // The title is always empty, so the info window shows only what the adapter builds from
        // the snippet.
        return "";
    }

    public final BitmapDescriptor getIcon() {
        return this.icon;
    }

    @Override
    public LatLng getPosition() {
        // A new LatLng is built on each call; LatLng clamps latitude to the range -90 to 90 and
        // wraps longitude into -180 to 180.
        return new LatLng(this.latitude, this.longitude);
    }
}
