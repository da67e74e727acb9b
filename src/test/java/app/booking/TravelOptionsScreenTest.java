package app.booking;

import static fixture.AppFixture.await;
import static fixture.AppFixture.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import fixture.AppFixture;
import pl.torrevex.R;

/**
 * Travel options from the running app: the connection's details lead to its booking screen, which
 * shows the price from the stand-in; going on asks for the ticket owner's name (the owner dialog)
 * and then opens the connection options with the stand-in's prices.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TravelOptionsScreenTest {
    @Rule
    public final AppFixture app = new AppFixture();

    @Test
    public void detailsLeadToTheBookingScreen() {
        app.signIn();
        app.openMainScreen();
        BookingFragment screen = app.travelOptions(app.connection());
        View root = screen.requireView();
        TextView price = root.findViewById(R.id.connectionDetailsLabelText);
        await(() -> price.getText().length() > 0);
        assertTrue(price.getText().toString(), price.getText().toString().matches(".*\\d.*"));

        app.checkout2.ConnectionOptionsFragment options = app.options(screen);
        // The new account's traveller has no name yet.
        assertTrue(app.ownerAsked);
        androidx.recyclerview.widget.RecyclerView prices = options.requireView().findViewById(R.id.scrollableDetailsItemList);
        await(() -> prices.getAdapter() != null && prices.getAdapter().getItemCount() > 0);
    }

    /** A passenger added with the passengers list's add button is saved and listed for the trip. */
    @Test
    public void passengerAddedFromTheBookingScreen() {
        app.signIn();
        app.openMainScreen();
        BookingFragment screen = app.travelOptions(app.connection());
        View root = screen.requireView();
        TextView price = root.findViewById(R.id.connectionDetailsLabelText);
        await(() -> price.getText().length() > 0);
        androidx.recyclerview.widget.RecyclerView passengers = root.findViewById(R.id.passengersRecyclerView);
        int before = passengers.getAdapter() == null ? 0 : passengers.getAdapter().getItemCount();

        AppFixture.click(root.findViewById(R.id.addPassengerButton));
        await(() -> app.dialog(passenger.parcel.PassengerDialogFragment.class) != null);
        android.app.Dialog form = app.dialog(passenger.parcel.PassengerDialogFragment.class).getDialog();
        await(form::isShowing);
        AppFixture.type(((com.google.android.material.textfield.TextInputLayout) form.findViewById(R.id.scrollFormInputLayout)).getEditText(), "Zofia");
        AppFixture.click(((androidx.appcompat.app.AlertDialog) form).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        await(() -> !form.isShowing());
        await(() -> passengers.getAdapter() != null && passengers.getAdapter().getItemCount() == before + 1);
    }
}
