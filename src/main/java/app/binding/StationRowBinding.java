/*
 * Binds a small row with a title TextView and a StationTextView, found by id under the given root.
 * Any view type is accepted as root, since it is stored as a plain View without a cast. If either
 * child is missing, bind throws with the resource name of the first one it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.ResourceIds;
import pl.melvoza.torrevex.view.searchconnection.StationTextView;

public final class StationRowBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final StationTextView stationText;

  private StationRowBinding(@NonNull View root, @NonNull TextView titleText,
      @NonNull StationTextView stationText) {
    this.root = root;
    this.titleText = titleText;
    this.stationText = stationText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Of all the bind methods here, this is the only one that performs no cast, so it cannot fail
   * with ClassCastException.
   */
  @NonNull
  public static StationRowBinding bind(@NonNull View view) {
    // Any missing required child view breaks out to the error below.
    int id;
    missingId: {
      id = ResourceIds.stationRowTitleText;
      TextView titleText = ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.stationRowStationText;
      StationTextView stationText = ViewBindings.findChildViewById(view, id);
      if (stationText == null) {
        break missingId;
      }

      return new StationRowBinding(view, titleText, stationText);
    }
    // id is stationRowTitleText when the title lookup failed, and stationRowStationText when only
    // the second lookup failed.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
