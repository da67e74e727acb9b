/*
 * Login screen that lets a user sign in with email and password, through a provider sign-in
 * activity, or with Facebook. Each path becomes a LoginInteraction for the LoginPresenter, and the
 * results come back through the LoginView callbacks. Clicks bound in onViewCreated start each
 * path: email login reads the two inputs directly, the provider path launches an intent whose
 * result returns through loginLauncher, and the Facebook path creates a CallbackManager, registers
 * a callback and then requests read permissions. The view binding exists only between onCreateView
 * and onDestroyView, so every UI method null-checks it. Entered text goes to the presenter and is
 * posted as a fragment result on pause, and showPresentationModel writes it back into the inputs.
 */
package app.auth.login;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import login.presentation.LoginInteraction;
import login.presentation.LoginPresenter;
import login.presentation.LoginView;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.facebook.FacebookException;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.UninitializedPropertyAccessException;

import pl.melvoza.torrevex.ui.main.MainActivity;
import pl.melvoza.torrevex.view.ProgressOverlayView;
import pl.torrevex.domain.model.User;

import auth.google.GoogleAuthProvider;

import app.auth.slide.AuthFragmentDto;
import app.auth.AuthRegisterEnteredData;
import app.binding.ProgressFormBinding;
import app.mvp.MvpFragment;
import app.resources.StringIds;
import app.ui.DialogHelper;
import app.ui.util.UiExtensionsKt;
import ui.fragments.FragmentFactory;

import com.facebook.FacebookCallback;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;

import kotlin.collections.CollectionsKt;

/**
 * The generic arguments tie the fragment to its saved-state model, view interface and presenter;
 * createSavedState supplies the first of these.
 */
public final class AuthLoginFragment extends MvpFragment<AuthLoginPresentationModel, LoginView, LoginPresenter> implements LoginView {

    /**
     * Empty holder with a private constructor; it carries no members.
     */
    public static final Companion Companion = new Companion();

    /**
     * Both public fields are assigned from outside through AuthLoginFragmentInjector; read them
     * only through the getters below, which throw UninitializedPropertyAccessException while a
     * field is still null.
     */
    public GoogleAuthProvider mainProviderHandler;
    public FragmentFactory fragmentProvider;

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private ProgressFormBinding binding;

    public final FragmentFactory getFragmentProvider() {
        if (this.fragmentProvider != null) {
            return this.fragmentProvider;
        }
        throw new UninitializedPropertyAccessException("lateinit property fragmentProvider has not been initialized");
    }

    public final GoogleAuthProvider getMainProviderHandler() {
        if (this.mainProviderHandler != null) {
            return this.mainProviderHandler;
        }
        throw new UninitializedPropertyAccessException("lateinit property mainProviderHandler has not been initialized");
    }

    /**
     * Facebook callback manager; it stays null until startFacebookLogin runs with an attached
     * activity, and each Facebook click replaces it with a new one.
     */
    private CallbackManager accessToken;
    private final ActivityResultLauncher<Intent> loginLauncher;

