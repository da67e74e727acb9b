/*
 * Edits the signed-in user's profile and deactivates the account, driving UserDataFragment and
 * checking the result on the server through the factory's use cases. The test waits until the form
 * holds the saved first name, types a new surname and saves it. It then polls createUserLoad until
 * the server returns that surname. The cancel button's question dialog is then confirmed, and the
 * test expects the search screen and a signed-out state.
 */
package ui.userdata;

import static fixture.AppFixture.await;
import static fixture.AppFixture.click;
import static fixture.AppFixture.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;


import com.google.android.material.textfield.TextInputLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import fixture.AppFixture;
import pl.torrevex.R;
import pl.torrevex.domain.model.User;

/**
 * User data (drawer, signed in): the profile is shown, the name and surname are edited and saved
 * to the server; the account is deactivated after a question, which signs the app out.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UserDataJobTest {
    @Rule
    public final AppFixture app = new AppFixture();

    @Test
    public void editNameAndSave() {
        app.signIn("marta@example.pl", "Secret123");
        app.completeProfile("Marta", "Kowalska");
        app.openMainScreen();
        app.openDrawerItem(R.id.dados_user);
        // The form is filled from the server after it appears, so the wait also requires the first
        // name; as the asserted values show, checkoutFormAddressLayout holds the first name and
        // checkoutFormNameLayout the surname.
        await(() -> app.shown() instanceof UserDataFragment && nameOf(R.id.checkoutFormAddressLayout).equals("Marta"));
        assertEquals("Kowalska", nameOf(R.id.checkoutFormNameLayout));

        type(((TextInputLayout) view(R.id.checkoutFormNameLayout)).getEditText(), "Nowak");
        click(view(R.id.checkoutFormConfirmButton));
        // Saving is asynchronous, so the server is polled rather than read once.
        await(() -> "Nowak".equals(((User) AppFixture.value(app.factory.createUserLoad().execute())).getSurname()));

        User user = AppFixture.value(app.factory.createUserLoad().execute());
        assertEquals("Nowak", user.getSurname());
        // Only the surname was typed, so the first name must come back unchanged.
        assertEquals("Marta", user.getName());

        // deactivating the account: asked first, then signed out and back on the search
        click(view(R.id.checkoutFormCancelButton));
        androidx.appcompat.app.AlertDialog question = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The positive button confirms the deactivation; the app should then sign out and show
        // SearchConnectionFragment.
        click(question.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        await(() -> app.shown() instanceof app.search2.SearchConnectionFragment);
        assertEquals(Boolean.FALSE, AppFixture.value(app.factory.isLoggedInUseCase().execute()));
    }

    private View view(int id) {
        return app.shown().requireView().findViewById(id);
    }

    private String nameOf(int layoutId) {
        View layout = view(layoutId);
        // A missing layout yields "" instead of throwing, so the await keeps polling while the
        // form's views are not there yet.
        return layout == null ? "" : String.valueOf(((TextInputLayout) layout).getEditText().getText());
    }
}
