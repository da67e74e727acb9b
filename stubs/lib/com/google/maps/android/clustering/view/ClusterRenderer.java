package com.google.maps.android.clustering.view;

import com.google.maps.android.clustering.ClusterItem;

import java.util.List;

/** Stand-in for android-maps-utils (see ClusterItem): draws the items of a ClusterManager. */
public interface ClusterRenderer<T extends ClusterItem> {
    void onClustersChanged(List<T> items);
}
