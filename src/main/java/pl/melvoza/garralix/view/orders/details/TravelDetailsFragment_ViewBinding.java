/*
 * Binds the fragment's four view fields. For each field it looks up the id in the source view and
 * assigns the typed result, with the field name passed as a description string. unbind nulls those
 * fields and the stored target.
 */
package pl.melvoza.garralix.view.orders.details;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.c.c;

import pl.melvoza.garralix.ui.connectiondetails.ConnectionDetailsView;
import pl.torrevex.R;

public class TravelDetailsFragment_ViewBinding implements Unbinder {
  private TravelDetailsFragment target;

  public TravelDetailsFragment_ViewBinding(TravelDetailsFragment target, View source) {
    this.target = target;

    target.mStartStation =
        c.d(source, R.id.toolbarStartStationTextView, "field 'mStartStation'", TextView.class);
    target.mEndStation =
        c.d(source, R.id.toolbarEndStationTextView, "field 'mEndStation'", TextView.class);
    target.mDateText =
        c.d(source, R.id.connectionDateTextView, "field 'mDateText'", TextView.class);
    target.mConnectionDetailsView =
        c.d(
            source,
            R.id.travel_connection_details,
            "field 'mConnectionDetailsView'",
            ConnectionDetailsView.class);
  }

  @Override
  public void unbind() {
    TravelDetailsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields means a second unbind call finds null and throws, instead
    // of clearing again.
    this.target = null;

    target.mStartStation = null;
    target.mEndStation = null;
    target.mDateText = null;
    target.mConnectionDetailsView = null;
  }
}
