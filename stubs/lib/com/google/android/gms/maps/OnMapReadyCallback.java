package com.google.android.gms.maps;

/** Stand-in for Google Maps (play-services-maps is not on Maven Central): told when the map is ready. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
