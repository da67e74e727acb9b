/*
 * Fills one stop row with the station name, time and a platform/track subtitle. It then sets the
 * separator, icon and text colours depending on whether the stop is a connection stop.
 * ZalriZoAdapter works out whether a row follows and whether that row is a connection stop, and
 * bind uses both values.
 */
package zalrizo.ui;

import app.train.ui.StopListItem;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.DrawableIds;
import app.resources3.StringIds;
import app.resources3.StringIds2;

import app.ui.util.UiExtensionsKt;

import app.binding.RowItemBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TrainStopViewHolder extends RecyclerView.ViewHolder {
   private final RowItemBinding binding;

   public TrainStopViewHolder(View itemView) {
      Intrinsics.checkNotNullParameter(itemView, "itemView");
      super(itemView);
      RowItemBinding rowBinding = RowItemBinding.bind(itemView);
      Intrinsics.checkNotNullExpressionValue(rowBinding, "bind(...)");
      this.binding = rowBinding;
   }

   /**
    * For platform "2" and track "5" the result is the platform label, " 2, ", the track label and
    * " 5". A blank platform gives an empty string even when a track is set.
    */
   private final String buildStopDescription(Context context, StopListItem.StopRow stop) {
      StringBuilder description = new StringBuilder();
      if (!StringsKt.isBlank(stop.getPlatform())) {
         description.append(context.getString(StringIds2.platformLabel));
         description.append(" ");
         description.append(stop.getPlatform());
         if (!StringsKt.isBlank(stop.getTrack())) {
            description.append(", ");
            description.append(context.getString(StringIds2.trackLabel));
            description.append(" ");
            description.append(stop.getTrack());
         }
      }

      String result = description.toString();
      Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
      return result;
   }

   public final void bind(StopListItem.StopRow trainStop, boolean hasNextStop, boolean nextIsConnection) {
      Intrinsics.checkNotNullParameter(trainStop, "trainStop");
      this.binding.title.setText(trainStop.getStationName());
      this.binding.value.setText(trainStop.getTime());
      Context context = this.binding.getRoot().getContext();
      TextView subtitle = this.binding.subtitle;
      Intrinsics.checkNotNull(context);
      subtitle.setText(this.buildStopDescription(context, trainStop));
      // The separator is shown only when another row follows, so the last row has none.
      if (hasNextStop) {
         View separator = this.binding.separator;
         Intrinsics.checkNotNullExpressionValue(separator, "trainStopLine");
         UiExtensionsKt.showView(separator);
      } else {
         View separator = this.binding.separator;
         Intrinsics.checkNotNullExpressionValue(separator, "trainStopLine");
         UiExtensionsKt.goneView(separator);
      }

      boolean isConnection;
      if (trainStop.getType() == StopListItem.StopRow.StopType.CONNECTION_STOP) {
         isConnection = true;
      } else {
         isConnection = false;
      }

      RowItemBinding rowBinding = this.binding;
      int color;
      // The separator uses the connection-line colour only when both this stop and the next one
      // are connection stops. Otherwise it uses the default colour.
      if (isConnection && nextIsConnection) {
         color = StringIds.connectionLineColor;
      } else {
         color = StringIds.defaultStopColor;
      }

      rowBinding.separator.setBackgroundColor(ContextCompat.getColor(context, color));
      // A connection stop gets its own icon, and all other stop types share the regular icon.
      this.binding.icon.setImageDrawable(ContextCompat.getDrawable(context, isConnection ? DrawableIds.connectionStopIcon : DrawableIds.stopIcon));
      // The title, time and subtitle share one colour: the connection colour for connection stops
      // and the default colour for everything else.
      color = ContextCompat.getColor(context, isConnection ? StringIds.connectionStopColor : StringIds.defaultStopColor);
      this.binding.title.setTextColor(color);
      this.binding.value.setTextColor(color);
      this.binding.subtitle.setTextColor(color);
   }
}
