/*
 * Shows search connections in a RecyclerView and reports a tapped row as station items. The
 * adapter holds the list it was given and refills it in place through updateConnections. Each
 * ConnectionViewHolder binds one connection to the inflated layout, writing the start and end
 * names, an optional via line and a content description. A tap converts the connection's start,
 * end and via stations to StationItem objects and passes them to the click listener shared by
 * every holder. A missing connection, station or name shows as empty text instead of failing.
 */
package app.searchstation;

import app.binding.ConstraintFiveTextBinding;
import app.model.search.StationItem;
import app.resources3.LayoutIds;
import app.resources3.StringIds2;
import app.ui.util.UiExtensionsKt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import pl.torrevex.domain.model.SearchConnection;
import pl.torrevex.domain.model.Station;

import kotlin.collections.CollectionsKt;

public final class ConnectionListAdapter extends RecyclerView.Adapter {
    /**
     * This is the caller's list object, not a copy, so updateConnections also changes the list the
     * caller holds.
     */
    private final List<SearchConnection> connections;
    /**
     * Receives the start, end and via stations of a tapped row; every holder gets this same
     * listener.
     */
    private final Function3<StationItem, StationItem, List<StationItem>, Unit> clickListener;

    public final void updateConnections(List<SearchConnection> connectionList) {
        Intrinsics.checkNotNullParameter(connectionList, "connectionList");
        // Clearing and adding keeps the same list object, so the adapter and its caller keep
        // sharing it.
        this.connections.clear();
        this.connections.addAll(connectionList);
        // A full refresh: every row is rebound, with no per-item change animations.
        notifyDataSetChanged();
    }

    public static final class ConnectionViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintFiveTextBinding binding;
        /**
         * Copied from the adapter when the holder is created; never replaced afterwards.
         */
        private final Function3<StationItem, StationItem, List<StationItem>, Unit> clickListener;
        public ConnectionViewHolder(
                Function3<StationItem, StationItem, List<StationItem>, Unit> onClickListener,
                View itemView
        ) {
            super(itemView);

            Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
            Intrinsics.checkNotNullParameter(itemView, "itemView");

            this.clickListener = onClickListener;

            // Bound once per holder and reused each time RecyclerView recycles the holder for
            // another connection.
            ConstraintFiveTextBinding binding = ConstraintFiveTextBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");

            this.binding = binding;
        }

