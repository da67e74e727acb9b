/*
 * Runs a sign-up form that turns what the user types and taps into LoginInteraction objects for a
 * LoginPresenter, and redraws the form when the presenter calls back through the LoginView
 * methods. There are three routes from the form. The submit button sends the field texts and their
 * error flags. okButton starts a sign-in intent whose result is parsed and sent on. cancelButton
 * starts Facebook login through LoginManager and the shared callback manager. The binding exists
 * only between onCreateView and onDestroyView, so every use of it checks for null. onPause sends
 * the form state to the presenter and to a fragment result, and restoreFields and showProfile
 * write values back with the watchers detached.
 */
package auth;

import app.auth.AuthRegisterEnteredData;
import app.auth.slide.AuthFragmentDto;
import app.binding.LoginFormBinding;
import app.model.LoginInteraction;
import app.model.LoginPresenter;
import app.model.LoginView;
import app.mvp.MvpFragment;
import app.resources3.StringIds2;
import app.ui.util.UiExtensionsKt;
import auth.google.GoogleAuthProvider;
import pl.melvoza.torrevex.ui.main.MainActivity;
import pl.torrevex.domain.model.User;
import ui.fragments.FragmentFactory;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Set;

import kotlin.UninitializedPropertyAccessException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * An MVP fragment: getPresenter() supplies the presenter, and createSavedState supplies the
 * starting state.
 */
