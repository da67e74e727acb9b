/*
 * Binds the fragment's annotated view fields to views in the inflated layout and routes five click
 * targets to fragment methods. The constructor looks up each required view by id, casts it to the
 * field's type, and adds debounced click listeners. unbind reverses all of this, and it may run
 * only once.
 */
package pl.melvoza.garralix.view.search.connectiondetail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.melvoza.garralix.ui.AddButtonView;
import pl.melvoza.garralix.view.common.passengers.PassengersView;
import pl.torrevex.R;

/**
 * Holds the fragment and the clickable views so that unbind can null the fields and remove the
 * listeners later.
 */
public class ConnectionDetailsFragment_ViewBinding implements Unbinder {
  private ConnectionDetailsFragment target;

  private View forwardButtonView;

  private View tryAgainButtonView;

  private View ticketOwnerContainerView;

  private View addTicketOwnerButtonView;

  private View optionsButtonView;

  /**
   * Each lookup is required, so a missing id or a view of the wrong type fails here with the
   * quoted field and method names in the error. Views are assigned in the same order as the
   * fragment's field list.
   */
  public ConnectionDetailsFragment_ViewBinding(final ConnectionDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.mConnectionNotPurchasableText = Utils.findRequiredViewAsType(source, R.id.connection_details_not_purchasable_text, "field 'mConnectionNotPurchasableText'", TextView.class);
    // Kept as a plain View so its listener can be removed in unbind. Clicks call
    // onForwardButtonClick, which validates the input before loading purchase options.
    view = Utils.findRequiredView(source, R.id.connection_details_forward_button, "field 'mForwardButton' and method 'onForwardButtonClick'");
    target.mForwardButton = Utils.castView(view, R.id.connection_details_forward_button, "field 'mForwardButton'", Button.class);
    forwardButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForwardButtonClick();
      }
    });
    target.mConnectionPurchasableContainer = Utils.findRequiredViewAsType(source, R.id.connection_details_connection_purchasable_container, "field 'mConnectionPurchasableContainer'", LinearLayout.class);
    target.mPassengersContainer = Utils.findRequiredViewAsType(source, R.id.connection_details_passengers_container, "field 'mPassengersContainer'", LinearLayout.class);
    target.mPassengersProgress = Utils.findRequiredViewAsType(source, R.id.connection_details_progress_bar, "field 'mPassengersProgress'", ProgressBar.class);
    // The retry button calls tryAgainButtonClicked, which reloads passengers.
    view = Utils.findRequiredView(source, R.id.connection_details_try_again_button, "field 'mTryAgainButton' and method 'tryAgainButtonClicked'");
    target.mTryAgainButton = Utils.castView(view, R.id.connection_details_try_again_button, "field 'mTryAgainButton'", Button.class);
    tryAgainButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tryAgainButtonClicked();
      }
    });
    // The whole owner row is clickable and calls the same method as the add button, so tapping an
    // existing owner reopens the owner dialog with that owner.
    view = Utils.findRequiredView(source, R.id.connection_details_ticket_owner_container, "field 'mTicketOwnerContainer' and method 'onAddTicketOwnerButtonClicked'");
    target.mTicketOwnerContainer = Utils.castView(view, R.id.connection_details_ticket_owner_container, "field 'mTicketOwnerContainer'", RelativeLayout.class);
    ticketOwnerContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddTicketOwnerButtonClicked();
      }
    });
    target.mTicketOwnerName = Utils.findRequiredViewAsType(source, R.id.connection_details_ticket_owner_name, "field 'mTicketOwnerName'", TextView.class);
    target.mTicketOwnerDiscount = Utils.findRequiredViewAsType(source, R.id.connection_details_ticket_owner_discount, "field 'mTicketOwnerDiscount'", TextView.class);
    // The add button opens the owner dialog with a null owner, since it is visible only when no
    // owner is set.
    view = Utils.findRequiredView(source, R.id.connection_details_add_ticket_owner, "field 'mAddTicketOwnerButton' and method 'onAddTicketOwnerButtonClicked'");
    target.mAddTicketOwnerButton = Utils.castView(view, R.id.connection_details_add_ticket_owner, "field 'mAddTicketOwnerButton'", AddButtonView.class);
    addTicketOwnerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddTicketOwnerButtonClicked();
      }
    });
    target.mPassengersView = Utils.findRequiredViewAsType(source, R.id.connection_details_passengers_view, "field 'mPassengersView'", PassengersView.class);
    target.mStartStation = Utils.findRequiredViewAsType(source, R.id.toolbarStartStationTextView, "field 'mStartStation'", TextView.class);
    target.mEndStation = Utils.findRequiredViewAsType(source, R.id.toolbarEndStationTextView, "field 'mEndStation'", TextView.class);
    // The toolbar's right button calls mapButtonClicked, which shows the popup menu.
    view = Utils.findRequiredView(source, R.id.toolbar_right_button, "field 'mOptionsButton' and method 'mapButtonClicked'");
    target.mOptionsButton = Utils.castView(view, R.id.toolbar_right_button, "field 'mOptionsButton'", ImageButton.class);
    optionsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mapButtonClicked();
      }
    });
    // These four text views have no click handler, so they are looked up with a single typed call.
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.connectionDateTextView, "field 'mDateText'", TextView.class);
    target.mPriceText = Utils.findRequiredViewAsType(source, R.id.connectionPriceTextView, "field 'mPriceText'", TextView.class);
    target.constrictionHeaderInfoTextView = Utils.findRequiredViewAsType(source, R.id.constrictionHeaderInfoTextView, "field 'constrictionHeaderInfoTextView'", TextView.class);
    target.constrictionInfoTextView = Utils.findRequiredViewAsType(source, R.id.constrictionInfoTextView, "field 'constrictionInfoTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ConnectionDetailsFragment target = this.target;
    // Clearing target marks the binding as used, so a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so code in the fragment that runs after this point sees null views.
    target.mConnectionNotPurchasableText = null;
    target.mForwardButton = null;
    target.mConnectionPurchasableContainer = null;
    target.mPassengersContainer = null;
    target.mPassengersProgress = null;
    target.mTryAgainButton = null;
    target.mTicketOwnerContainer = null;
    target.mTicketOwnerName = null;
    target.mTicketOwnerDiscount = null;
    target.mAddTicketOwnerButton = null;
    target.mPassengersView = null;
    target.mStartStation = null;
    target.mEndStation = null;
    target.mOptionsButton = null;
    target.mDateText = null;
    target.mPriceText = null;
    target.constrictionHeaderInfoTextView = null;
    target.constrictionInfoTextView = null;

    // Each listener is removed before its view reference is dropped, so no click can reach the
    // fragment after unbind.
    forwardButtonView.setOnClickListener(null);
    forwardButtonView = null;
    tryAgainButtonView.setOnClickListener(null);
    tryAgainButtonView = null;
    ticketOwnerContainerView.setOnClickListener(null);
    ticketOwnerContainerView = null;
    addTicketOwnerButtonView.setOnClickListener(null);
    addTicketOwnerButtonView = null;
    optionsButtonView.setOnClickListener(null);
    optionsButtonView = null;
  }
}
