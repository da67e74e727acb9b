/*
 * Connects the fragment's view fields to views found by id in the inflated layout, and wires the
 * forward button to bookConnection. Each field assigned here must match a @BindView field in the
 * fragment. Because views are looked up as required, a missing id or wrong type stops construction
 * instead of leaving a field null. unbind reverses every assignment, and it can run only once per
 * binding.
 */
package pl.melvoza.garralix.view.search.connectionoptions;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.torrevex.R;

public class ConnectionOptionsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private ConnectionOptionsFragment target;

  /**
   * Kept so that unbind can remove the click listener it attached.
   */
  private View forwardButton;

  public ConnectionOptionsFragment_ViewBinding(final ConnectionOptionsFragment target,
                                               View source) {
    this.target = target;

    View view;
    target.mOfferHeader = Utils.findRequiredViewAsType(source, R.id.connection_options_offers_header,
        "field 'mOfferHeader'", TextView.class);
    target.mPriceRecyclerView = Utils.findRequiredViewAsType(source, R.id.connection_options_price_recycler_view,
        "field 'mPriceRecyclerView'", RecyclerView.class);
    target.mExtrasHeader = Utils.findRequiredViewAsType(source, R.id.connection_options_extras_header,
        "field 'mExtrasHeader'", TextView.class);
    target.mPriceSumText = Utils.findRequiredViewAsType(source, R.id.connection_options_price_sum, "field 'mPriceSumText'",
        TextView.class);
    target.mExtrasContainer = Utils
        .findRequiredViewAsType(source, R.id.connection_options_extras_container, "field 'mExtrasContainer'",
            LinearLayout.class);
    target.mBikeContainer = Utils
        .findRequiredViewAsType(source, R.id.connection_options_bike_container, "field 'mBikeContainer'",
            LinearLayout.class);
    target.mDogContainer = Utils
        .findRequiredViewAsType(source, R.id.connection_options_dog_container, "field 'mDogContainer'",
            LinearLayout.class);
    target.mLuggageContainer = Utils
        .findRequiredViewAsType(source, R.id.connection_options_luggage_container, "field 'mLuggageContainer'",
            LinearLayout.class);
    target.mBikeSpinner = Utils.findRequiredViewAsType(source, R.id.connection_options_bike_spinner, "field 'mBikeSpinner'",
        AppCompatSpinner.class);
    target.mDogSpinner = Utils.findRequiredViewAsType(source, R.id.connection_options_dog_spinner, "field 'mDogSpinner'",
        AppCompatSpinner.class);
    target.mLuggageSpinner = Utils
        .findRequiredViewAsType(source, R.id.connection_options_luggage_spinner, "field 'mLuggageSpinner'",
            AppCompatSpinner.class);
    target.mExtrasInfo = Utils.findRequiredViewAsType(source, R.id.connection_options_extras_info, "field 'mExtrasInfo'",
        TextView.class);
    target.mStartStation = Utils.findRequiredViewAsType(source, R.id.toolbarStartStationTextView, "field 'mStartStation'",
        TextView.class);
    target.mEndStation = Utils.findRequiredViewAsType(source, R.id.toolbarEndStationTextView, "field 'mEndStation'",
        TextView.class);
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.connectionDateTextView, "field 'mDateText'",
        TextView.class);
    target.mPriceText = Utils.findRequiredViewAsType(source, R.id.connectionPriceTextView, "field 'mPriceText'",
        TextView.class);
    // The description names the target method in the error raised when the button is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.connection_options_forward_button, "method 'bookConnection'");
    forwardButton = view;
    // ButterKnife's debouncing listener ignores a second tap that follows too quickly, so
    // bookConnection is not started twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bookConnection();
      }
    });
  }

  @Override
  public void unbind() {
    ConnectionOptionsFragment target = this.target;
    if (target == null) {
      // A second unbind fails loudly instead of clearing fields that may belong to a newer
      // binding.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target reference is cleared first, so the check above catches any later call.
    this.target = null;

    target.mOfferHeader = null;
    target.mPriceRecyclerView = null;
    target.mExtrasHeader = null;
    target.mPriceSumText = null;
    target.mExtrasContainer = null;
    target.mBikeContainer = null;
    target.mDogContainer = null;
    target.mLuggageContainer = null;
    target.mBikeSpinner = null;
    target.mDogSpinner = null;
    target.mLuggageSpinner = null;
    target.mExtrasInfo = null;
    target.mStartStation = null;
    target.mEndStation = null;
    target.mDateText = null;
    target.mPriceText = null;

    // Removing the listener stops the button from keeping a reference to the fragment after
    // unbind.
    forwardButton.setOnClickListener(null);
    forwardButton = null;
  }
}
