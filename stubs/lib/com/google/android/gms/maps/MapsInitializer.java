package com.google.android.gms.maps;

import android.content.Context;

/** Stand-in for Google Maps: there is no map renderer to initialise; reports success (0). */
public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static int initialize(Context context) {
        return 0;
    }
}
