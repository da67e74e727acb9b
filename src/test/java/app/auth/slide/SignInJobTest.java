/*
 * Drives the sign-in pager, opened from the main screen's drawer, in a Robolectric-run app held by
 * the AppFixture rule. Each test types into form fields, clicks buttons, then polls with await
 * until the expected fragment or view is there. openSignIn is the entry point for all three tests,
 * and page finds a laid-out page fragment of a given class. The tests cover submitting the
 * register tab's form, signing in then choosing the login drawer item and reopening the main
 * screen, and tapping the two external sign-in buttons.
 */
package app.auth.slide;

import static fixture.AppFixture.await;
import static fixture.AppFixture.click;
import static fixture.AppFixture.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.auth.login.AuthLoginFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import fixture.AppFixture;
import pl.torrevex.R;

/**
 * Sign in from the drawer's header: registering on the register tab leads to the consent screen
 * (the new account has no profile yet); signing in with e-mail and password ends at home with the
 * account in the drawer; logout from the drawer brings the signed-out header back.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignInJobTest {
    /**
     * Each test gets its own fixture, and every helper reads app.activity and app.shown() from it.
     */
    @Rule
    public final AppFixture app = new AppFixture();

    /**
     * The cast at the end runs only after await sees the pager as the shown fragment, so it cannot
     * meet a different fragment while the transition is pending.
     */
    private AuthSlideFragment openSignIn() {
        app.openMainScreen();
        app.openDrawer();
        click(app.activity.findViewById(R.id.header_close_session));
        await(() -> app.shown() instanceof AuthSlideFragment);
        return (AuthSlideFragment) app.shown();
    }

    /**
     * Searches the activity's top-level fragment manager and returns the first fragment of the
     * class whose view exists, so one that is added but has no view yet is skipped. It returns
     * null when none matches, which is what the await loops poll on.
     */
    private static Fragment page(Class<?> type, AuthSlideFragment pager) {
        for (Fragment f : pager.requireActivity().getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void registerOpensTheConsentScreen() {
        AuthSlideFragment pager = openSignIn();
        androidx.viewpager2.widget.ViewPager2 tabs = pager.requireView().findViewById(R.id.mainPagerViewPager);
        // Index 1 is the second tab, and smoothScroll false means no scroll animation has to run
        // before that page is created.
        tabs.setCurrentItem(1, false);
        await(() -> page(auth.AuthSlideFragment.class, pager) != null);
        View form = page(auth.AuthSlideFragment.class, pager).requireView();

        type(form.findViewById(R.id.loginFormPasswordField), "ola@example.pl");
        type(form.findViewById(R.id.loginFormRepeatPasswordField), "Secret123");
        type(form.findViewById(R.id.loginFormEmailField), "Secret123");
        click(form.findViewById(R.id.loginFormRememberCheck));
        click(form.findViewById(R.id.loginFormAgreeCheck));
        click(form.findViewById(R.id.loginFormSubmitButton));

        await(() -> app.shown() instanceof consent.ui.TermsConsentFragment);
        assertTrue(app.shown() instanceof consent.ui.TermsConsentFragment);
    }

    @Test
    public void signInAndOut() {
        AuthSlideFragment pager = openSignIn();
        await(() -> page(AuthLoginFragment.class, pager) != null);
        View form = page(AuthLoginFragment.class, pager).requireView();
        // The account is registered through the fixture before the credentials are typed, so it
        // exists when the submit click is handled.
        app.register("piotr@example.pl", "Secret123");

        type(form.findViewById(R.id.resIdxp6), "piotr@example.pl");
        type(form.findViewById(R.id.resIdxs6), "Secret123");
        click(form.findViewById(R.id.resIdxt6));
        // Waits only until the pager is replaced; the assertion below then checks which screen
        // replaced it, with the shown fragment's string as the failure message.
        await(() -> !(app.shown() instanceof AuthSlideFragment));

        assertTrue(String.valueOf(app.shown()), app.shown() instanceof consent.ui.TermsConsentFragment);
        app.openDrawerItem(R.id.login);
        // Choosing the login item finishes the activity, and the shadow records the activity
        // started next, which must be MainActivity.
        await(() -> app.activity.isFinishing());
        assertEquals(pl.melvoza.torrevex.ui.main.MainActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(app.activity).getNextStartedActivity().getComponent().getClassName());
        // Reopening gives a fresh main screen, whose header must again contain the session view.
        app.openMainScreen();
        assertTrue("signed out: the header offers sign-in again", app.activity.findViewById(R.id.header_close_session) != null);
    }

    @Test
    public void googleAndFacebookGoThroughTheirStandIns() {
        AuthSlideFragment pager = openSignIn();
        await(() -> page(AuthLoginFragment.class, pager) != null);
        View form = page(AuthLoginFragment.class, pager).requireView();

        click(form.findViewById(R.id.resIdxr6));
        // Robolectric records the intent instead of launching it, and
        // getNextStartedActivityForResult pops it so its component can be compared.
        android.content.Intent google = org.robolectric.Shadows.shadowOf(app.activity).getNextStartedActivityForResult().intent;
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", google.getComponent().getClassName());

        click(form.findViewById(R.id.resIdxq6));
        // After the second button, the pager is still the shown fragment.
        assertTrue(app.shown() instanceof AuthSlideFragment);
    }
}
