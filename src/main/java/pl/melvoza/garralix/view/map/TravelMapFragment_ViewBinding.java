/*
 * Wires TravelMapFragment's three toolbar TextViews from the given root view by resource id, and
 * unbind sets them to null again. unbind clears its own target reference first, so calling it a
 * second time throws IllegalStateException instead of touching the fragment.
 */
package pl.melvoza.garralix.view.map;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.torrevex.R;

public class TravelMapFragment_ViewBinding implements Unbinder {
  private TravelMapFragment target;

  public TravelMapFragment_ViewBinding(TravelMapFragment target, View source) {
    this.target = target;

    // The quoted field name is passed to Utils.d along with the id and the expected TextView
    // class.
    target.mStartStation = Utils.d(source, R.id.toolbarStartStationTextView, "field 'mStartStation'", TextView.class);
    target.mEndStation = Utils.d(source, R.id.toolbarEndStationTextView, "field 'mEndStation'", TextView.class);
    target.mDateText = Utils.d(source, R.id.connectionDateTextView, "field 'mDateText'", TextView.class);
  }

  @Override
  public void unbind() {
    TravelMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStartStation = null;
    target.mEndStation = null;
    target.mDateText = null;
  }
}
