package app.ui.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import io.reactivex.Single;

/**
 * The device's position for the "nearest station" buttons, from the platform LocationManager: the
 * newest last-known fix of the enabled providers, else the first fix one of them reports. Fails
 * when no provider is enabled or the location permission is missing. On a machine without a
 * positioning device the setting -Dtorrevex.location=LAT,LNG (degrees) places the device instead;
 * tests can also place it through Robolectric's LocationManager.
 */
public final class LocationProvider {
    public static final String LOCATION_PROPERTY = "torrevex.location";

    private final Context context;

    public LocationProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    public Single<Location> getLocationSingle() {
        String placed = System.getProperty(LOCATION_PROPERTY);
        if (placed != null) {
            String[] degrees = placed.split(",");
            Location location = new Location(LOCATION_PROPERTY);
            location.setLatitude(Double.parseDouble(degrees[0].trim()));
            location.setLongitude(Double.parseDouble(degrees[1].trim()));
            location.setTime(System.currentTimeMillis());
            return Single.just(location);
        }
        return Single.create(emitter -> {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location newest = null;
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                    newest = last;
                }
            }
            if (newest != null) {
                emitter.onSuccess(newest);
                return;
            }
            if (manager.getProviders(true).isEmpty()) {
                emitter.onError(new IllegalStateException("No location provider is enabled"));
                return;
            }
            LocationListener listener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    manager.removeUpdates(this);
                    emitter.onSuccess(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            emitter.setCancellable(() -> manager.removeUpdates(listener));
            for (String provider : manager.getProviders(true)) {
                manager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper());
            }
        });
    }

    /** The same position, under the name the station board uses. */
    public Single<Location> getLocation() {
        return getLocationSingle();
    }
}
