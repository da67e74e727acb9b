/*
 * Drives sign-in and sign-up by email, Facebook and Google, with two tabs whose fragments call
 * back through AuthListener. Every successful provider call ends in handleLoginToken, which stores
 * the tokens in the session, sends a Firebase messaging token and then loads the user. A user with
 * a complete profile gets tickets fetched, and the activity finishes with RESULT_OK. Otherwise
 * DiscountQueryActivity is started for request 999, and this activity finishes with RESULT_OK only
 * when that one returns RESULT_OK. Google and Facebook results come back through onActivityResult,
 * routed by request code.
 */
package pl.melvoza.garralix.view.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.e_2;
import com.facebook.f_2;
import com.facebook.login.n_2;
import com.facebook.login.p;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.c;
import com.google.android.gms.auth.api.signin.d_2;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import core.app.shared.api.BookingApi;
import core.app.shared.api.ConnectionSearchService;
import core.app.shared.prefs.DisposableHolder;
import core.app.shared.util.CameraUpdates;
import core.app.shared.util.CrashReporter;
import core.app.shared.util.DeviceConfig;
import core.app.shared.util.UserUtils;
import core.domain.common.AppConfig;
import core.domain.common.events.EventDispatcher;
import core.domain.common.events.user.LoginCompletedEvent;
import core.domain.common.events.user.ProfileIncompleteEvent;
import core.domain.common.model.Order;

import pl.melvoza.garralix.manager.TicketManager;
import pl.melvoza.garralix.model.user.AccessToken;
import pl.melvoza.garralix.model.user.FacebookLoginUser;
import pl.melvoza.garralix.model.user.FirebaseToken;
import pl.melvoza.garralix.model.user.GoogleLoginUser;
import pl.melvoza.garralix.model.user.LoginUser;
import pl.melvoza.garralix.model.user.User;
import pl.melvoza.garralix.ui.creator.query.DiscountQueryActivity;
import pl.melvoza.garralix.view.SlideActivity;
import pl.torrevex.R;

public class AuthActivity extends SlideActivity implements AuthListener {

    private final i.b.t.a disposables = new i.b.t.a();

    ConnectionSearchService authApi;
    BookingApi userApi;
    TicketManager ticketManager;
    AppConfig bootstrap;
    DisposableHolder session;
    EventDispatcher eventBus;
    DeviceConfig config;

    /**
     * Set only by startFacebookRegistration; onFacebookLoginSuccess reads it to choose
     * registration over login.
     */
    private boolean registering = false;
    private e_2 facebookCallbackManager;
    private c googleSignInClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the intent flag loginActivityShowUnauthorizedExtra; without it, no message is
        // shown.
        showUnauthorizedError();
        initFacebookLogin();
        initGoogleSignIn();

        AuthPagerAdapter authPagerAdapter = new AuthPagerAdapter(this);
        viewPager.setAdapter(authPagerAdapter);

