/*
 * Binds the fragment's RecyclerView field by looking up travel_seats_recycler_view in the source
 * view. unbind nulls that field and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package pl.melvoza.garralix.view.orders.seats;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.c.c;

import pl.torrevex.R;

public class TravelSeatsFragment_ViewBinding implements Unbinder {
  private TravelSeatsFragment target;

  public TravelSeatsFragment_ViewBinding(TravelSeatsFragment target, View source) {
    this.target = target;

    target.mRecyclerView =
        c.d(
            source,
            R.id.travel_seats_recycler_view,
            "field 'mRecyclerView'",
            RecyclerView.class);
  }

  @Override
  public void unbind() {
    TravelSeatsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRecyclerView = null;
  }
}
