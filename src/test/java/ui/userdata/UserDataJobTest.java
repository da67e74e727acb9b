package ui.userdata;

import static app.auth.AccountApp.await;
import static app.auth.AccountApp.click;
import static app.auth.AccountApp.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.auth.AccountApp;
import app.auth.AccountStandIn;
import app.usecase2.UseCaseFactory;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import pl.torrevex.R;
import pl.torrevex.domain.model.User;

/**
 * User data (drawer, signed in): the profile is shown, the name and surname are edited and saved
 * to the server.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UserDataJobTest {
    private final AccountApp app = new AccountApp();

    @After
    public void close() {
        app.close();
    }

    @Test
    public void editNameAndSave() {
        UseCaseFactory factory = app.signedInProfile("marta@example.pl", "Secret123", "Marta", "Kowalska");
        app.open();
        app.drawerItem(R.id.dados_user);
        await(() -> app.shown() instanceof UserDataFragment && nameOf(R.id.checkoutFormAddressLayout).equals("Marta"));
        assertEquals("Kowalska", nameOf(R.id.checkoutFormNameLayout));

        type(((TextInputLayout) view(R.id.checkoutFormNameLayout)).getEditText(), "Nowak");
        click(view(R.id.checkoutFormConfirmButton));
        await(() -> "Nowak".equals(((User) AccountStandIn.value(factory.createUserLoad().execute())).getSurname()));

        User user = AccountStandIn.value(factory.createUserLoad().execute());
        assertEquals("Nowak", user.getSurname());
        assertEquals("Marta", user.getName());
    }

    private View view(int id) {
        return app.shown().requireView().findViewById(id);
    }

    private String nameOf(int layoutId) {
        View layout = view(layoutId);
        return layout == null ? "" : String.valueOf(((TextInputLayout) layout).getEditText().getText());
    }
}
