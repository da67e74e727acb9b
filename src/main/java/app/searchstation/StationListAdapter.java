/*
 * Displays station items in a RecyclerView and tells a StationClickListener which one was tapped.
 * The adapter works on the list object passed to its constructor: setStations refills it, clear
 * empties it, and each is followed by a full refresh. Each StationViewHolder remembers the item it
 * last bound, so its single click handler, set when the holder is created, reports whichever item
 * the row currently shows. A row shows the localised and plain name as subtitle, an address or
 * group title as title, and an icon for groups.
 */
package app.searchstation;

import kotlin.text.StringsKt;

import app.binding.AvatarItemBinding;
import app.model.search.StationItem;
import app.resources3.LayoutIds;
import app.resources3.StringIds2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StationListAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list itself; setStations and clear modify it in place, so the caller sees the
     * same contents.
     */
    private final List<StationItem> stationItems;
    private boolean showDetails;
    private final StationClickListener listener;

    /**
     * showDetails is stored before the list is replaced, and every row is then rebound.
     */
    public final void setStations(List<StationItem> stations, boolean showDetails) {
        Intrinsics.checkNotNullParameter(stations, "newStationViewModelList");
        this.showDetails = showDetails;
        this.stationItems.clear();
        this.stationItems.addAll(stations);
        notifyDataSetChanged();
    }

    public final void clear() {
        stationItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.stationItems.size();
    }

    /**
     * Uses the station at this position and stores it in the holder, which its click handler reads
     * later.
     */
    public void onBindStationViewHolder(StationViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        StationItem station =
                (StationItem)this.stationItems.get(position);
        holder.bindStation(station);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The unchecked cast holds because onCreateViewHolder only ever creates StationViewHolder.
        onBindStationViewHolder((StationViewHolder) holder, position);
    }

    @Override
    public StationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        StationClickListener clickListener = this.listener;
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.stationItem, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");

        return new StationViewHolder(clickListener, view);
    }

    /**
     * listener may be null; taps then reach no one.
     */
    public StationListAdapter(List stationViewModelList, boolean showDetails, StationClickListener listener) {
        Intrinsics.checkNotNullParameter(stationViewModelList, "stationViewModelList");
        this.stationItems = stationViewModelList;
        this.showDetails = showDetails;
        this.listener = listener;
    }

    public static final class StationViewHolder extends RecyclerView.ViewHolder {
        private final StationClickListener listener;
        private final AvatarItemBinding binding;
        /**
         * Null until the first bindStation; a tap before that is ignored.
         */
        private StationItem station;

        public final void bindStation(StationItem stationItem) {
            Intrinsics.checkNotNullParameter(stationItem, "stationItem");
            // The station is stored before anything is drawn, so a tap during or after the bind
            // reports this item.
            this.station = stationItem;
            AvatarItemBinding binding = this.binding;
            View root = binding.getRoot();
            StationItem current = this.station;
            root.setContentDescription(current != null ? current.getName() : null);
            TextView subtitleView = binding.subtitleView;
            // Shows "<localised name> (<name>)" when a localised name exists, otherwise the plain name.
            String nameText = null;
            StationItem localised = this.station;
            String localisedName = localised != null ? localised.getLocalisedName() : null;
            // Example: localised name X and name Y give "X (Y)". A null name gives "X " with a
            // trailing space. With no localised name the subtitle is just the name.
            if (localisedName != null) {
                StationItem named = this.station;
                String name = named != null ? named.getName() : null;
                String suffix = name != null ? "(" + name + ")" : "";
                nameText = localisedName + " " + suffix;
            } else {
                StationItem named = this.station;
                if (named != null) {
                    nameText = named.getName();
                }
            }
            subtitleView.setText(nameText);
            String title;
            // A group with a null or blank region gets the formatted group string built from its
            // name; every other item, including a group with a region, shows its formatted
            // address.
            if (stationItem.isGroup()) {
                String region = stationItem.getRegion();
                if (region == null || StringsKt.isBlank(region)) {
                    title = binding.getRoot().getContext().getString(StringIds2.stationGroupFormat, stationItem.getName());
                } else {
                    title = stationItem.getFormattedAddress();
                }
            } else {
                title = stationItem.getFormattedAddress();
            }

            // Throws if getFormattedAddress returned null, so any item taking the address branch
            // must have one.
            Intrinsics.checkNotNull(title);
            binding.titleView.setText(title);
            // 0 and 8 are View.VISIBLE and View.GONE, so only groups show the icon and recycled
            // rows lose it otherwise.
            binding.iconView.setVisibility(stationItem.isGroup() ? 0 : 8);
        }

        public StationViewHolder(StationClickListener listener, View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.listener = listener;
            AvatarItemBinding binding = AvatarItemBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
            this.binding = binding;
            // Set once per holder; it reads station at tap time rather than capturing an item, so
            // rebinding needs no new listener.
            this.binding.getRoot().setOnClickListener(v -> notifySelected(this, v));
        }

        /**
         * Does nothing when the holder has not been bound yet or no listener was given.
         */
        private static final void notifySelected(StationViewHolder viewHolder, View view) {
            Intrinsics.checkNotNullParameter(viewHolder, "this$0");
            StationItem station = viewHolder.station;
            if (station != null) {
                StationClickListener listener = viewHolder.listener;
                if (listener != null) {
                    listener.onStationSelected(station);
                }
            }

        }
    }
}
