/*
 * Connects UserDataFragment to its inflated layout. The constructor assigns the fragment's eight
 * view fields from source by their ids and wires the birthday and save buttons to showDatePicker
 * and updateUserData through Butter Knife debouncing click listeners. unbind reverses this once,
 * nulling those view fields and the button listeners; a second call throws IllegalStateException.
 */
package pl.melvoza.garralix.view.userdata;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import pl.melvoza.garralix.ui.identitydocument.IdentityDocumentView;
import pl.torrevex.R;

public class UserDataFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a repeated unbind is detected.
   */
  private UserDataFragment target;

  /**
   * Kept only so unbind can remove the listener; the fragment has no field for either button.
   */
  private View birthdayChangeButton;

  private View saveButton;

  public UserDataFragment_ViewBinding(final UserDataFragment fragment, View source) {
    this.target = fragment;

    fragment.mUserDiscountSpinner = Utils.d(source, R.id.user_data_discount_spinner, "field 'mUserDiscountSpinner'", Spinner.class);
    fragment.mDiscountCardContainer = Utils.d(source, R.id.user_data_discount_card_container, "field 'mDiscountCardContainer'", LinearLayout.class);
    fragment.mNameWrapper = Utils.d(source, R.id.user_data_name_wrapper, "field 'mNameWrapper'", TextInputLayout.class);
    fragment.mSurnameWrapper = Utils.d(source, R.id.user_data_surname_wrapper, "field 'mSurnameWrapper'", TextInputLayout.class);
    fragment.mBirthdayTextView = Utils.d(source, R.id.birthday_text, "field 'mBirthdayTextView'", TextView.class);
    fragment.mIdentityDocumentView = Utils.d(source, R.id.user_data_identity_document_view, "field 'mIdentityDocumentView'", IdentityDocumentView.class);
    fragment.mDocumentCardView = Utils.d(source, R.id.user_data_document_container, "field 'mDocumentCardView'", CardView.class);
    fragment.mCompanyCodeWrapper = Utils.d(source, R.id.user_data_company_code_wrapper, "field 'mCompanyCodeWrapper'", TextInputLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.birthday_change_button, "method 'showDatePicker'");
    birthdayChangeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.showDatePicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_data_save_button, "method 'updateUserData'");
    saveButton = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap on save starts
    // one update rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.updateUserData();
      }
    });
  }

  @Override
  public void unbind() {
    UserDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a later call fails at the check above.
    this.target = null;

    target.mUserDiscountSpinner = null;
    target.mDiscountCardContainer = null;
    target.mNameWrapper = null;
    target.mSurnameWrapper = null;
    target.mBirthdayTextView = null;
    target.mIdentityDocumentView = null;
    target.mDocumentCardView = null;
    target.mCompanyCodeWrapper = null;

    // The anonymous listeners capture the fragment, so removing them stops the button views from
    // holding it.
    birthdayChangeButton.setOnClickListener(null);
    birthdayChangeButton = null;
    saveButton.setOnClickListener(null);
    saveButton = null;
  }
}
