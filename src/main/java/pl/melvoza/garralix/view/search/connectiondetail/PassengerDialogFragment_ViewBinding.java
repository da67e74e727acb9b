/*
 * Sets the four view fields of PassengerDialogFragment. Each comes from a call given the source
 * view and that field's resource id. ButterKnife.bind in the fragment creates this object.
 */
package pl.melvoza.garralix.view.search.connectiondetail;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import pl.torrevex.R;

public class PassengerDialogFragment_ViewBinding implements Unbinder {
  private PassengerDialogFragment target;

  public PassengerDialogFragment_ViewBinding(PassengerDialogFragment target, View source) {
    this.target = target;

    target.mUserNameWrapper = Utils.d(source, R.id.passenger_name_wrapper, "field 'mUserNameWrapper'", TextInputLayout.class);
    target.mPassengerDiscountSpinner = Utils.d(source, R.id.passenger_discount_spinner, "field 'mPassengerDiscountSpinner'", Spinner.class);
    target.mRegioCardCheckbox = Utils.d(source, R.id.passenger_regio_card_checkbox, "field 'mRegioCardCheckbox'", CheckBox.class);
    target.mCompanyCodeWrapper = Utils.d(source, R.id.passenger_company_code_wrapper, "field 'mCompanyCodeWrapper'", TextInputLayout.class);
  }

  /**
   * Nulling target first makes a second call throw IllegalStateException. Clearing the fields then
   * releases the fragment's references to the views.
   */
  @Override
  public void unbind() {
    PassengerDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserNameWrapper = null;
    target.mPassengerDiscountSpinner = null;
    target.mRegioCardCheckbox = null;
    target.mCompanyCodeWrapper = null;
  }
}
