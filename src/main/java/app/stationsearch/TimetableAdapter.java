/*
 * Feeds a RecyclerView with timetable rows. It owns one mutable list and inflates one row layout
 * per holder. For each position it passes the item and a departures/arrivals flag to
 * TimetableViewHolder.bind. Callers change the content only through updateTimetable, which
 * replaces the list contents and the flag together and then redraws every row.
 */
package app.stationsearch;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.torrevex.domain.model.TimetablePosition;

import app.resources3.LayoutIds;

public final class TimetableAdapter extends RecyclerView.Adapter {
    private boolean isDepartures;
    /**
     * Held by reference and edited in place by updateTimetable, so the list given to the
     * constructor must support clear and addAll.
     */
    private final List timetable;

    public TimetableAdapter(List list) {
        Intrinsics.checkNotNullParameter(list, "timetable");
        this.timetable = list;
        // Rows show departure times until updateTimetable passes false.
        this.isDepartures = true;
    }

    public void bindViewHolder(TimetableViewHolder timetableViewHolder, int i) {
        Intrinsics.checkNotNullParameter(timetableViewHolder, "holder");
        // getOrNull returns null for an index outside the list, so a stale position skips binding
        // and the holder keeps whatever it showed before.
        TimetablePosition position = (TimetablePosition) CollectionsKt.getOrNull(this.timetable, i);
        if (position != null) {
            timetableViewHolder.bind(position, this.isDepartures);
        }
    }

    @Override
    public TimetableViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false so the RecyclerView attaches the row itself; the parent is still
        // passed so the row gets its layout params.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.itemTimetable, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new TimetableViewHolder(inflate);
    }

    public final void updateTimetable(List newTimetable, boolean isDepartures) {
        Intrinsics.checkNotNullParameter(newTimetable, "newTimetable");
        this.isDepartures = isDepartures;
        this.timetable.clear();
        this.timetable.addAll(newTimetable);
        // No per-item diff is computed, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.timetable.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // onCreateViewHolder creates only TimetableViewHolder instances, so this cast holds.
        bindViewHolder((TimetableViewHolder) viewHolder, i);
    }
}
