/*
 * Assigns the twelve view fields of TicketOwnerDialogFragment, each from a call given the source
 * view and that field's resource id. Clicks on the two radio buttons are routed to forMeClicked
 * and forSomeoneClicked. ButterKnife.bind in the fragment creates this object. The two radio
 * button views are kept in their own fields so that unbind can remove the click listeners set
 * here.
 */
package pl.melvoza.garralix.view.search.connectiondetail.ticketowner;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.torrevex.R;

public class TicketOwnerDialogFragment_ViewBinding implements Unbinder {
  private TicketOwnerDialogFragment target;

  /**
   * Kept only so that unbind can clear the listener set on it.
   */
  private View viewForMeRadioButton;

  private View viewForSomeoneRadioButton;

  public TicketOwnerDialogFragment_ViewBinding(final TicketOwnerDialogFragment target, View source) {
    this.target = target;

    target.forMeContainer = Utils.d(source, R.id.ticket_owner_dialog_for_me_container, "field 'forMeContainer'", LinearLayout.class);
    target.forSomeoneContainer = Utils.d(source, R.id.ticket_owner_dialog_for_someone_container, "field 'forSomeoneContainer'", LinearLayout.class);
    // One local is reused for both radio buttons. Each is fetched, assigned to its field and given
    // its listener before the next one.
    View view;
    view = Utils.c(source, R.id.ticket_owner_dialog_for_me_radio_button, "field 'forMeRadioButton' and method 'forMeClicked'");
    target.forMeRadioButton = Utils.b(view, R.id.ticket_owner_dialog_for_me_radio_button, "field 'forMeRadioButton'", RadioButton.class);
    viewForMeRadioButton = view;
    // ButterKnife's DebouncingOnClickListener wraps the call. castParam casts the clicked View to
    // RadioButton to match forMeClicked's parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.forMeClicked(Utils.castParam(clickedView, "doClick", 0, "forMeClicked", 0, RadioButton.class));
      }
    });
    view = Utils.c(source, R.id.ticket_owner_dialog_for_someone_radio_button, "field 'forSomeoneRadioButton' and method 'forSomeoneClicked'");
    target.forSomeoneRadioButton = Utils.b(view, R.id.ticket_owner_dialog_for_someone_radio_button, "field 'forSomeoneRadioButton'", RadioButton.class);
    viewForSomeoneRadioButton = view;
    // Same pattern as the first radio button, routed to forSomeoneClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.forSomeoneClicked(Utils.castParam(clickedView, "doClick", 0, "forSomeoneClicked", 0, RadioButton.class));
      }
    });
    target.myNameEditText = Utils.d(source, R.id.ticket_owner_my_name, "field 'myNameEditText'", TextInputEditText.class);
    target.mySurnameEditText = Utils.d(source, R.id.ticket_owner_my_surname, "field 'mySurnameEditText'", TextInputEditText.class);
    target.myRegioCardCheckBox = Utils.d(source, R.id.ticket_owner_my_regiocard_checkbox, "field 'myRegioCardCheckBox'", CheckBox.class);
    target.forSomeoneNameWrapper = Utils.d(source, R.id.ticket_owner_someone_name_wrapper, "field 'forSomeoneNameWrapper'", TextInputLayout.class);
    target.forSomeoneSurnameWrapper = Utils.d(source, R.id.ticket_owner_someone_surname_wrapper, "field 'forSomeoneSurnameWrapper'", TextInputLayout.class);
    target.discountSpinner = Utils.d(source, R.id.ticket_owner_someone_discount_spinner, "field 'discountSpinner'", Spinner.class);
    target.forSomeoneRegioCardCheckbox = Utils.d(source, R.id.ticket_owner_someone_regiocard_checkbox, "field 'forSomeoneRegioCardCheckbox'", CheckBox.class);
    target.companyCodeWrapper = Utils.d(source, R.id.passenger_company_code_wrapper, "field 'companyCodeWrapper'", TextInputLayout.class);
  }

  /**
   * Nulling target first makes a second call throw IllegalStateException. The field nulls release
   * the views. Removing the listeners from the kept radio buttons stops them from calling into the
   * fragment.
   */
  @Override
  public void unbind() {
    TicketOwnerDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forMeContainer = null;
    target.forSomeoneContainer = null;
    target.forMeRadioButton = null;
    target.forSomeoneRadioButton = null;
    target.myNameEditText = null;
    target.mySurnameEditText = null;
    target.myRegioCardCheckBox = null;
    target.forSomeoneNameWrapper = null;
    target.forSomeoneSurnameWrapper = null;
    target.discountSpinner = null;
    target.forSomeoneRegioCardCheckbox = null;
    target.companyCodeWrapper = null;

    viewForMeRadioButton.setOnClickListener(null);
    viewForMeRadioButton = null;
    viewForSomeoneRadioButton.setOnClickListener(null);
    viewForSomeoneRadioButton = null;
  }
}
