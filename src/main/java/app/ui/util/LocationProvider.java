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
 * when no provider is enabled or the location permission is missing.
 */
public final class LocationProvider {
    private final Context context;

    public LocationProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    public Single<Location> getLocationSingle() {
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
