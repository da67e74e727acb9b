package com.google.android.gms.maps;

/** Stand-in for Google Maps: the map's control settings, kept but not drawn. */
public final class UiSettings {
    private boolean mapToolbarEnabled = true;

    public void setMapToolbarEnabled(boolean enabled) {
        this.mapToolbarEnabled = enabled;
    }
}
