/*
 * RecyclerView adapter over a list of special events. Each new holder inflates the special event
 * item layout and shares the adapter's click listener, and binding looks up the event by position.
 */
package specialevents;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.resources3.LayoutIds;

import pl.torrevex.domain.model.SpecialEvent;

import kotlin.collections.CollectionsKt;

public final class SpecialEventsAdapter extends RecyclerView.Adapter {

    private final SpecialEventClickListener listener;

    private final List specialEvents;

    public SpecialEventsAdapter(List specialEvents, SpecialEventClickListener specialEventClickListener) {
        Intrinsics.checkNotNullParameter(specialEvents, "specialEvents");
        this.specialEvents = specialEvents;
        this.listener = specialEventClickListener;
    }

    public void bindEvent(SpecialEventViewHolder specialEventViewHolder, int position) {
        Intrinsics.checkNotNullParameter(specialEventViewHolder, "holder");
        // getOrNull turns an out-of-range position into null, which bind3 ignores.
        specialEventViewHolder.bind3((SpecialEvent) CollectionsKt.getOrNull(this.specialEvents, position));
    }

    @Override
    public SpecialEventViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.itemSpecialEvent, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return new SpecialEventViewHolder(view, this.listener);
    }

    @Override
    public int getItemCount() {
        // The count is read from the held list each time, so the list's size at layout time
        // decides how many rows exist.
        return this.specialEvents.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates SpecialEventViewHolder instances.
        bindEvent((SpecialEventViewHolder) holder, position);
    }
}
