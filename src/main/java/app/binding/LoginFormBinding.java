/*
 * Binds the login form layout, rooted at a ConstraintLayout, to typed fields, either by inflating
 * it first or by wrapping a view inflated elsewhere. inflate always inflates without attaching,
 * adds the view to the parent only on request, and then goes through bind, so both routes check
 * the same twenty-one required ids. bind walks the ids in a fixed order and throws with the name
 * of the first one not found. The social panel is found as a plain view and turned into its own
 * nested SocialPanelBinding before the remaining ids are checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.melvoza.torrevex.view.ProgressOverlayView;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextInputEditText emailField;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final CheckBox agreeCheck;

  @NonNull
  public final CheckBox newsletterCheck;

  @NonNull
  public final TextView newsletterLabel;

  @NonNull
  public final ProgressOverlayView overlayView;

  @NonNull
  public final TextInputEditText passwordField;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputEditText repeatPasswordField;

  @NonNull
  public final TextInputLayout repeatLayout;

  @NonNull
  public final CheckBox rememberCheck;

  @NonNull
  public final TextView rememberLabel;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AppCompatButton okButton;

  /**
   * Holds a nested binding built from the view found under the social panel id, not the view
   * itself. The panel's children are reached through this object.
   */
  @NonNull
  public final SocialPanelBinding socialPanel;

  @NonNull
  public final CheckBox termsCheck;

  @NonNull
  public final TextView termsLabel;

  /**
   * Constructor argument order differs from lookup order in bind. Many arguments share a type:
   * four CheckBoxes, three buttons, three edit fields, three input layouts and six TextViews. A
   * swap among them compiles and binds the wrong view.
   */
  private LoginFormBinding(@NonNull ConstraintLayout root, @NonNull TextInputEditText emailField,
      @NonNull TextInputLayout emailLayout, @NonNull TextView errorText,
      @NonNull TextView helperText, @NonNull TextView hintText, @NonNull CheckBox agreeCheck,
      @NonNull CheckBox newsletterCheck, @NonNull TextView newsletterLabel,
      @NonNull ProgressOverlayView overlayView, @NonNull TextInputEditText passwordField,
      @NonNull TextInputLayout passwordLayout, @NonNull TextInputEditText repeatPasswordField,
      @NonNull TextInputLayout repeatLayout, @NonNull CheckBox rememberCheck,
      @NonNull TextView rememberLabel, @NonNull AppCompatButton cancelButton,
      @NonNull AppCompatButton submitButton, @NonNull AppCompatButton okButton,
      @NonNull SocialPanelBinding socialPanel, @NonNull CheckBox termsCheck,
      @NonNull TextView termsLabel) {
    this.root = root;
    this.emailField = emailField;
    this.emailLayout = emailLayout;
    this.errorText = errorText;
    this.helperText = helperText;
    this.hintText = hintText;
    this.agreeCheck = agreeCheck;
    this.newsletterCheck = newsletterCheck;
    this.newsletterLabel = newsletterLabel;
    this.overlayView = overlayView;
    this.passwordField = passwordField;
    this.passwordLayout = passwordLayout;
    this.repeatPasswordField = repeatPasswordField;
    this.repeatLayout = repeatLayout;
    this.rememberCheck = rememberCheck;
    this.rememberLabel = rememberLabel;
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
    this.okButton = okButton;
    this.socialPanel = socialPanel;
    this.termsCheck = termsCheck;
    this.termsLabel = termsLabel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses the parent to build the root's layout params,
    // but leaves the add to the check below. With attachToParent true, addView places the root as
    // the parent's last child.
    View root = inflater.inflate(LayoutIds.loginForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView. A missing view therefore throws with the inflated root
    // already attached to the parent when attachToParent is true.
    return bind(root);
  }

  /**
   * rootView must be the form's ConstraintLayout root. Its cast is deferred until every child has
   * been found.
   */
  @NonNull
  public static LoginFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A break from any check skips the return and reaches the throw, with id holding the id just
    // tried.
    missingId: {
      // The overlay is looked up first, so when several views are absent it is reported before any
      // other. A layout lacking both the overlay and the OK button reports the overlay id.
      id = ResourceIds.loginFormOverlayView;
      ProgressOverlayView overlayView = (ProgressOverlayView) ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = ResourceIds.loginFormEmailField;
      TextInputEditText emailField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = ResourceIds.loginFormPasswordField;
      TextInputEditText passwordField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = ResourceIds.loginFormSocialPanel;
      // Looked up as a plain View because only the nested binding needs its type. The null check
      // must come first so the nested bind is never handed null.
      View socialPanel = ViewBindings.findChildViewById(rootView, id);
      if (socialPanel == null) {
        break missingId;
      }
      // Runs before the repeat-password lookup, so any exception thrown by the nested bind
      // surfaces before the remaining ids here are checked.
      SocialPanelBinding binding_socialPanel = SocialPanelBinding.bind(socialPanel);

      id = ResourceIds.loginFormRepeatPasswordField;
      TextInputEditText repeatPasswordField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordField == null) {
        break missingId;
      }

      id = ResourceIds.loginFormErrorText;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = ResourceIds.loginFormSubmitButton;
      AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ResourceIds.loginFormRememberLabel;
      TextView rememberLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rememberLabel == null) {
        break missingId;
      }

      id = ResourceIds.loginFormRememberCheck;
      CheckBox rememberCheck = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (rememberCheck == null) {
        break missingId;
      }

      id = ResourceIds.loginFormTermsLabel;
      TextView termsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (termsLabel == null) {
        break missingId;
      }

      id = ResourceIds.loginFormTermsCheck;
      CheckBox termsCheck = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (termsCheck == null) {
        break missingId;
      }

      id = ResourceIds.loginFormNewsletterLabel;
      TextView newsletterLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newsletterLabel == null) {
        break missingId;
      }

      id = ResourceIds.loginFormNewsletterCheck;
      CheckBox newsletterCheck = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (newsletterCheck == null) {
        break missingId;
      }

      id = ResourceIds.loginFormHintText;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ResourceIds.loginFormAgreeCheck;
      CheckBox agreeCheck = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (agreeCheck == null) {
        break missingId;
      }

      id = ResourceIds.loginFormEmailLayout;
      TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = ResourceIds.loginFormHelperText;
      TextView helperText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = ResourceIds.loginFormPasswordLayout;
      TextInputLayout passwordLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = ResourceIds.loginFormCancelButton;
      AppCompatButton cancelButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ResourceIds.loginFormOkButton;
      AppCompatButton okButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = ResourceIds.loginFormRepeatLayout;
      TextInputLayout repeatLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (repeatLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child has been found. The
      // arguments follow the constructor's parameter order, not the lookup order.
      return new LoginFormBinding((ConstraintLayout) rootView, emailField, emailLayout, errorText,
          helperText, hintText, agreeCheck, newsletterCheck, newsletterLabel, overlayView,
          passwordField, passwordLayout, repeatPasswordField, repeatLayout, rememberCheck,
          rememberLabel, cancelButton, submitButton, okButton, binding_socialPanel, termsCheck,
          termsLabel);
    }
    // The message carries the package:type/entry name of the last id tried. An id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
