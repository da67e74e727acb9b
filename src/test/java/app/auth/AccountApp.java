package app.auth;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.resources3.ClientConfig;
import app.usecase2.UseCaseFactory;
import pl.melvoza.torrevex.ui.main.MainActivity;
import pl.torrevex.R;
import pl.torrevex.domain.model.UpdateUser;
import stubs.backend.BackendStandIn;

/**
 * The running app for the account screens' tests: the backend stand-in on a free port with the
 * app's server setting pointed at it, and the main screen started as the launcher opens it.
 */
public final class AccountApp implements AutoCloseable {
    public final BackendStandIn backend = BackendStandIn.start(0);
    public MainActivity activity;

    public AccountApp() {
        System.setProperty(ClientConfig.BASE_URL_PROPERTY, backend.baseUrl());
    }

    /**
     * Starts the main screen, after the dictionaries (stations, discounts) were downloaded as the
     * start screen's sync does, and waits until it knows whether someone is signed in.
     */
    public MainActivity open() {
        AccountStandIn.value(new app.component.AppGraph(RuntimeEnvironment.getApplication()).useCaseFactory().createDictionariesSync().execute());
        activity = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        await(() -> activity.findViewById(R.id.header_close_session) != null || activity.findViewById(R.id.userEmail) != null);
        return activity;
    }

    /** An account with a complete profile, made on the stand-in through the app's use cases. */
    public static void account(UseCaseFactory factory, String email, String password) {
        AccountStandIn.value(factory.registerUser(new pl.torrevex.domain.model.RegisterUser(email, password, password, true, true, new ClientConfig(RuntimeEnvironment.getApplication()).getClientId(), null, true, true)).execute());
    }

    public Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    public NavigationView drawer() {
        return activity.findViewById(R.id.drawerMainNavigationView);
    }

    /** Taps the drawer item. */
    public void drawerItem(int id) {
        drawer().getMenu().performIdentifierAction(id, 0);
        idle();
    }

    public static void click(View view) {
        assertNotNull(view);
        view.performClick();
        idle();
    }

    public static void type(View field, String text) {
        assertNotNull(field);
        ((TextView) field).setText(text);
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (where results arrive) until the condition holds or 20 s pass. */
    public static void await(BooleanSupplier condition) {
        AccountStandIn.until(condition);
    }

    /**
     * Registers an account on the stand-in, opens the main screen and signs in through the sign-in
     * pager's login page; a new account has no profile, so the app moves on to the consent screen.
     */
    public void signInNewAccount(String email, String password) {
        open();
        account(new app.component.AppGraph(activity.getApplication()).useCaseFactory(), email, password);
        click(activity.findViewById(R.id.header_close_session));
        await(() -> loginPage() != null);
        View form = loginPage().requireView();
        type(form.findViewById(R.id.resIdxp6), email);
        type(form.findViewById(R.id.resIdxs6), password);
        click(form.findViewById(R.id.resIdxt6));
        await(() -> shown() instanceof consent.ui.TermsConsentFragment);
    }

    private Fragment loginPage() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.auth.login.AuthLoginFragment && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    /**
     * A signed-in account with a complete profile (name, birthday, normal fare), made through the
     * app's use cases before the main screen starts.
     */
    public UseCaseFactory signedInProfile(String email, String password, String name, String surname) {
        UseCaseFactory factory = new app.component.AppGraph(RuntimeEnvironment.getApplication()).useCaseFactory();
        AccountStandIn.value(factory.createDictionariesSync().execute());
        account(factory, email, password);
        pl.torrevex.domain.model.AccessToken token = AccountStandIn.value(factory.loginUser(new pl.torrevex.domain.model.LoginUser(email, password, "password", new ClientConfig(RuntimeEnvironment.getApplication()).getClientId(), null)).execute());
        AccountStandIn.complete(factory.refreshAccessToken(token).execute());
        UpdateUser profile = new UpdateUser((pl.torrevex.domain.model.User) null);
        profile.setName(name);
        profile.setSurname(surname);
        profile.setBirthday("1990-05-17");
        profile.setDiscountId(22);
        AccountStandIn.value(factory.createUserUpdate(profile).execute());
        return factory;
    }

    @Override
    public void close() {
        if (activity != null) {
            activity.finish();
        }
        backend.stop();
        System.clearProperty(ClientConfig.BASE_URL_PROPERTY);
    }
}
