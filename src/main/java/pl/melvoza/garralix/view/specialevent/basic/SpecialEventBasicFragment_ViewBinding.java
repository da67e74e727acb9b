/*
 * Binds the views of the special event basic screen into the fields of a SpecialEventBasicFragment
 * and routes two button taps to its handler methods. The constructor looks up each view by id in
 * the given source view and assigns it to the fragment, failing when a view is absent or has
 * another type. unbind later reverses every assignment. The constructor must run first, and unbind
 * may be called only once, after which the fragment holds no view references and the buttons no
 * longer call into it.
 */
package pl.melvoza.garralix.view.specialevent.basic;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.melvoza.garralix.view.common.passengers.PassengersView;
import pl.torrevex.R;

public class SpecialEventBasicFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bound views; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private SpecialEventBasicFragment target;

  /**
   * Kept only so unbind can detach the click listener set on the forward button.
   */
  private View forwardButtonView;

  /**
   * The add-passenger button has no field on the fragment, so this reference is the only way
   * unbind can reach it.
   */
  private View addPassengerButtonView;

  public SpecialEventBasicFragment_ViewBinding(final SpecialEventBasicFragment target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing from source or the view is not of the
    // requested class; the quoted text names the field in that error.
    target.passengersView = Utils.findRequiredViewAsType(source, R.id.special_event_basic_passengers_view, "field 'passengersView'", PassengersView.class);
    target.passengersContainer = Utils.findRequiredViewAsType(source, R.id.special_event_basic_passengers_container, "field 'passengersContainer'", LinearLayout.class);

    target.optionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.special_event_basic_options_recycler_view, "field 'optionsRecyclerView'", RecyclerView.class);
    target.optionsContainer = Utils.findRequiredViewAsType(source, R.id.special_event_basic_options_container, "field 'optionsContainer'", LinearLayout.class);

    target.stationPickerContainer = Utils.findRequiredViewAsType(source, R.id.special_event_basic_station_picker_container, "field 'stationPickerContainer'", LinearLayout.class);
    target.connectionsContainer = Utils.findRequiredViewAsType(source, R.id.special_event_basic_connections_container, "field 'connectionsContainer'", LinearLayout.class);

    target.returnStationPickerContainer = Utils.findRequiredViewAsType(source, R.id.special_event_basic_return_station_picker_container, "field 'returnStationPickerContainer'", LinearLayout.class);
    target.returnConnectionsContainer = Utils.findRequiredViewAsType(source, R.id.special_event_basic_return_connections_container, "field 'returnConnectionsContainer'", LinearLayout.class);

    target.bottomView = Utils.findRequiredViewAsType(source, R.id.special_event_basic_bottom_view, "field 'bottomView'", LinearLayout.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.special_event_basic_price, "field 'priceText'", TextView.class);

    View view;
    // The forward button is both a field and a click target, so it is looked up once as a plain
    // View, cast for the field and then given the listener.
    view = Utils.findRequiredView(source, R.id.special_event_basic_forward_button, "field 'forwardButton' and method 'onForwardButtonClick'");
    target.forwardButton = Utils.castView(view, R.id.special_event_basic_forward_button, "field 'forwardButton'", Button.class);
    forwardButtonView = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been handled,
    // so a fast double tap calls onForwardButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForwardButtonClick();
      }
    });

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.special_event_basic_scroll_view, "field 'scrollView'", NestedScrollView.class);
    // The progress bar and retry button use shared ids rather than ids prefixed for this screen,
    // so the layout must contain views with those ids.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.contentProgress, "field 'progressBar'", ProgressBar.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.retryButton, "field 'retryButton'", Button.class);

    // Only a click handler is bound here; the fragment gets no field for this button.
    view = Utils.findRequiredView(source, R.id.special_event_passengers_add_button, "method 'onAddPassengerButtonClicked'");
    addPassengerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddPassengerButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SpecialEventBasicFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so the binding itself stops referencing the fragment.
    this.target = null;

    target.passengersView = null;
    target.passengersContainer = null;

    target.optionsRecyclerView = null;
    target.optionsContainer = null;

    target.stationPickerContainer = null;
    target.connectionsContainer = null;

    target.returnStationPickerContainer = null;
    target.returnConnectionsContainer = null;

    target.bottomView = null;
    target.priceText = null;
    target.forwardButton = null;
    target.scrollView = null;
    target.progressBar = null;
    target.retryButton = null;

    // Each anonymous listener captures the fragment, so removing them stops taps from calling a
    // fragment whose views were released.
    forwardButtonView.setOnClickListener(null);
    forwardButtonView = null;
    addPassengerButtonView.setOnClickListener(null);
    addPassengerButtonView = null;
  }
}