public final class AuthSlideFragment
        extends MvpFragment<
                AuthRegisterPresentationModelParcelable,
                LoginView,
                LoginPresenter
        >
        implements LoginView {

    /**
     * Set by AuthSlideFragmentInjector and read through getFragmentProvider, which throws while it
     * is unset.
     */
    public FragmentFactory fragmentProvider;

    /**
     * Injected the same way as fragmentProvider; it builds the sign-in intent and parses the
     * intent's result.
     */
    public GoogleAuthProvider mainProviderHandler;

    /**
     * Non-null only from onCreateView to onDestroyView, so each access checks it and late
     * callbacks skip their UI work.
     */
    private LoginFormBinding binding;
    /**
     * Null until setupFacebookCallback runs, and both Facebook login paths return early while it
     * is null.
     */
    private CallbackManager accessToken;

    private final ActivityResultLauncher<Intent> activityResultLauncher;

    {
        // Registered during construction, because registerForActivityResult must be called before
        // the fragment is created; every result goes to handleActivityResult.
        ActivityResultLauncher<Intent> registerForActivityResult =
                registerForActivityResult(
                        new ActivityResultContracts.StartActivityForResult(),
                        result -> handleActivityResult(this, result)
                );

        activityResultLauncher = registerForActivityResult;
    }

    /**
     * The three watchers are built in onViewCreated and attached or detached around programmatic
     * setText calls in restoreFields and showProfile.
     */
    private PasswordLengthWatcher emailWatcher;
    private PasswordLengthWatcher lastNameWatcher;
    private EmailValidationWatcher firstNameWatcher;

    /**
     * Creates a new callback manager and registers it on the shared LoginManager; onViewCreated
     * calls this, so each new view gets a fresh manager. Cancel and error leave the form
     * unchanged.
     */
    private void setupFacebookCallback() {
        accessToken = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(
                accessToken,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult result) {
                        handleLoginResult(result);
                    }

                    @Override
                    public void onCancel() {
                        // brak akcji
                    }

                    @Override
                    public void onError(FacebookException error) {
                        // błąd logowania
                    }
                }
        );
    }

    /**
     * On success the user id and token string from the access token go to the presenter. Example:
     * public_profile granted but email denied gives a set of {"email"}, so the dialog appears and
     * no login interaction is sent.
     */
    private void handleLoginResult(LoginResult loginResult) {
        Set<String> permissions =
                loginResult.getRecentlyDeniedPermissions();

        // the e-mail permission was refused, so ask for it again
        if (permissions.contains("email")) {
            showEmailRequiredDialog();
        } else {
            getPresenter().onInteraction(
                    new LoginInteraction.FacebookLoginInteraction(
                            loginResult.getAccessToken().getUserId(),
                            loginResult.getAccessToken().getToken()
                    )
            );
        }
    }

    /**
     * Requests public_profile and email; nothing happens if onViewCreated has not yet created the
     * callback manager.
     */
    private void launchFacebookLogin() {
        if (accessToken != null) {
            LoginManager.getInstance().logInWithReadPermissions(
                    this,
                    accessToken,
                    CollectionsKt.listOf(
                            "public_profile",
                            "email"
                    )
            );
        }
    }

    /**
     * Runs from onViewCreated, after onCreateView has set binding: submit sends a registration,
     * okButton starts the sign-in intent and cancelButton starts Facebook login.
     */
    private void setupClickListeners() {
        if (binding != null) {
            View submitButton = binding.submitButton;

            if (submitButton != null) {
                submitButton.setOnClickListener(
                        view -> onContinueClicked(this, view)
                );
            }
        }

        // The lambdas capture this local copy, so they keep using the binding of the view they
        // were set on.
        LoginFormBinding formBinding = binding;
        if (formBinding != null) {

            formBinding.okButton.setOnClickListener(
                    view -> onLaunchIntentClicked(formBinding, this, view)
            );

            formBinding.cancelButton.setOnClickListener(
                    view -> onFacebookClicked(formBinding, this, view)
            );
        }
    }

    /**
     * A non-cancelable dialog: confirm asks again for the email permission only, and cancel just
     * dismisses it. Nothing is shown when the fragment has no context.
     */
    private void showEmailRequiredDialog() {
        Context context = getContext();
        if (context == null) return;

        new AlertDialog.Builder(context)
                .setTitle(StringIds2.emailRequiredTitle)
                .setMessage(StringIds2.emailRequiredMessage)
                .setCancelable(false)
                .setPositiveButton(
                        StringIds2.emailRequiredConfirm,
                        (dialog, which) -> requestEmailPermission(this, dialog, which)
                )
                .setNegativeButton(
                        StringIds2.emailRequiredCancel,
                        (dialog, which) -> dismissDialog(dialog, which)
                )
                .show();
    }

    @Override
    public void onViewCreated(
            View view,
            Bundle savedInstanceState
    ) {

        super.onViewCreated(view, savedInstanceState);

        // Both setup steps need the binding that onCreateView has already inflated.
        setupFacebookCallback();
        setupClickListeners();

        // Each watcher is tied to one input layout: firstNameWatcher to passwordLayout,
        // lastNameWatcher to repeatLayout and emailWatcher to emailLayout. They are attached to
        // the text fields only later, in restoreFields and showProfile.
        firstNameWatcher = new EmailValidationWatcher(
                binding != null ? binding.passwordLayout : null,
                view.getContext()
        );

        lastNameWatcher = new PasswordLengthWatcher(
                binding != null ? binding.repeatLayout : null,
                view.getContext()
        );

        emailWatcher = new PasswordLengthWatcher(
                binding != null ? binding.emailLayout : null,
                view.getContext()
        );

        // LinkMovementMethod makes the links inside these texts respond to taps.
        if (binding != null && binding.errorText != null) {
            binding.errorText.setMovementMethod(LinkMovementMethod.getInstance());
        }

        if (binding != null && binding.hintText != null) {
            binding.hintText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = LoginFormBinding.inflate(
                inflater,
                container,
                false
        );

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the destroyed view hierarchy means callbacks that arrive later see null and do
        // nothing to the UI.
        binding = null;
    }

    /**
     * Applies data from the other tab. It clears any listener on this fragment's request key, puts
     * the email into passwordField and the password into repeatPasswordField, then reports the
     * resulting form state to the presenter.
     */
    public void restoreFields(AuthRegisterEnteredData enteredData) {
        String requestKey = "AuthSlideFragmentRequestKey";
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            getActivity()
                    .getSupportFragmentManager()
                    .clearFragmentResultListener(requestKey);
        }

        // Watchers come off before setText and go back on afterwards, so they do not see the
        // programmatic text change.
        if (binding != null && binding.passwordField != null) {
            binding.passwordField.removeTextChangedListener(firstNameWatcher);
        }

        if (binding != null && binding.repeatPasswordField != null) {
            binding.repeatPasswordField.removeTextChangedListener(lastNameWatcher);
        }

        if (binding != null && binding.passwordField != null) {
            binding.passwordField.setText(enteredData.getEmail());
        }

        if (binding != null && binding.repeatPasswordField != null) {
            binding.repeatPasswordField.setText(enteredData.getPassword());
        }

        if (binding != null && binding.passwordField != null) {
            binding.passwordField.addTextChangedListener(firstNameWatcher);
        }

        if (binding != null && binding.repeatPasswordField != null) {
            binding.repeatPasswordField.addTextChangedListener(lastNameWatcher);
        }

        // The third value is read from emailField, which showProfile fills with the password
        // confirmation. Swallowing the exception keeps the restored text even when the presenter
        // cannot be told.
        try {
            getPresenter().onInteraction(
                    new LoginInteraction.ProfileUpdateInteraction(
                            enteredData.getEmail(),
                            enteredData.getPassword(),
                            binding != null && binding.emailField != null && binding.emailField.getText() != null
                                    ? binding.emailField.getText().toString()
                                    : null,
                            binding != null && binding.rememberCheck != null && binding.rememberCheck.isChecked(),
                            binding != null && binding.agreeCheck != null && binding.agreeCheck.isChecked(),
                            binding != null && binding.termsCheck != null && binding.termsCheck.isChecked(),
                            binding != null && binding.newsletterCheck != null && binding.newsletterCheck.isChecked()
                    )
            );
        } catch (UninitializedPropertyAccessException ignored) {
            // presenter may not be initialized yet
        }
    }

    /** The pager pushes the data typed on the other tab here, as it does to the login page. */
    public void showPresentationModel(AuthRegisterEnteredData enteredData) {
        restoreFields(enteredData);
    }

    /**
     * Focus moves to passwordLayout, the layout paired with passwordField.
     */
    @Override
    public void showRequiredFieldsEmpty() {
        if (binding != null && binding.passwordLayout != null) {
            binding.passwordLayout.requestFocus();
        }
    }

    /**
     * Focus moves to repeatLayout, the layout paired with repeatPasswordField.
     */
    @Override
    public void showFirstFieldEmpty() {
        if (binding != null && binding.repeatLayout != null) {
            binding.repeatLayout.requestFocus();
        }
    }

    /**
     * Fills the form from presenter state: the email goes to passwordField, the password to
     * repeatPasswordField and the confirmation to emailField. The two flags go to rememberCheck
     * and agreeCheck, while termsCheck and newsletterCheck keep their current state.
     */
    @Override
    public void showProfile(
        AuthRegisterEnteredData enteredData,
        String passwordConfirmation,
        boolean agreedToTermsChecked,
        boolean consentToPrivacyChecked
    ) {
        // All three watchers are removed before the setText calls and added back after them, so
        // filling the form does not count as typing.
        if (binding != null && binding.passwordField != null) {
            binding.passwordField.removeTextChangedListener(firstNameWatcher);
        }

        if (binding != null && binding.repeatPasswordField != null) {
            binding.repeatPasswordField.removeTextChangedListener(lastNameWatcher);
        }

        if (binding != null && binding.emailField != null) {
            binding.emailField.removeTextChangedListener(emailWatcher);
        }

        if (binding != null && binding.passwordField != null) {
            binding.passwordField.setText(enteredData.getEmail());
        }

        if (binding != null && binding.repeatPasswordField != null) {
            binding.repeatPasswordField.setText(enteredData.getPassword());
        }

        if (binding != null && binding.emailField != null) {
            binding.emailField.setText(passwordConfirmation);
        }

        if (binding != null && binding.passwordField != null) {
            binding.passwordField.addTextChangedListener(firstNameWatcher);
        }

        if (binding != null && binding.repeatPasswordField != null) {
            binding.repeatPasswordField.addTextChangedListener(lastNameWatcher);
        }

        if (binding != null && binding.emailField != null) {
            binding.emailField.addTextChangedListener(emailWatcher);
        }

        if (binding != null && binding.rememberCheck != null) {
            binding.rememberCheck.setChecked(agreedToTermsChecked);
        }

        if (binding != null && binding.agreeCheck != null) {
            binding.agreeCheck.setChecked(consentToPrivacyChecked);
        }
    }

    @Override
    public void onPause() {
        // A null binding or view gives null strings and false flags, so a pause after
        // onDestroyView still sends an interaction.
        String email = binding != null && binding.passwordField != null && binding.passwordField.getText() != null
                ? binding.passwordField.getText().toString()
                : null;

        String password = binding != null && binding.repeatPasswordField != null && binding.repeatPasswordField.getText() != null
                ? binding.repeatPasswordField.getText().toString()
                : null;

        String passwordConfirmation = binding != null && binding.emailField != null && binding.emailField.getText() != null
                ? binding.emailField.getText().toString()
                : null;

        getPresenter().onInteraction(
                new LoginInteraction.ProfileUpdateInteraction(
                        email,
                        password,
                        passwordConfirmation,
                        binding != null && binding.rememberCheck != null && binding.rememberCheck.isChecked(),
                        binding != null && binding.agreeCheck != null && binding.agreeCheck.isChecked(),
                        binding != null && binding.termsCheck != null && binding.termsCheck.isChecked(),
                        binding != null && binding.newsletterCheck != null && binding.newsletterCheck.isChecked()
                )
        );

        // Only the first two strings travel back to the listener under the request key. The
        // password confirmation and checkbox states go only to the presenter.
        Bundle result = new Bundle();
        result.putSerializable(
                "AuthSlideFragmentEnteredDataKey",
                new AuthRegisterEnteredData(
                        email,
                        password
                )
        );

        // Must match the key that restoreFields clears.
        String requestKey = "AuthSlideFragmentRequestKey";

        sendFragmentResult(
                requestKey,
                result
        );

        // The base pause runs last, after the snapshot has been sent.
        super.onPause();
    }

    /**
     * Focus moves to emailLayout, the layout paired with emailField.
     */
    @Override
    public void showSecondFieldEmpty() {
        if (binding != null && binding.emailLayout != null) {
            binding.emailLayout.requestFocus();
        }
    }

    @Override
    public void showError(Throwable error) {
        handleError(error);
    }

    @Override
    public void hideLoading() {
        if (binding != null && binding.overlayView != null) {
            binding.overlayView.hide();
        }
    }

    @Override
    public void showPasswordMismatch() {
        getHostActivity().showMessage(
                getString(StringIds2.passwordMismatchMessage)
        );
    }

    /**
     * Pops the top back stack entry, then opens home only when the host is MainActivity; any other
     * host gets only the pop.
     */
    @Override
    public void onUsersLoaded() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                fragmentManager.popBackStack();
            }
        }

        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).openHome();
        }
    }

    @Override
    public void showLoading() {
        // Shows the overlay with the loading text; with a null binding nothing happens.
        if (binding != null && binding.overlayView != null)
            binding.overlayView.showMessageRes(StringIds2.loadingMessage);
    }

    @Override
    public void showTermsNotAccepted() {
        getHostActivity().showMessage(
                getString(StringIds2.termsNotAcceptedMessage)
        );
    }

    @Override
    public void showPrivacyNotAccepted() {
        getHostActivity().showMessage(
                getString(StringIds2.privacyNotAcceptedMessage)
        );
    }

    /**
     * Only RESULT_OK (-1) results are parsed, so a cancelled sign-in is dropped.
     * getMainProviderHandler throws if the handler was never injected.
     */
    private static void handleActivityResult(AuthSlideFragment fragment, ActivityResult result) {
        if (result.getResultCode() == -1) {
            fragment.getPresenter().onInteraction(
                    new LoginInteraction.ProviderLoginInteraction(
                            fragment.getMainProviderHandler().parseSignInResult(
                                    result.getData(),
                                    fragment.getActivity()
                            )
                    )
            );
        }
    }

    /**
     * Hides the keyboard, then sends each field's text together with whether its layout has an
     * error enabled. Missing views give null text and false flags.
     */
    private static void onContinueClicked(AuthSlideFragment fragment, View view) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            UiExtensionsKt.hideKeyboardFromActivity(activity);
        }

        LoginPresenter presenter = fragment.getPresenter();
        LoginFormBinding binding = fragment.binding;
        presenter.onInteraction(
                new LoginInteraction.RegisterInteraction(
                        binding == null || binding.passwordField == null || binding.passwordField.getText() == null ? null : binding.passwordField.getText().toString(),
                        binding != null && binding.passwordLayout != null && binding.passwordLayout.isErrorEnabled(),
                        binding == null || binding.repeatPasswordField == null || binding.repeatPasswordField.getText() == null ? null : binding.repeatPasswordField.getText().toString(),
                        binding != null && binding.repeatLayout != null && binding.repeatLayout.isErrorEnabled(),
                        binding == null || binding.emailField == null || binding.emailField.getText() == null ? null : binding.emailField.getText().toString(),
                        binding != null && binding.emailLayout != null && binding.emailLayout.isErrorEnabled(),
                        binding != null && binding.rememberCheck != null && binding.rememberCheck.isChecked(),
                        binding != null && binding.agreeCheck != null && binding.agreeCheck.isChecked(),
                        binding != null && binding.termsCheck != null && binding.termsCheck.isChecked(),
                        binding != null && binding.newsletterCheck != null && binding.newsletterCheck.isChecked()
                )
        );
    }

    /**
     * Both boxes must be ticked. rememberCheck is checked first and reports terms not accepted,
     * then agreeCheck reports privacy not accepted, and only then does the intent launch. Example:
     * with both unticked, only the terms message appears.
     */
    private static void onLaunchIntentClicked(LoginFormBinding binding, AuthSlideFragment fragment, View view) {
        if (!binding.rememberCheck.isChecked()) {
            fragment.showTermsNotAccepted();
            return;
        }
        if (!binding.agreeCheck.isChecked()) {
            fragment.showPrivacyNotAccepted();
            return;
        }
        Intent signInIntent = fragment.getMainProviderHandler().getSignInIntent();
        fragment.activityResultLauncher.launch(signInIntent);
    }

    /**
     * The same two checks as onLaunchIntentClicked, then Facebook login.
     */
    private static void onFacebookClicked(LoginFormBinding binding, AuthSlideFragment fragment, View view) {
        if (!binding.rememberCheck.isChecked()) {
            fragment.showTermsNotAccepted();
            return;
        }
        if (!binding.agreeCheck.isChecked()) {
            fragment.showPrivacyNotAccepted();
            return;
        }
        fragment.launchFacebookLogin();
    }

    /**
     * Builds the starting state from the DTO stored under authLoginFragmentDtoTag in the
     * arguments. If the arguments, the DTO or its entered data are missing, it falls back to a
     * fresh AuthRegisterEnteredData, and the payment id falls back to null.
     */
    @Override
    public AuthRegisterPresentationModelParcelable createSavedState() {
        AuthFragmentDto authFragmentDto;
        Bundle baseBundle = getArguments();
        if (baseBundle != null) {
            authFragmentDto = (AuthFragmentDto) getSerializableCompat(
                baseBundle,
                "authLoginFragmentDtoTag",
                AuthFragmentDto.class
            );
        } else {
            authFragmentDto = null;
        }

        AuthRegisterEnteredData authEnteredData =
            authFragmentDto != null ? authFragmentDto.getAuthEnteredData() : null;
        if (authEnteredData == null) {
            authEnteredData = new AuthRegisterEnteredData(null, null, 3, null);
        }

        String paymentId = authFragmentDto != null
            ? authFragmentDto.getPaymentId()
            : null;

        return new AuthRegisterPresentationModelParcelable(
                authEnteredData,
                null,
                false,
                false,
            paymentId,
                false,
                false,
                false,
                238,
                null
        );
    }

    /**
     * Throws UninitializedPropertyAccessException while unset, since that Kotlin intrinsic always
     * throws, so the return null is never reached.
     */
    public final FragmentFactory getFragmentProvider() {
        FragmentFactory fragmentFactory = this.fragmentProvider;
        if (fragmentFactory != null) {
            return fragmentFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fragmentProvider");
        return null;
    }

    /**
     * Same guard as getFragmentProvider, applied to the injected sign-in handler.
     */
    public final GoogleAuthProvider getMainProviderHandler() {
        GoogleAuthProvider googleAuthProvider = this.mainProviderHandler;
        if (googleAuthProvider != null) {
            return googleAuthProvider;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mainProviderHandler");
        return null;
    }

    /**
     * Runs onUsersLoaded first, which pops the back stack and may open home, then pushes the
     * register fragment built for this user with a back stack entry.
     */
    @Override
    public void showUserError(User user) {
        onUsersLoaded();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            UiExtensionsKt.replaceFragmentWithBackStack(
                activity,
                getFragmentProvider().createRegisterFragment(user),
                "DISCOUNT_QUERY_FRAGMENT"
            );
        }
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Asks again for the email permission only. The answer arrives through the callback set up in
     * setupFacebookCallback, so another success with email denied brings this dialog back.
     */
    private static void requestEmailPermission(AuthSlideFragment fragment, DialogInterface dialog, int which) {
        CallbackManager accessToken = fragment.accessToken;
        if (accessToken == null) {
            return;
        }

        LoginManager.Companion.getInstance().logInWithReadPermissions(
                fragment,
                accessToken,
                CollectionsKt.listOf("email")
        );
    }
}
