/*
 * Connects an AuthRegistrationFragment to its layout. The constructor fills the fragment's input
 * wrappers, checkboxes and buttons from the source view, and attaches debounced click listeners
 * that call googleButtonClicked, startRegisterAction and facebookButtonClicked on the fragment.
 * The three clicked views are kept in fields only so that unbind can detach their listeners later.
 * unbind clears every bound field and listener, and a second call throws.
 */
package pl.melvoza.garralix.view.main;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import pl.torrevex.R;

public class AuthRegistrationFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs. A null value afterwards marks the binding as cleared,
   * and unbind checks for that.
   */
  private AuthRegistrationFragment target;

  private View googleButtonView;

  private View registerButtonView;

  /**
   * The Facebook button is not written to any fragment field, so this field is its only reference
   * here; unbind needs it to remove the listener.
   */
  private View facebookButtonView;

  public AuthRegistrationFragment_ViewBinding(final AuthRegistrationFragment target, View source) {
    this.target = target;

    View view;
    target.emailWrapper = Utils.d(source, R.id.registration_email_wrapper, "field 'emailWrapper'", TextInputLayout.class);
    target.passwordWrapper = Utils.d(source, R.id.registration_password_wrapper, "field 'passwordWrapper'", TextInputLayout.class);
    target.confirmPasswordWrapper = Utils.d(source, R.id.registration_confirm_password_wrapper, "field 'confirmPasswordWrapper'", TextInputLayout.class);
    target.checkBoxAgreedToTerms = Utils.d(source, R.id.registration_checkbox_agreed_to_terms, "field 'checkBoxAgreedToTerms'", CheckBox.class);
    target.checkBoxConsentToPrivacy = Utils.d(source, R.id.registration_checkbox_consent_to_privacy, "field 'checkBoxConsentToPrivacy'", CheckBox.class);
    // Each of these views is looked up once, then assigned to the field and given the listener, so
    // the field and the handler refer to the same instance.
    view = Utils.findRequiredView(source, R.id.registration_google_button, "field 'googleButton' and method 'googleButtonClicked'");
    target.googleButton = Utils.b(view, R.id.registration_google_button, "field 'googleButton'", AppCompatButton.class);
    googleButtonView = view;
    // The anonymous listener captures the final target parameter, so the fragment stays reachable
    // from the view until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.googleButtonClicked();
      }
    });
    // The Huawei button only gets a field; no click handling is attached to it here.
    target.huaweiButton = Utils.d(source, R.id.registration_huawei_button, "field 'huaweiButton'", AppCompatButton.class);
    view = Utils.findRequiredView(source, R.id.registration_action_button, "field 'registerButton' and method 'startRegisterAction'");
    target.registerButton = Utils.b(view, R.id.registration_action_button, "field 'registerButton'", AppCompatButton.class);
    registerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.startRegisterAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.registration_fb_button, "method 'facebookButtonClicked'");
    facebookButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.facebookButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AuthRegistrationFragment target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailWrapper = null;
    target.passwordWrapper = null;
    target.confirmPasswordWrapper = null;
    target.checkBoxAgreedToTerms = null;
    target.checkBoxConsentToPrivacy = null;
    target.googleButton = null;
    target.huaweiButton = null;
    target.registerButton = null;

    // Removing the listeners drops the anonymous classes that still hold the fragment.
    googleButtonView.setOnClickListener(null);
    googleButtonView = null;
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
    facebookButtonView.setOnClickListener(null);
    facebookButtonView = null;
  }
}
