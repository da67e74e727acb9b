/*
 * Renders single-station markers for the clustering library. Before each individual item is drawn,
 * it copies the item's icon, snippet and title into the marker options and centres the anchor. It
 * then hands control back to the default renderer, so clusters themselves keep the library's
 * standard look.
 */
package app.map;

import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.google.maps.android.clustering.ClusterManager;

import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.MarkerOptions;

public final class StationClusterRenderer extends DefaultClusterRenderer<StationClusterItem> {
        public StationClusterRenderer(Context context, GoogleMap map, ClusterManager<StationClusterItem> clusterManager) {
                super(context, map, clusterManager);
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(clusterManager, "clusterManager");
        }

        @Override
        public void onBeforeClusterItemRendered(StationClusterItem item, MarkerOptions markerOptions) {
                // All work is delegated to applyMarkerOptions, so that is where the marker setup
                // can be changed.
                applyMarkerOptions(item, markerOptions);
        }

        // Uses the item's own icon, centred on the station position
        protected void applyMarkerOptions(StationClusterItem item, MarkerOptions markerOptions) {
                if (item != null && markerOptions != null) {
                        markerOptions.icon(item.getIcon());
                        markerOptions.snippet(item.getSnippet());
                        markerOptions.title(item.getTitle());
                        markerOptions.anchor(0.5f, 0.5f);
                }
                // The superclass hook runs even when the item or options are null, so the default
                // renderer's own steps are never skipped.
                super.onBeforeClusterItemRendered(item, markerOptions);
        }
}
