package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for android-maps-utils (on Maven Central, but it draws on play-services-maps' GoogleMap
 * and markers, which are stand-ins here: see com.google.android.gms.maps.MapView): one item to place
 * on the map.
 */
public interface ClusterItem {
    LatLng getPosition();

    String getTitle();

    String getSnippet();
}