    public AuthLoginFragment() {
        // Registered in the constructor because AndroidX only accepts launcher registration before
        // the fragment is created; launching it later delivers the outcome to
        // onLoginActivityResult.
        ActivityResultLauncher<Intent> loginLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> AuthLoginFragment.onLoginActivityResult(this, (ActivityResult) result));
        this.loginLauncher = loginLauncher;
    }

    private static void onLoginActivityResult(AuthLoginFragment fragment, ActivityResult result) {
        // -1 is Activity.RESULT_OK, so cancelled or failed sign-ins are dropped without telling
        // the presenter; the returned data is parsed by the provider handler, whose getter throws
        // if it was never injected.
        if (result.getResultCode() == -1) {
            ((LoginPresenter) fragment.getPresenter()).handleInteraction(new LoginInteraction.ProviderLogin(fragment.getMainProviderHandler().parseSignInResult(result.getData(), fragment.getActivity())));
        }
    }

    /**
     * Static bridge the anonymous Facebook callback uses to reach the private handler.
     */
    public static final void deliverFacebookProfile(AuthLoginFragment fragment, LoginResult result) {
        fragment.handleFacebookProfile(result);
    }

    private final void handleFacebookProfile(LoginResult loginResult) {
        // If the user just declined the email permission, the login is not forwarded; a dialog
        // offers to ask for it again. Otherwise the token's user id and token string go to the
        // presenter.
        if (loginResult.getRecentlyDeniedPermissions().contains("email")) {
            this.showEmailPermissionDialog();
        } else {
            ((LoginPresenter) this.getPresenter()).handleInteraction(new LoginInteraction.FacebookLogin(loginResult.getAccessToken().getUserId(), loginResult.getAccessToken().getToken()));
        }
    }

    /**
     * Does nothing before startFacebookLogin has created a callback manager; asks for the public
     * profile and email read permissions, and the outcome is reported to the callback registered
     * on that manager.
     */
    private final void requestFacebookPermissions() {
        CallbackManager accessToken = this.accessToken;
        if (accessToken != null) {
            LoginManager.Companion.getInstance().logInWithReadPermissions(this, accessToken, CollectionsKt.listOf("public_profile", "email"));
        }
    }

    /**
     * Maps the three form buttons: tertiary to email login, secondary to provider sign-in, primary
     * to Facebook. It needs binding, so it runs from onViewCreated; with no binding no listener is
     * attached.
     */
    private final void bindClickListeners() {
        View view;
        ProgressFormBinding binding = this.binding;
        if (binding != null) {
            view = binding.tertiaryButton;
            AuthLoginFragment authLoginFragment = this;
            if (view != null) {
                view.setOnClickListener(it -> AuthLoginFragment.onEmailLoginClicked(authLoginFragment, it));
            }
        }
        ProgressFormBinding binding2 = this.binding;
        if (binding2 != null) {
            view = binding2.secondaryButton;
            AuthLoginFragment authLoginFragment2 = this;
            if (view != null) {
                view.setOnClickListener(it -> AuthLoginFragment.onProviderLoginClicked(authLoginFragment2, it));
            }
        }
        ProgressFormBinding binding3 = this.binding;
        if (binding3 != null) {
            view = binding3.primaryButton;
            AuthLoginFragment authLoginFragment3 = this;
            if (view != null) {
                view.setOnClickListener(it -> AuthLoginFragment.onFacebookLoginClicked(authLoginFragment3, it));
            }
        }
    }

    /**
     * Reads both inputs at click time; if the binding, either field or its text is missing,
     * nothing is sent. Empty fields still produce empty strings, so an empty email and password
     * reach the presenter unchanged.
     */
    private static void onEmailLoginClicked(AuthLoginFragment fragment, View view) {
        ProgressFormBinding progressFormBinding = fragment.binding;
        if (progressFormBinding != null) {
            AppCompatEditText appCompatEditText = progressFormBinding.emailInput;
            if (appCompatEditText != null) {
                Editable text = appCompatEditText.getText();
                if (text != null) {
                    String email = text.toString();
                    if (email != null) {
                        ProgressFormBinding progressFormBinding2 = fragment.binding;
                        if (progressFormBinding2 != null) {
                            AppCompatEditText appCompatEditText2 = progressFormBinding2.passwordInput;
                            if (appCompatEditText2 != null) {
                                Editable text2 = appCompatEditText2.getText();
                                if (text2 != null) {
                                    String password = text2.toString();
                                    if (password != null) {
                                        FragmentActivity it = fragment.getActivity();
                                        if (it != null) {
                                            // The keyboard is hidden only when an activity is
                                            // attached; the login is sent either way.
                                            UiExtensionsKt.hideKeyboardFromActivity(it);
                                        }
                                        ((LoginPresenter) fragment.getPresenter()).handleInteraction(new LoginInteraction.EmailLogin(email, password));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Throws if mainProviderHandler was never injected; the sign-in result returns through
     * loginLauncher to onLoginActivityResult.
     */
    private static void onProviderLoginClicked(AuthLoginFragment fragment, View view) {
        Intent intent = fragment.getMainProviderHandler().getSignInIntent();
        fragment.loginLauncher.launch(intent);
    }

    private static void onFacebookLoginClicked(AuthLoginFragment fragment, View view) {
        // Order matters: startFacebookLogin must create accessToken first, otherwise
        // requestFacebookPermissions finds it null and does nothing on the first click.
        fragment.startFacebookLogin();
        fragment.requestFacebookPermissions();
    }

	/**
	 * Without an activity nothing happens, and any earlier callback manager stays in accessToken.
	 */
	private void startFacebookLogin() {
		final FragmentActivity activity = getActivity();
		if (activity != null) {
			FacebookSdk.sdkInitialize(activity);

			// A new manager is created on every call and replaces the previous one; the callback
			// below is registered on this new manager.
			this.accessToken = CallbackManager.Factory.create();

			LoginManager.Companion.getInstance().registerCallback(accessToken, new FacebookCallback() {
				// Cancel and error do nothing, so the screen stays as it is in those cases.
				@Override
				public void onCancel() {
				}

				@Override
				public void onSuccess(Object o) {
					onLoginSuccess((LoginResult) o);
				}

				@Override
				public void onError(FacebookException error) {
				}

				public void onLoginSuccess(LoginResult loginResult) {
					deliverFacebookProfile(AuthLoginFragment.this, loginResult);
				}
			});
		}
	}

	/**
	 * The dialog cannot be cancelled by back or an outside touch, so the user must pick re-request
	 * or cancel. Without a context nothing is shown.
	 */
	private void showEmailPermissionDialog() {
        Context context = getContext();
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(StringIds.FB_EMAIL_TITLE).setMessage(StringIds.FB_EMAIL_MESSAGE).setCancelable(false).setPositiveButton(StringIds.FB_EMAIL_CONFIRM, (dialogInterface, which) -> onEmailPermissionConfirmed(this, dialogInterface, which)).setNegativeButton(StringIds.CANCEL, (dialogInterface, which) -> onEmailPermissionDismissed(dialogInterface, which));
            UiExtensionsKt.showDialogFragment(builder, getContext(), "LoginFbEmailDialog", null);
        }
    }

    /**
     * Asks only for the email permission again and reuses the current callback manager, so the
     * result takes the same handleFacebookProfile path; nothing happens if the manager is null.
     */
    private static final void onEmailPermissionConfirmed(AuthLoginFragment fragment, DialogInterface dialogInterface, int which) {
        CallbackManager accessToken = fragment.accessToken;
        if (accessToken != null) {
            LoginManager.Companion.getInstance().logInWithReadPermissions(fragment, accessToken, CollectionsKt.listOf("email"));
        }
    }

    private static void onEmailPermissionDismissed(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    @Override
    public void onPause() {
        // Captures the current text, using null where the binding, a field or its text is missing.
        // It stores the text in the presenter and also posts it as a fragment result under
        // AuthSlideFragmentRequestKey, so a listener for that key receives the same email and
        // password.
        String email;
        String password = null;
        AppCompatEditText appCompatEditText;
        Editable text;
        ProgressFormBinding progressFormBinding = this.binding;
        if (progressFormBinding != null && (appCompatEditText = progressFormBinding.emailInput) != null && (text = appCompatEditText.getText()) != null) {
            email = text.toString();
        } else {
            email = null;
        }
        ProgressFormBinding progressFormBinding2 = this.binding;
        if (progressFormBinding2 != null) {
            AppCompatEditText appCompatEditText2 = progressFormBinding2.passwordInput;
            if (appCompatEditText2 != null) {
                Editable text2 = appCompatEditText2.getText();
                if (text2 != null) {
                    password = text2.toString();
                }
            }
        }
        ((LoginPresenter) this.getPresenter()).handleInteraction(new LoginInteraction.StoreData(email, password));
        // The result bundle holds one serializable AuthRegisterEnteredData under
        // AuthSlideFragmentEnteredDataKey.
        Bundle bundle = new Bundle();
        AuthRegisterEnteredData authSlideFragmentEnteredData = new AuthRegisterEnteredData(email, password);
        bundle.putSerializable("AuthSlideFragmentEnteredDataKey", authSlideFragmentEnteredData);
        this.sendFragmentResult("AuthSlideFragmentRequestKey", bundle);
        super.onPause();
    }

    @Override
    public void showLoginError() {
        // The host activity serves as a DialogHelper that shows the localized login error.
        DialogHelper dialogHelper = getHostActivity();
        String error = getString(StringIds.LOGIN_ERROR);
        dialogHelper.showMessage(error);
    }

    @Override
    public void showLoading() {
        ProgressFormBinding progressForm = binding;
        if (progressForm != null) {
            ProgressOverlayView progressOverlay = progressForm.progressOverlay;
            if (progressOverlay != null) {
                progressOverlay.showMessageRes(StringIds.LOADING);
            }
        }
    }

    @Override
    public void showNetworkError() {
        // 1 is Toast.LENGTH_LONG; requireContext throws if the fragment is detached.
        Toast.makeText(requireContext(), getString(StringIds.NETWORK_ERROR), 1).show();
    }

    @Override
    public void showItemsLoading() {
        // Uses the same overlay as showLoading with the items-loading message; hideLoading hides
        // either one.
        ProgressFormBinding progressForm = binding;
        if (progressForm != null) {
            ProgressOverlayView progressOverlay = progressForm.progressOverlay;
            if (progressOverlay != null) {
                progressOverlay.showMessageRes(StringIds.ITEMS_LOADING);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are bound only now, because binding was set in onCreateView.
        bindClickListeners();
    }

    @Override
    public void showPresentationModel(AuthRegisterEnteredData enteredData) {
        // Writes the restored email and password into the inputs and back into the presenter; the
        // listener for the result key is removed first, so none stays registered for it.
        FragmentManager supportFragmentManager;
        FragmentActivity activity = getActivity();
        if (!(activity == null || (supportFragmentManager = activity.getSupportFragmentManager()) == null)) {
            // Uses the same request key that onPause sends its entered data under.
            supportFragmentManager.clearFragmentResultListener("AuthSlideFragmentRequestKey");
        }
        TextView textView;
        ProgressFormBinding progressForm = this.binding;
        if (!(progressForm == null || (textView = progressForm.emailInput) == null)) {
            textView.setText(enteredData.getEmail());
        }
        TextView textView2;
        ProgressFormBinding progressForm2 = this.binding;
        if (!(progressForm2 == null || (textView2 = progressForm2.passwordInput) == null)) {
            textView2.setText(enteredData.getPassword());
        }
        try {
            ((LoginPresenter) getPresenter()).handleInteraction(new LoginInteraction.StoreData(enteredData.getEmail(), enteredData.getPassword()));
        } catch (UninitializedPropertyAccessException ignore) {
            // the presenter may not be attached yet
        }
    }

    @Override
    public void showError(Throwable error) {
        super.handleError(error);
    }

    @Override
    public void hideLoading() {
        ProgressFormBinding progressForm = binding;
        if (progressForm != null) {
            ProgressOverlayView progressOverlay = progressForm.progressOverlay;
            if (progressOverlay != null) {
                progressOverlay.hide();
            }
        }
    }

    @Override
    public void showItems() {
        // Pops the top back stack entry, then opens home only when the host is a MainActivity;
        // other hosts just get the pop.
        FragmentManager supportFragmentManager;
        FragmentActivity activity = getActivity();
        if (!(activity == null || (supportFragmentManager = activity.getSupportFragmentManager()) == null)) {
            supportFragmentManager.popBackStack();
        }
        FragmentActivity activity2 = getActivity();
        // Narrows the activity to a MainActivity or null.
        if (!(activity2 instanceof MainActivity) || activity2 == null) {
            activity2 = null;
        }
        if (((MainActivity) activity2) != null) {
            ((MainActivity) activity2).openHome();
        }
    }

    @Override
    public AuthLoginPresentationModel createSavedState() {
        // Builds the saved-state model from the serialized AuthFragmentDto under
        // authLoginFragmentDtoTag. Example: with no arguments the model gets a fresh
        // AuthRegisterEnteredData and a null paymentId; with a dto that lacks entered data it gets
        // fresh data but the dto's paymentId.
        String paymentId = null;
        AuthRegisterEnteredData enteredData;
        AuthFragmentDto authLoginFragmentDto;
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            authLoginFragmentDto = (AuthFragmentDto) getSerializableCompat(arguments, "authLoginFragmentDtoTag", AuthFragmentDto.class);
        } else {
            authLoginFragmentDto = null;
        }
        if (authLoginFragmentDto == null || (enteredData = authLoginFragmentDto.getAuthEnteredData()) == null) {
            enteredData = new AuthRegisterEnteredData(null, null, 3, null);
        }
        if (authLoginFragmentDto != null) {
            paymentId = authLoginFragmentDto.getPaymentId();
        }
        return new AuthLoginPresentationModel(enteredData, paymentId);
    }

    @Override
    public void showUser(User user) {
        // showItems runs first, popping the back stack and opening home; the register fragment for
        // this user is then pushed on top, with its own back stack entry under the given tag.
        showItems();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            UiExtensionsKt.replaceFragmentWithBackStack(activity, this.getFragmentProvider().createRegisterFragment(user), "DISCOUNT_QUERY_FRAGMENT");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding lives from here until onDestroyView clears it.
        this.binding = ProgressFormBinding.inflate(inflater, container, false);
        ProgressFormBinding progressForm = this.binding;
        return progressForm != null ? progressForm.getRoot() : null;
    }

    @Override
    public void onDestroy() {
        // Clears any result listener for the key before the fragment goes away.
        FragmentManager supportFragmentManager;
        FragmentActivity activity = getActivity();
        if (!(activity == null || (supportFragmentManager = activity.getSupportFragmentManager()) == null)) {
            // Same request key as onPause.
            supportFragmentManager.clearFragmentResultListener("AuthSlideFragmentRequestKey");
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Dropping the binding releases the view hierarchy; UI callbacks after this point find
        // binding null and skip their work.
        this.binding = null;
        super.onDestroyView();
    }

    public static final class Companion {

        private Companion() {
        }
    }
}
