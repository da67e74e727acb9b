/*
 * A RecyclerView adapter that lists only the stop rows taken from a mixed list of StopListItem
 * values. Each row is bound together with facts about the row after it, so TrainStopViewHolder can
 * hide the last separator and colour connection segments.
 */
package zalrizo.ui;

import app.train.ui.StopListItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.resources3.LayoutIds;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ZalriZoAdapter extends RecyclerView.Adapter {
   private final List<StopListItem.StopRow> stops;

   /**
    * Copies the matching rows into a new list once, so later changes to zalriZo are not shown.
    */
   public ZalriZoAdapter(List<? extends StopListItem> zalriZo) {
      Intrinsics.checkNotNullParameter(zalriZo, "zalriZo");
      super();
      // Only stop rows are shown; other list items are skipped.
      ArrayList<StopListItem.StopRow> filtered = new ArrayList<>();

      for (Object item : zalriZo) {
         if (item instanceof StopListItem.StopRow) {
            filtered.add((StopListItem.StopRow)item);
         }
      }

      this.stops = filtered;
   }

   /**
    * Positions outside the list return null from getOrNull, and then nothing is bound.
    */
   public void bindStop(TrainStopViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      StopListItem.StopRow stop = (StopListItem.StopRow)CollectionsKt.getOrNull(this.stops, position);
      if (stop != null) {
         // At the last position there is no next row, so nextStop is null and nextIsConnection
         // stays false.
         StopListItem.StopRow nextStop = (StopListItem.StopRow)CollectionsKt.getOrNull(this.stops, position + 1);
         // With three stops, positions 0 and 1 get a separator and position 2 does not.
         boolean hasNextStop = position < this.stops.size() - 1;
         boolean nextIsConnection;
         if ((nextStop != null ? nextStop.getType() : null) == StopListItem.StopRow.StopType.CONNECTION_STOP) {
            nextIsConnection = true;
         } else {
            nextIsConnection = false;
         }

         holder.bind(stop, hasNextStop, nextIsConnection);
      }

   }

   @Override
   public TrainStopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      // Inflated without attaching to the parent, because RecyclerView attaches the row view
      // itself.
      View view = inflater.inflate(LayoutIds.trainStopItem, parent, false);
      Intrinsics.checkNotNull(view);
      return new TrainStopViewHolder(view);
   }

   @Override
   public int getItemCount() {
      return this.stops.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast holds because onCreateViewHolder only creates TrainStopViewHolder instances.
      this.bindStop((TrainStopViewHolder)holder, position);
   }
}