        /**
         * Runs on every tap of the row. A null connection makes the tap do nothing, so rows bound
         * to null never call the listener.
         */
        private static final void invokeClick(
                SearchConnection connection,
                ConnectionViewHolder holder,
                View view
        ) {
            Intrinsics.checkNotNullParameter(holder, "this$0");

            if (connection != null) {
                Function3<StationItem, StationItem, List<StationItem>, Unit> listener =
                        holder.clickListener;

                StationItem startStation = new StationItem(connection.getStartStation());
                StationItem endStation = new StationItem(connection.getEndStation());
                Iterable<Station> viaStations = connection.getViaStations();
                // collectionSizeOrDefault uses the via list's size as the initial capacity, or 10
                // if the Iterable is not a Collection.
                List<StationItem> mappedViaStations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(viaStations, 10));
                // Keeps the list order, so the listener gets the via stations in the order the row
                // displays them.
                for (Station station : viaStations) {
                    mappedViaStations.add(new StationItem(station));
                }

                listener.invoke(startStation, endStation, mappedViaStations);
            }
        }

        public final void bind2(SearchConnection connection) {
            final View rootView = this.itemView;
            // The new lambda captures this connection and replaces the previous listener, so a
            // recycled row reports only its current connection.
            rootView.setOnClickListener(v -> invokeClick(connection, this, v));

            Station startStation;
            String startName;
            // Each null along the chain falls back to "". Example: start named A and an end with
            // no name give the description "A - ".
            if (connection == null || (startStation = connection.getStartStation()) == null
                    || (startName = startStation.getName()) == null) {
                startName = "";
            }
            StringBuilder description = new StringBuilder(startName).append(" - ");
            Station endStation;
            String endName;
            if (connection == null || (endStation = connection.getEndStation()) == null
                    || (endName = endStation.getName()) == null) {
                endName = "";
            }

            rootView.setContentDescription(description.append(endName).toString());
            TextView firstText = this.binding.firstText;
            Station shownStart;
            String shownStartName;
            // The shown texts repeat the same null-safe lookups as the description, so both always
            // use the same names.
            if (connection == null || (shownStart = connection.getStartStation()) == null
                    || (shownStartName = shownStart.getName()) == null) {
                shownStartName = "";
            }

            firstText.setText(shownStartName);
            TextView titleText = this.binding.titleText;
            Station shownEnd;
            String shownEndName;
            if (connection == null || (shownEnd = connection.getEndStation()) == null
                    || (shownEndName = shownEnd.getName()) == null) {
                shownEndName = "";
            }

            titleText.setText(shownEndName);
            // The via line is filled only for a non-null, non-empty via list; every other case
            // falls through to the hiding step at the end.
            if (connection != null) {
                List<Station> viaStations = connection.getViaStations();
                if (viaStations != null && !viaStations.isEmpty()) {
                    String viaLabel = rootView.getContext().getString(StringIds2.viaStationsLabel);
                    StringBuilder viaText = new StringBuilder(viaLabel);
                    viaText.append(" ");
                    // The first name is added without a leading comma, and the loop from index 1
                    // adds ", " before each later name.
                    Station firstVia = (Station) CollectionsKt.firstOrNull(connection.getViaStations());
                    String firstViaName;
                    if (firstVia == null || (firstViaName = firstVia.getName()) == null) {
                        firstViaName = "";
                    }
                    viaText.append(firstViaName);
                    // Example: via stations A, B, C give "<label> A, B, C"; a station without a
                    // name leaves an empty slot between two commas.
                    int size = connection.getViaStations().size();
                    for (int i = 1; i < size; i++) {
                        viaText.append(", ");
                        Station via = (Station) CollectionsKt.getOrNull(connection.getViaStations(), i);
                        String viaName;
                        if (via == null || (viaName = via.getName()) == null) {
                            viaName = "";
                        }
                        viaText.append(viaName);
                    }

                    this.binding.thirdText.setText(viaText.toString());
                    AppCompatTextView thirdText = this.binding.thirdText;
                    Intrinsics.checkNotNullExpressionValue(thirdText, "itemConnectionViaStations");
                    UiExtensionsKt.showView(thirdText);
                    // Returning here skips the hiding step below, which runs only when there is no
                    // via line to show.
                    return;
                }
            }

            // Hiding it matters for recycled rows whose earlier connection had a via line.
            AppCompatTextView thirdText = this.binding.thirdText;
            Intrinsics.checkNotNullExpressionValue(thirdText, "itemConnectionViaStations");
            UiExtensionsKt.goneView(thirdText);
        }
    }

    @Override
    public int getItemCount() {
        return this.connections.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Other holder types are left unbound; onCreateViewHolder only creates
        // ConnectionViewHolder.
        if (holder instanceof ConnectionViewHolder) {
            // The element may be null; bind2 handles that and shows empty texts.
            SearchConnection connection = (SearchConnection)this.connections.get(position);
            ((ConnectionViewHolder)holder).bind2(connection);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false so RecyclerView can attach the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.constraintFiveText, parent, false);
        Function3<StationItem, StationItem, List<StationItem>, Unit> listener = this.clickListener;
        Intrinsics.checkNotNull(view);
        return new ConnectionViewHolder(listener, view);
    }

    /**
     * The given list becomes the adapter's backing list without copying.
     */
    public ConnectionListAdapter(
            List<SearchConnection> connectionList,
            Function3<StationItem, StationItem, List<StationItem>, Unit> onClickListener
    ) {
        Intrinsics.checkNotNullParameter(connectionList, "connectionList");
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        this.connections = connectionList;
        this.clickListener = onClickListener;
    }
}
