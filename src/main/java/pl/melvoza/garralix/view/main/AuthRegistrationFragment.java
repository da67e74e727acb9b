/*
 * Sign-up tab of AuthActivity: validates email, password, confirmation and the terms checkbox,
 * then calls ConnectionSearchService.register. On success it hands the same credentials to
 * AuthListener.loginWithEmail, so the new account goes through the activity's normal login
 * pipeline. Text watchers are attached to the three inputs once the view exists. The Facebook and
 * Google buttons only start the activity's own registration flows.
 */
package pl.melvoza.garralix.view.main;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import i.b.t.a;

import core.app.shared.api.ConnectionSearchService;
import core.app.shared.util.DeviceConfig;

import pl.melvoza.garralix.model.user.RegisterUser;
import pl.melvoza.garralix.view.BaseFragment;
import pl.melvoza.garralix.view.validation.EmailTextWatcher;
import pl.melvoza.garralix.view.validation.PasswordTextWatcher;
import pl.torrevex.R;

public class AuthRegistrationFragment extends BaseFragment {

    @BindView(R.id.registration_email_wrapper)
    TextInputLayout emailWrapper;
    @BindView(R.id.registration_password_wrapper)
    TextInputLayout passwordWrapper;
    @BindView(R.id.registration_confirm_password_wrapper)
    TextInputLayout confirmPasswordWrapper;
    @BindView(R.id.registration_checkbox_agreed_to_terms)
    CheckBox checkBoxAgreedToTerms;
    @BindView(R.id.registration_checkbox_consent_to_privacy)
    CheckBox checkBoxConsentToPrivacy;
    @BindView(R.id.registration_action_button)
    AppCompatButton registerButton;
    @BindView(R.id.registration_google_button)
    AppCompatButton googleButton;
    @BindView(R.id.registration_huawei_button)
    AppCompatButton huaweiButton;

    ConnectionSearchService registerApi;
    private a disposables = new a();

    DeviceConfig config;
    private AuthListener authListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be AuthActivity; any other activity makes this cast throw
        // ClassCastException.
        authListener = (AuthActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_registration, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.f();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupLinks();
        addEmailWatcher();
        addPasswordWatcher();
        addConfirmPasswordWatcher();
        // Simplified mode only strips the register button's drawables; huaweiButton is hidden in
        // every mode.
        if (config.isSimplifiedMode()) {
            registerButton.setCompoundDrawables(null, null, null, null);
        }
        huaweiButton.setVisibility(View.GONE);
    }

    private boolean validateForm() {
        // Checks run top to bottom and stop at the first failure. A wrapper whose K() is true, or
        // whose text is empty, gets focus and the method returns false, so one problem is reported
        // per tap.
        if (emailWrapper.K() || TextUtils.isEmpty(emailWrapper.getEditText().getText())) {
            emailWrapper.requestFocus();
            return false;
        }
        if (passwordWrapper.K() || TextUtils.isEmpty(passwordWrapper.getEditText().getText())) {
            passwordWrapper.requestFocus();
            return false;
        }
        if (confirmPasswordWrapper.K() || TextUtils.isEmpty(confirmPasswordWrapper.getEditText().getText())) {
            confirmPasswordWrapper.requestFocus();
            return false;
        }
        // TextUtils.equals compares the two texts by content. For example, "abc1" and "abc2" pass
        // the field checks above but fail here with a toast.
        if (!TextUtils.equals(passwordWrapper.getEditText().getText(), confirmPasswordWrapper.getEditText().getText())) {
            Toast.makeText(requireContext(), R.string.login_registration_equal_password_error, Toast.LENGTH_LONG).show();
            return false;
        }
        // Only the terms box is required; privacy consent is sent in whatever state it is.
        if (!checkBoxAgreedToTerms.isChecked()) {
            Toast.makeText(requireContext(), R.string.login_registration_terms_error, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    private void submitRegistration() {
        String email = emailWrapper.getEditText().getText().toString();
        String password = passwordWrapper.getEditText().getText().toString();
        // The same intent extra AuthActivity reads for email login; null when it is absent.
        String paymentId = activity.getIntent().getStringExtra("loginActivityPaymentId");
        // withAgreedToTerms is always true, because validateForm rejects an unchecked terms box
        // before this method runs.
        RegisterUser registerUser = RegisterUser.RegisterUserBuilder.aRegisterUser()
                .withEmail(email)
                .withPassword(password)
                .withAgreedToTerms(true)
                .withPrivacyAccepted(checkBoxConsentToPrivacy.isChecked())
                .withClientId("YOUR_CLIENT_ID")
                .withPaymentId(paymentId)
                .build();
        disposables.c(
                registerApi.register(registerUser)
                        .y(response -> {
                            // The dialog was opened by startRegisterAction just before submitting.
                            // loginWithEmail then shows its own progress with the registration
                            // text.
                            progressDialog.dismiss();
                            authListener.loginWithEmail(email, password, R.string.login_registration_progress);
                        }, this::showError));
    }

    private void setupLinks() {
        // LinkMovementMethod makes links in the checkbox labels respond to taps.
        checkBoxAgreedToTerms.setMovementMethod(LinkMovementMethod.getInstance());
        checkBoxConsentToPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        checkBoxAgreedToTerms.setTypeface(e.h.e.c.f_2.b(activity, R.font.app_font_regular));
        checkBoxConsentToPrivacy.setTypeface(e.h.e.c.f_2.b(activity, R.font.app_font_regular));
    }

    private void addConfirmPasswordWatcher() {
        if (confirmPasswordWrapper.getEditText() != null) {
            // The confirmation field gets the same PasswordTextWatcher as the password field;
            // checking that the two match is left to validateForm.
            confirmPasswordWrapper.getEditText().addTextChangedListener(new PasswordTextWatcher(confirmPasswordWrapper, requireContext()));
        }
    }

    private void addEmailWatcher() {
        if (emailWrapper.getEditText() != null) {
            emailWrapper.getEditText().addTextChangedListener(new EmailTextWatcher(emailWrapper, requireContext()));
        }
    }

    private void addPasswordWatcher() {
        if (passwordWrapper.getEditText() != null) {
            passwordWrapper.getEditText().addTextChangedListener(new PasswordTextWatcher(passwordWrapper, requireContext()));
        }
    }

    @OnClick(R.id.registration_action_button)
    public void startRegisterAction() {
        if (validateForm()) {
            // Progress is shown before submitting, and the success callback in submitRegistration
            // dismisses it.
            showProgress(R.string.login_registration_progress);
            submitRegistration();
        }
    }

    @OnClick(R.id.registration_fb_button)
    public void facebookButtonClicked() {
        // Registration via Facebook or Google is handled entirely by AuthActivity, not by this
        // fragment.
        authListener.startFacebookRegistration();
    }

    @OnClick(R.id.registration_google_button)
    public void googleButtonClicked() {
       authListener.startGoogleRegistration();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.login_action_sign_up);
    }
}
