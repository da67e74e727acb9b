/*
 * Drives the user creator wizard through the real UI on Robolectric. The current step is the
 * creator's ViewPager2 page index: discount 0, birthday 1, cards 2, summary 3, personal info 4.
 * Each click is followed by await() on a condition, because pages and lists fill in later. The
 * helpers find fragments and views by scanning the activity's fragment manager, and debug() turns
 * the visible state into an assertion message. A second test drives ProfilePresenter with a stub
 * view and stops the server to check that a failed save keeps the step.
 */
package app.usercreator;

import static fixture.AppFixture.await;
import static fixture.AppFixture.click;
import static fixture.AppFixture.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;


import java.time.LocalDate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import fixture.AppFixture;
import pl.torrevex.R;
import pl.torrevex.domain.model.UpdateUser;
import pl.torrevex.domain.model.User;
import profile.ProfileInteraction;
import profile.ProfilePresenter;
import profile.ProfileView;

/**
 * The user creator a new account reaches from the consent screen ("I have a discount"): a discount
 * from the list (each with its percentage), the birthday, a discount card offered for that age,
 * the summary (the toolbar's back arrow steps back to it), the name (a name with a digit is refused
 * under the name's field); saving stores the profile on the server and ends on the search, the
 * drawer showing one header, the user's.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UserCreatorJobTest {
    @Rule
    public final AppFixture app = new AppFixture();

    @Test
    public void wizardSavesTheProfile() {
        app.signInNewAccount("zofia@example.pl", "Secret123");
        click(app.activity.findViewById(R.id.toolbarScreenPrimaryButton));
        // The list is read only once its fragment has a view and the recycler has laid out at
        // least one row.
        await(() -> page(app.discounts.search.DiscountSearchFragment.class) != null && list(R.id.searchToolbarListRecycler) != null && list(R.id.searchToolbarListRecycler).getChildCount() > 0);

        // discount: each row shows its percentage; the first one on the list, applied
        assertTrue(debug(), list(R.id.searchToolbarListRecycler) != null && list(R.id.searchToolbarListRecycler).getChildCount() > 0);
        assertNotNull("the student discount shows its 51%", AppFixture.rowWith(list(R.id.searchToolbarListRecycler), "Student 51%"));
        // The first row is ticked before the list's action button applies it, moving the pager
        // from step 0 to 1.
        click(list(R.id.searchToolbarListRecycler).getChildAt(0));
        click(view(app.discounts.search.DiscountSearchFragment.class, R.id.searchToolbarListAction));
        await(() -> step() == 1);
        assertEquals(1, step());

        // birthday: 20 years ago, picked in the date picker, confirmed
        click(view(birthday.ui.UserCreatorBirthdayFragment.class, R.id.scrollFormTotal));
        // Clicking the birthday field opens a date picker; ShadowDialog hands back the last dialog
        // shown.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Twenty years and three days before today, so the age is 20 whatever day the run falls
        // on.
        LocalDate born = LocalDate.now().minusYears(20).minusDays(3);
        // DatePickerDialog counts months from 0 while LocalDate counts from 1, hence the minus
        // one: March (3) goes in as 2.
        picker.updateDate(born.getYear(), born.getMonthValue() - 1, born.getDayOfMonth());
        // The positive button writes the date into the form; scrollFormConfirm then submits the
        // step.
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        click(view(birthday.ui.UserCreatorBirthdayFragment.class, R.id.scrollFormConfirm));
        await(() -> step() == 2 && list(R.id.resultsRecycler) != null && list(R.id.resultsRecycler).getChildCount() > 0);

        // discount cards for a 20-year-old: the student card is offered; ticked, then next
        RecyclerView cards = list(R.id.resultsRecycler);
        // The count comes from the adapter, not from the laid-out children, and must be two for
        // this age.
        assertEquals(2, cards.getAdapter().getItemCount());
        click(cards.getChildAt(0));
        // resultsFirstButton leaves the cards page with the first card ticked, which the saved
        // profile later holds as id 1.
        click(view(usercreator.discountcards.UserCreatorDiscountCardsFragment.class, R.id.resultsFirstButton));
        // the summary of the discount, confirmed; then name
        await(() -> step() == 3);
        // detailsButton confirms the summary and moves to the personal info page.
        click(view(app.selsaro.SelsaRoFragment.class, R.id.detailsButton));
        await(() -> step() == 4);
        assertEquals(debug(), 4, step());
        // the toolbar's back arrow steps back to the summary
        click(AppFixture.firstOf(app.activity.findViewById(R.id.tabbedPagerFooter), android.widget.ImageButton.class));
        await(() -> step() == 3);
        click(view(app.selsaro.SelsaRoFragment.class, R.id.detailsButton));
        await(() -> step() == 4);
        // a digit in the name: its error shows under the name's field, none under the surname's
        type(view(app.usercreator.personalinfo.UserCreatorPersonalInfoFragment.class, R.id.formScrollEmailInput), "Zofia1");
        assertNotNull("the name's error under the name", ((TextInputLayout) view(app.usercreator.personalinfo.UserCreatorPersonalInfoFragment.class, R.id.formScrollEmailLayout)).getError());
        assertNull("no error under the surname", ((TextInputLayout) view(app.usercreator.personalinfo.UserCreatorPersonalInfoFragment.class, R.id.formScrollPasswordLayout)).getError());
        // The corrected name replaces the one with a digit before the surname is typed and the
        // form submitted.
        type(view(app.usercreator.personalinfo.UserCreatorPersonalInfoFragment.class, R.id.formScrollEmailInput), "Zofia");
        type(view(app.usercreator.personalinfo.UserCreatorPersonalInfoFragment.class, R.id.formScrollPasswordInput), "Wójcik");
        click(view(app.usercreator.personalinfo.UserCreatorPersonalInfoFragment.class, R.id.formScrollSubmitButton));
        await(() -> app.shown() instanceof app.search2.SearchConnectionFragment);

        assertTrue(String.valueOf(app.shown()), app.shown() instanceof app.search2.SearchConnectionFragment);
        // The profile is read back from the server, so the checks cover what was stored, not just
        // the screen.
        User user = AppFixture.value(app.factory.createUserLoad().execute());
        assertEquals("Zofia", user.getName());
        assertEquals("Wójcik", user.getSurname());
        // Only the first ten characters, yyyy-MM-dd, are compared, which is also LocalDate's
        // toString form.
        assertEquals(born.toString(), user.getBirthday().substring(0, 10));
        assertEquals(java.util.List.of(1), user.getDiscountCardIds());
        assertTrue(user.isCorrect());
        com.google.android.material.navigation.NavigationView drawer = app.activity.findViewById(R.id.drawerMainNavigationView);
        // tryAwait yields a boolean so the assertion can carry its own message; it needs exactly
        // one header, holding the full name.
        assertTrue("the drawer shows one header, the signed-in one", AppFixture.tryAwait(() -> drawer.getHeaderCount() == 1 && AppFixture.containsText(drawer.getHeaderView(0), "Zofia Wójcik")));
    }

    @Test
    public void aFailedSaveLeavesTheStepWhereTheUserIs() {
        app.signIn();
        // The presenter uses the fixture's factory, so its save goes to the server that is stopped
        // below.
        ProfilePresenter presenter = new ProfilePresenter(app.factory);
        // The step passed here is 1, and the final check expects the model to still report it.
        UserCreatorPresentationModelParcelable model = new UserCreatorPresentationModelParcelable(true, new UpdateUser((User) null), false, 1, 0, false);
        // A one-element array lets the anonymous view set a flag that the await polls, since inner
        // classes capture only effectively final locals.
        boolean[] failed = {false};
        // Only showError records anything; every other view call is ignored.
        presenter.bind(new ProfileView() {
            public void showStep(int step, UpdateUser user) { }
            public void setNextEnabled(boolean enabled) { }
            public void hideProgress() { }
            public void showProgress() { }
            public void showNewUserForm(UpdateUser user) { }
            public void showPersonalInfoForm(UpdateUser user) { }
            public void showError(Throwable error) { failed[0] = true; }
            public void showCardRequired() { }
            public void showUpdateError() { }
            public void showInvalidStep() { }
        }, model);
        UpdateUser birthday = new UpdateUser((User) null);
        birthday.setBirthday("2004-05-01");
        // The user change is made while the server is still up; only the next interaction meets it
        // stopped.
        presenter.onInteraction(new ProfileInteraction.UserChangedInteraction(birthday));
        // offline: the save sent with the step move fails, and the creator stays on step 1
        app.stopServer();
        presenter.onInteraction(ProfileInteraction.IncrementInteraction.instance);
        await(() -> failed[0]);
        assertEquals(Integer.valueOf(1), model.getStep());
    }

    /**
     * Builds a one-line picture for assertion messages: shown fragment, step, discount page, the
     * discount list with its adapter, item count (-1 without adapter) and height, the latest
     * AlertDialog's text, and all fragments.
     */
    private String debug() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        String message = "";
        // Only an AppCompat AlertDialog's message view is read; any other dialog, or none, leaves
        // the message empty.
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            android.widget.TextView text = dialog.findViewById(android.R.id.message);
            message = text == null ? "" : String.valueOf(text.getText());
        }
        RecyclerView l = list(R.id.searchToolbarListRecycler);
        return app.shown() + " step=" + step() + " page=" + page(app.discounts.search.DiscountSearchFragment.class) + " list=" + l
                + (l == null ? "" : " adapter=" + l.getAdapter() + " items=" + (l.getAdapter() == null ? -1 : l.getAdapter().getItemCount()) + " h=" + l.getHeight())
                + " dialog=" + message + " fragments=" + app.activity.getSupportFragmentManager().getFragments();
    }

    /**
     * Gives -1 while the shown fragment is not the creator or has no view yet, so awaits on a step
     * keep polling instead of failing.
     */
    private int step() {
        Fragment creator = app.shown();
        if (!(creator instanceof UserCreatorFragment) || creator.getView() == null) {
            return -1;
        }
        return ((androidx.viewpager2.widget.ViewPager2) creator.requireView().findViewById(R.id.tabbedPagerPager)).getCurrentItem();
    }

    /**
     * Returns the first fragment of that type that has a view, or null; only the activity's own
     * manager is scanned, not child managers.
     */
    private Fragment page(Class<?> type) {
        for (Fragment f : app.activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    /**
     * Waits until the fragment and the view with this id both exist, then repeats the lookup,
     * since the await reports only readiness.
     */
    private View view(Class<?> type, int id) {
        await(() -> page(type) != null && page(type).requireView().findViewById(id) != null);
        return page(type).requireView().findViewById(id);
    }

    /**
     * Returns the view with this id from the first fragment whose view holds it, typed by the
     * generic findViewById, or null when none does.
     */
    private RecyclerView list(int id) {
        for (Fragment f : app.activity.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(id) != null) {
                return f.getView().findViewById(id);
            }
        }
        return null;
    }
}
