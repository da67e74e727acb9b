package com.google.android.gms.maps;

/** Stand-in for Google Maps (see MapView for why): told when the map is ready. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
