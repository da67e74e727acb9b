/*
 * Looks up AuthLoginFragment's views by id inside the source view, assigns them to its fields and
 * wires click listeners to its @OnClick methods. The constructor needs the inflated layout. a()
 * undoes all of it: it nulls the fields and removes the listeners, and it may be called only once.
 */
package pl.melvoza.garralix.view.main;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.c.b;
import butterknife.c.c;

import pl.torrevex.R;

public class AuthLoginFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by a(); that null is what makes a second call to a() throw.
     */
    private AuthLoginFragment target;

    /**
     * The click views are kept only so that a() can remove their listeners.
     */
    private View googleButtonView;
    private View loginButtonView;
    private View facebookButtonView;
    private View forgotPasswordButtonView;

    public AuthLoginFragment_ViewBinding(AuthLoginFragment target, View source) {
        this.target = target;

        // Each lookup gets the id, a label naming the field or method it serves and, for fields,
        // the expected class.
        target.emailField = c.d(source, R.id.login_email_edit_text, "field 'emailField'", EditText.class);
        target.passwordField = c.d(source, R.id.login_password_edittext, "field 'passwordField'", EditText.class);
        View view;
        // The Google and sign-in buttons are both fields and click targets, so the same view is
        // assigned to the field and given a listener.
        view = c.c(source, R.id.login_google_button, "field 'googleButton' and method 'googleButtonClicked'");
        target.googleButton = c.b(view, R.id.login_google_button, "field 'googleButton'", AppCompatButton.class);
        googleButtonView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.googleButtonClicked();
            }
        });
        // Field only; no click method is bound to this button.
        target.huaweiButton = c.d(source, R.id.login_huawei_button, "field 'huaweiButton'", AppCompatButton.class);
        view = c.c(source, R.id.login_signin_button, "field 'loginButton' and method 'signInButtonClicked'");
        target.loginButton = c.b(view, R.id.login_signin_button, "field 'loginButton'", AppCompatButton.class);
        loginButtonView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.signInButtonClicked();
            }
        });
        // The Facebook and forgot-password buttons have no field; only their listeners are set.
        view = c.c(source, R.id.login_fb_button, "method 'facebookButtonClicked'");
        facebookButtonView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.facebookButtonClicked();
            }
        });
        view = c.c(source, R.id.forgot_password_button, "method 'forgotPasswordButtonClicked'");
        forgotPasswordButtonView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.forgotPasswordButtonClicked();
            }
        });
    }

    @Override
    public void a() {
        AuthLoginFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emailField = null;
        target.passwordField = null;
        target.googleButton = null;
        target.huaweiButton = null;
        target.loginButton = null;

        // Removing the listeners drops the views' references to the fragment through these
        // anonymous listeners.
        googleButtonView.setOnClickListener(null);
        googleButtonView = null;
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        facebookButtonView.setOnClickListener(null);
        facebookButtonView = null;
        forgotPasswordButtonView.setOnClickListener(null);
        forgotPasswordButtonView = null;
    }
}
