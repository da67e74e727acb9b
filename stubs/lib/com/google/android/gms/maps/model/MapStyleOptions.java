package com.google.android.gms.maps.model;

import android.content.Context;

/** Stand-in for Google Maps' MapStyleOptions: the style JSON is not read, as nothing is drawn. */
public final class MapStyleOptions {
    private MapStyleOptions() {
    }

    public static MapStyleOptions loadRawResourceStyle(Context context, int resourceId) {
        return new MapStyleOptions();
    }
}