        // Tab titles by pager position: 0 is sign in, 1 is sign up, and any other position keeps
        // its default title.
        new com.google.android.material.tabs.a(tabLayout, viewPager, (tab, position) -> {
            switch (position) {
                case 0:
                    tab.q(getString(R.string.sign_in));
                    break;
                case 1:
                    tab.q(getString(R.string.login_action_sign_up));
                    break;
            }
        }).a();
    }

    @Override
    protected void onDestroy() {
        disposables.f();
        super.onDestroy();
    }

    private void showUnauthorizedError() {
        if (getIntent().getBooleanExtra("loginActivityShowUnauthorizedExtra", false))
            CameraUpdates.showMessage(findViewById(R.id.slide_activity_viewpager_tab), getString(R.string.login_unauthorized_error));
    }

    @Override
    public void loginWithEmail(String email, String password, int progressMessage) {
        showProgress(progressMessage);
        // Passed through to LoginUser; it is null when the launching intent lacks the extra.
        String paymentId = getIntent().getStringExtra("loginActivityPaymentId");
        LoginUser loginUser = new LoginUser(email, password, "password", "YOUR_CLIENT_ID", paymentId);
        hideKeyboard();
        disposables.c(
                authApi.login(loginUser)
                        .y(this::handleLoginToken, this::showLoginError));
    }

    private void showLoginError(Throwable throwable) {
        if (this.progressDialog != null) {
            progressDialog.dismiss();
            CameraUpdates.showMessage(findViewById(R.id.slide_activity_viewpager_tab), getString(R.string.login_error_incorrect_login_or_password));
        }
    }

    @Override
    public void signInWithGoogle() {
        Intent signInIntent = googleSignInClient.o();
        // Request code 9001 marks a sign-in, which onActivityResult sends to handleGoogleSignIn.
        // startGoogleRegistration uses the same intent with 9002.
        startActivityForResult(signInIntent, 9001);
    }

    @Override
    public void signInWithFacebook() {
        // Simplified mode asks for public_profile and email; otherwise user_birthday is requested
        // as well.
        if (config.isSimplifiedMode()) {
            n_2.e().j(this,
                    Arrays.asList("public_profile", "email"));
        } else {
            n_2.e().j(
                    this,
                    Arrays.asList("public_profile", "email", "user_birthday")
            );
        }
    }

    @Override
    public void startGoogleRegistration() {
        Intent signInIntent = googleSignInClient.o();
        startActivityForResult(signInIntent, 9002);
    }

    @Override
    public void startFacebookRegistration() {
        // Registration reuses the sign-in flow; this flag alone makes onFacebookLoginSuccess
        // register instead of log in.
        this.registering = true;
        signInWithFacebook();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are dropped, including the Facebook branch, so a cancelled
        // picker leaves the screen as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == com.facebook.internal.d_2.b.Login.e()) {
                // Forwarded to the callback manager registered in initFacebookLogin, which ends in
                // the callbacks set up there.
                this.facebookCallbackManager.a(requestCode, resultCode, data);
            } else if (requestCode == 9001) {
                // Google sign-in
                d_2 result = com.google.android.gms.auth.a.a.f.a(data);
                handleGoogleSignIn(result);
            } else if (requestCode == 9002) {
                // Google sign-up
                d_2 result = com.google.android.gms.auth.a.a.f.a(data);
                handleGoogleSignUp(result);
            } else if (requestCode == 999) {
                // returned from the discount query
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    private void handleLoginToken(AccessToken accessToken) {
        // An empty or null access token is treated as wrong credentials: a toast is shown and
        // nothing is saved.
        if (!TextUtils.isEmpty(accessToken.getAccessToken())) {
            saveTokens(accessToken);
            registerFirebaseToken();
        } else {
            Toast.makeText(this, R.string.login_error_incorrect_login_or_password, Toast.LENGTH_SHORT).show();
        }
    }

    private void saveTokens(AccessToken token) {
        session.setAccessToken(token.getAccessToken());
        session.setRefreshToken(token.getRefreshToken());
        session.saveList(new ArrayList<>());
    }

    private void registerFirebaseToken() {
        // Runs asynchronously. The token is sent only when task.o() is true and task.k() is
        // non-null; otherwise nothing further happens in this activity.
        FirebaseInstanceId.c().d().b(task -> {
            if (task.o()) {
                if (task.k() != null) {
                    FirebaseToken firebaseToken = new FirebaseToken(task.k().a());
                    // The send is chained with userApi.getUser(), and the resulting User reaches
                    // handleUserLoaded; errors go to showError.
                    disposables.c(
                            userApi.sendFirebaseToken(firebaseToken)
                                    .d(userApi.getUser())
                                    .y(this::handleUserLoaded, this::showError));
                }
            }
        });
    }

    private void handleUserLoaded(User user) {
        session.setUser(user);
        // A complete profile continues to the ticket download. An incomplete one closes the
        // session step now and hands over to the discount query.
        if (UserUtils.hasCompleteProfile(user)) {
            loadTickets();
        } else {
            session.finishLogin();
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            openDiscountQuery();
        }
    }

    private void openDiscountQuery() {
        ProfileIncompleteEvent event = new ProfileIncompleteEvent();
        eventBus.dispatch(event);
        Intent intent = new Intent(this, DiscountQueryActivity.class);
        // Request code 999 routes the query's result to the onActivityResult branch that finishes
        // this activity.
        startActivityForResult(intent, 999);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void loadTickets() {
        if (this.progressDialog != null) {
            progressDialog.setMessage(getString(R.string.login_tickets_progress));
        }
        // The progress message was changed just above; the success callback finishes the activity,
        // and failures go to showError.
        ticketManager.fetchTickets(this::onTicketsLoaded, this::showError);
    }

    private void onTicketsLoaded(List<Order> orders) {
        // Same closing steps as the incomplete-profile path, plus the LoginCompletedEvent and
        // finishing with RESULT_OK.
        session.finishLogin();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        LoginCompletedEvent event = new LoginCompletedEvent();
        eventBus.dispatch(event);
        setResult(Activity.RESULT_OK);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void loginWithFacebook(com.facebook.a loginResult) {
        showProgress(R.string.login_progress);
        // Built the same way as in registerWithFacebook; only the API call and the progress text
        // differ.
        FacebookLoginUser facebookLoginUser = new FacebookLoginUser(loginResult.r(), loginResult.q(), "YOUR_CLIENT_ID");

        disposables.c(authApi.loginWithFacebook(facebookLoginUser).y(this::handleLoginToken, this::showError));
    }

    private void initFacebookLogin() {
        this.facebookCallbackManager = e_2.a.a();

        // Registered once from onCreate. The failure callback only logs and cancel does nothing,
        // so neither touches the progress dialog.
        n_2.e().o(facebookCallbackManager, new f_2<p>() {
            // login cancelled
            @Override
            public void b() {

            }

            // login failed
            @Override
            public void c(FacebookException e) {
                o.a.a.b(e);
            }

            // login succeeded
            @Override
            public void a(p loginResult) {
                onFacebookLoginSuccess(loginResult);
            }
        });
    }

    private void onFacebookLoginSuccess(p loginResult) {
        // When loginResult.b() contains "email", the alert is shown instead of logging in or
        // registering.
        if (loginResult.b().contains("email")) {
            showFacebookEmailAlert();
        } else {
            if (registering) {
                registerWithFacebook(loginResult.a());
            } else {
                loginWithFacebook(loginResult.a());
            }
        }
    }

    private void registerWithFacebook(com.facebook.a loginResult) {
        showProgress(R.string.login_registration_progress);
        FacebookLoginUser facebookLoginUser = new FacebookLoginUser(loginResult.r(), loginResult.q(), "YOUR_CLIENT_ID");
        disposables.c(authApi.registerWithFacebook(facebookLoginUser).y(this::handleLoginToken, this::showError));
    }

    private void showFacebookEmailAlert() {
        androidx.appcompat.app.c.a builder = new androidx.appcompat.app.c.a(this);
        // The dialog cannot be cancelled. Try again asks Facebook once more for the email
        // permission only, and that result comes back through the same callbacks.
        builder.q(R.string.login_facebook_email_alert_title)
                .g(R.string.login_facebook_email_alert_body)
                .d(false)
                .n(R.string.try_again, (dialog, which) -> n_2.e().j(this, Collections.singletonList("email")))
                .i(R.string.cancel, (dialog, which) -> {
                });
        builder.t();
    }

    private void initGoogleSignIn() {
        // The client id from AppConfig goes into the builder before it is built; the resulting
        // client supplies the intent for both Google request codes.
        GoogleSignInOptions.a builder = new GoogleSignInOptions.a(GoogleSignInOptions.u);
        builder.d(bootstrap.getGoogleClientId());
        builder.b();

        GoogleSignInOptions googleSignInOptions = builder.a();
        this.googleSignInClient = com.google.android.gms.auth.api.signin.a.a(this, googleSignInOptions);
    }

    private void handleGoogleSignIn(d_2 result) {
        // On failure only a crash report is sent. No progress dialog has been shown yet, since
        // that happens in loginWithGoogle, so the screen stays as it was.
        if (result.b()) {
            loginWithGoogle(result.a().l());
        } else {
            CrashReporter.report(new Exception("GoogleSignIn error!"));
        }
    }

    private void loginWithGoogle(String token) {
        showProgress(R.string.login_progress);
        GoogleLoginUser googleLoginUser = new GoogleLoginUser(token, "YOUR_CLIENT_ID");
        disposables.c(
                authApi.loginWithGoogle(googleLoginUser)
                        .y(this::handleLoginToken, this::showError));
    }

    /**
     * Same as loginWithGoogle but calls registerWithGoogle and uses the registration progress
     * text; both end in handleLoginToken.
     */
    private void registerWithGoogle(String token) {
        showProgress(R.string.login_registration_progress);
        GoogleLoginUser googleLoginUser = new GoogleLoginUser(token, "YOUR_CLIENT_ID");
        disposables.c(
                authApi.registerWithGoogle(googleLoginUser).y(this::handleLoginToken, this::showError));
    }

    private void handleGoogleSignUp(d_2 result) {
        if (result.b()) {
            registerWithGoogle(result.a().l());
        } else {
            CrashReporter.report(new Exception("GoogleSignUp error!"));
        }
    }
}
