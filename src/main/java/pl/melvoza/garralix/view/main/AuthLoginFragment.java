/*
 * Login tab of AuthActivity: passes the typed email and password, and taps on the Facebook and
 * Google buttons, to the AuthListener taken from the host activity. Views are bound through
 * AuthLoginFragment_ViewBinding, and the forgot-password button pushes ResetPasswordFragment into
 * the activity's fragment container.
 */
package pl.melvoza.garralix.view.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import core.app.shared.util.DeviceConfig;

import pl.melvoza.garralix.ui.password.ResetPasswordFragment;
import pl.melvoza.garralix.view.BaseFragment;
import pl.torrevex.R;

public class AuthLoginFragment extends BaseFragment {

    @BindView(R.id.login_email_edit_text)
    EditText emailField;
    @BindView(R.id.login_password_edittext)
    EditText passwordField;
    @BindView(R.id.login_google_button)
    AppCompatButton googleButton;
    @BindView(R.id.login_huawei_button)
    AppCompatButton huaweiButton;
    @BindView(R.id.login_signin_button)
    AppCompatButton loginButton;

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
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Simplified mode hides the forgot-password button, which the layout may lack (hence the
        // null check), and removes the login button's compound drawables.
        if (config.isSimplifiedMode()) {
            View forgotButton = view.findViewById(R.id.forgot_password_button);
            if (forgotButton != null) forgotButton.setVisibility(View.GONE);
            loginButton.setCompoundDrawables(null, null, null, null);
        }
        // Hidden in every mode, not only in simplified mode.
        huaweiButton.setVisibility(View.GONE);
    }

    @OnClick(R.id.login_signin_button)
    void signInButtonClicked() {
        // Texts are passed as typed, with no validation here, so empty fields still reach
        // loginWithEmail.
        authListener.loginWithEmail(emailField.getText().toString(), passwordField.getText().toString(), R.string.login_progress);
    }

    @OnClick(R.id.login_fb_button)
    void facebookButtonClicked() {
        authListener.signInWithFacebook();
    }

    @OnClick(R.id.login_google_button)
    void googleButtonClicked() {
        authListener.signInWithGoogle();
    }

    @OnClick(R.id.forgot_password_button)
    void forgotPasswordButtonClicked() {
        // The transaction comes from the activity's fragment manager, so R.id.fragment_container
        // refers to the activity's layout rather than this fragment's.
        androidx.fragment.app.t transaction = requireActivity().getSupportFragmentManager().j();

        transaction.r(R.anim.slide_from_down_to_top,
                R.anim.slide_from_top_to_down,
                R.anim.slide_from_down_to_top,
                R.anim.slide_from_top_to_down);

        // The same tag string is given here and to g just below.
        transaction.c(R.id.fragment_container, new ResetPasswordFragment(), "ResetPasswordFragmentTag");

        transaction.g("ResetPasswordFragmentTag");
        transaction.h();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.sign_in);
    }
}
