/*
 * Builds the content of a Google Maps info window for a station marker. The marker's snippet holds
 * a StationMarker serialised with Gson; the adapter decodes it, inflates a fresh station layout,
 * and fills in the name and the arrival and departure rows. Each row uses its on-foot or regular
 * format string. getInfoWindow returns null, so the map keeps its default window frame and calls
 * getInfoContents for the inner view.
 */
package app.map;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import pl.torrevex.domain.model.StationMarker;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import app.resources3.StringIds2;

import app.ui.util.UiExtensionsKt;

import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.Marker;

public final class StationInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
        private final Context context;
        private final Gson gson;

        public StationInfoWindowAdapter(Context context, Gson gson) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(gson, "gson");
                this.context = context;
                this.gson = gson;
        }

        // Builds the station view from the JSON kept in the marker; rows without a time are hidden
        @Override
        public View getInfoContents(Marker marker) {
                String arrival;
                String departure;
                String text;
                Intrinsics.checkNotNullParameter(marker, "marker");
                // Returns null when marker.getSnippet() is null.
                if (marker.getSnippet() == null) {
                        return null;
                }
                // A new view is inflated on every call with no parent, because the map turns the
                // returned view into a snapshot rather than keeping it attached.
                View view = LayoutInflater.from(this.context).inflate(LayoutIds.layoutStationInfoWindow, (ViewGroup) null);
                // A snippet that is not valid JSON for StationMarker makes Gson throw here; a null
                // result is tolerated by the null checks below.
                StationMarker stationMarker = (StationMarker) this.gson.fromJson(marker.getSnippet(), StationMarker.class);
                // The name falls back to an empty string when either the decoded marker or its
                // station name is null.
                String name = stationMarker != null ? stationMarker.getStationName() : null;
                if (name == null) {
                        name = "";
                }
                String name2 = name;
                // The arrival time is passed as the format argument, so the row reads as the
                // chosen template with that time filled in.
                if (stationMarker != null && (arrival = stationMarker.getArrival()) != null) {
                        if (stationMarker.isArrivalOnFoot()) {
                                text = this.context.getString(StringIds2.stringArrivalOnFoot, arrival);
                        } else {
                                text = this.context.getString(StringIds2.stringArrival, arrival);
                        }
                        Intrinsics.checkNotNull(text);
                        TextView arrivalView = (TextView) view.findViewById(ResourceIds.arrivalText);
                        // A missing view id in the layout is tolerated: that row is simply left
                        // untouched.
                        if (arrivalView != null) {
                                arrivalView.setText(text);
                        }
                } else {
                        TextView arrivalView = (TextView) view.findViewById(ResourceIds.arrivalText);
                        if (arrivalView != null) {
                                UiExtensionsKt.goneView(arrivalView);
                        }
                }
                // The departure row mirrors the arrival logic, using its own on-foot flag and its
                // own pair of strings.
                if (stationMarker != null && (departure = stationMarker.getDeparture()) != null) {
                        if (stationMarker.isDepartureOnFoot()) {
                                text = this.context.getString(StringIds2.stringDepartureOnFoot, departure);
                        } else {
                                text = this.context.getString(StringIds2.stringDeparture, departure);
                        }
                        Intrinsics.checkNotNull(text);
                        TextView departureView = (TextView) view.findViewById(ResourceIds.departureText);
                        if (departureView != null) {
                                departureView.setText(text);
                        }
                } else {
                        TextView departureView = (TextView) view.findViewById(ResourceIds.departureText);
                        if (departureView != null) {
                                UiExtensionsKt.goneView(departureView);
                        }
                }
                TextView nameView = (TextView) view.findViewById(ResourceIds.stationNameText);
                if (nameView != null) {
                        nameView.setText(name2);
                }
                return view;
        }

        @Override
        public View getInfoWindow(Marker marker) {
                Intrinsics.checkNotNullParameter(marker, "marker");
                // Returning null asks the map to draw its default frame around the view from
                // getInfoContents.
                return null;
        }
}
