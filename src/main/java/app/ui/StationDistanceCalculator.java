/*
 * Measures the straight-line distance from a station to the user with Android's
 * Location.distanceTo, in metres.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import app.links.DistanceCalculator;
import pl.torrevex.domain.model.Location;
import pl.torrevex.domain.model.Station;

public final class StationDistanceCalculator implements DistanceCalculator {
    @Override
    public float calculate(Station station, Location userLocation) {
        Intrinsics.checkNotNullParameter(station, "station");
        Intrinsics.checkNotNullParameter(userLocation, "location");

        // A station without both coordinates gets Float.MAX_VALUE, which compares greater than any
        // real distance.
        if (station.getLatitude() != null && station.getLongitude() != null) {
            android.location.Location stationLocation = new android.location.Location("station");
            android.location.Location userAndroidLocation = new android.location.Location("user");

            Double latitude = station.getLatitude();
            // The 0.0 fallbacks cannot apply, since both values were checked to be non-null above.
            stationLocation.setLatitude(latitude != null ? latitude : 0.0);
            Double longitude = station.getLongitude();
            stationLocation.setLongitude(longitude != null ? longitude : 0.0);

            userAndroidLocation.setLatitude(userLocation.getLatitude());
            userAndroidLocation.setLongitude(userLocation.getLongitude());

            // Both points are wrapped in Android Location objects only to reach distanceTo. The
            // provider names given to them do not affect the result.
            return stationLocation.distanceTo(userAndroidLocation);
        }
        return Float.MAX_VALUE;
    }
}
