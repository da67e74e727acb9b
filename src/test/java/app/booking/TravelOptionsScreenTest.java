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

    /**
     * A passenger added with the passengers list's add button is saved, listed for the trip and
     * priced together with the ticket owner; the row opens the edit form with the passenger's
     * values, which save as they are, and whose remove button takes her off the list.
     */
    @Test
    public void passengerAddedFromTheBookingScreen() {
        app.signIn();
        app.completeProfile("Anna", "Nowak");
        app.openMainScreen();
        BookingFragment screen = app.travelOptions(app.connection());
        View root = screen.requireView();
        TextView price = root.findViewById(R.id.connectionDetailsLabelText);
        await(() -> price.getText().length() > 0);
        double ownerAlone = amount(price);
        androidx.recyclerview.widget.RecyclerView passengers = root.findViewById(R.id.passengersRecyclerView);

        AppFixture.click(root.findViewById(R.id.addPassengerButton));
        android.app.Dialog form = passengerForm();
        AppFixture.type(form.findViewById(R.id.scrollFormInputText), "Zofia");
        AppFixture.click(((androidx.appcompat.app.AlertDialog) form).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        await(() -> !form.isShowing());
        await(() -> AppFixture.rowWith(passengers, "Zofia") != null);
        // Ticked for the trip, she travels with the owner: both are priced.
        await(() -> amount(price) > ownerAlone);

        AppFixture.click(AppFixture.rowWith(passengers, "Zofia").itemView);
        android.app.Dialog edit = passengerForm();
        assertEquals("Zofia", ((TextView) edit.findViewById(R.id.scrollFormInputText)).getText().toString());
        AppFixture.click(((androidx.appcompat.app.AlertDialog) edit).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        await(() -> !edit.isShowing());

        // The form's red button removes her, once its warning is confirmed.
        AppFixture.click(AppFixture.rowWith(passengers, "Zofia").itemView);
        androidx.appcompat.app.AlertDialog removal = (androidx.appcompat.app.AlertDialog) passengerForm();
        AppFixture.click(removal.getButton(android.content.DialogInterface.BUTTON_NEUTRAL));
        androidx.appcompat.app.AlertDialog warning = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("Usuń", warning.getButton(android.content.DialogInterface.BUTTON_POSITIVE).getText().toString());
        AppFixture.click(warning.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        await(() -> !removal.isShowing());
        await(() -> AppFixture.rowWith(passengers, "Zofia") == null);
    }

    /** Tapping the ticket owner opens the owner form filled with the signed-in account holder. */
    @Test
    public void ownerFormStartsWithTheAccountHolder() {
        app.signIn();
        app.completeProfile("Anna", "Nowak");
        app.openMainScreen();
        View root = app.travelOptions(app.connection()).requireView();
        TextView price = root.findViewById(R.id.connectionDetailsLabelText);
        await(() -> price.getText().length() > 0);
        click(root.findViewById(R.id.connectionDetailsFooterLayout));
        await(() -> app.dialog(ticket.owner.TicketOwnerDialogFragment.class) != null && app.dialog(ticket.owner.TicketOwnerDialogFragment.class).getDialog().isShowing());
        android.app.Dialog form = app.dialog(ticket.owner.TicketOwnerDialogFragment.class).getDialog();
        await(() -> "Anna".contentEquals(((TextView) form.findViewById(R.id.formEmailInput)).getText()));
        assertEquals("Nowak", ((TextView) form.findViewById(R.id.formNoteInput)).getText().toString());
    }

    /**
     * Without an account the user can't be loaded; the owner form still starts with the owner it
     * was given and saves that same passenger.
     */
    @Test
    public void ownerFormKeepsTheGivenOwnerWithoutAnAccount() {
        pl.torrevex.domain.model.Passenger owner = new pl.torrevex.domain.model.Passenger();
        owner.setId(7L);
        owner.setFirstName("Zofia");
        owner.setLastName("Wójcik");
        String[] shown = new String[1];
        pl.torrevex.domain.model.Passenger[] saved = new pl.torrevex.domain.model.Passenger[1];
        ticket.presentation2.PassengerFormView view = (ticket.presentation2.PassengerFormView) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {ticket.presentation2.PassengerFormView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("showFirstName")) {
                        shown[0] = (String) args[0];
                    } else if (method.getName().equals("onPassengerSaved")) {
                        saved[0] = (pl.torrevex.domain.model.Passenger) args[0];
                    }
                    return null;
                });
        ticket.presentation2.TicketFormPresenter presenter = new ticket.presentation2.TicketFormPresenter(app.factory);
        presenter.bind(view, new ticket.owner.TicketOwnerPresentationModelParcelable(owner, null, false, null, null, null, null, null, null, null, null, null, null, java.util.List.of()));
        await(() -> shown[0] != null);
        assertEquals("Zofia", shown[0]);
        presenter.handleInteraction(ticket.presentation2.PresenterInteraction.ConfirmClicked.INSTANCE);
        assertEquals(Long.valueOf(7L), saved[0].getId());
    }

    /** The passenger-data dialog opened for a ticket that needs a document says so. */
    @Test
    public void passengerDataDialogAsksForTheRequiredDocument() {
        app.openMainScreen();
        ui.passengerrequired.PassengerRequiredDialog dialog = new ui.passengerrequired.PassengerRequiredDialog();
        android.os.Bundle arguments = new android.os.Bundle();
        arguments.putParcelable("passengerRequiredDialogDtoTag", new ui.passengerrequired.PassengerRequiredDialogDto(true));
        dialog.setArguments(arguments);
        dialog.show(app.activity.getSupportFragmentManager(), "passengerRequired");
        await(() -> dialog.getDialog() != null && dialog.getDialog().isShowing());
        TextView message = dialog.getDialog().findViewById(R.id.PASSENGER_INFO_REQUIRED);
        await(() -> message.getText().length() > 0);
        assertEquals(app.activity.getString(R.string.TITLE_DIALOG_PASSENGER_DOCUMENT_REQUIRED), message.getText().toString());
    }

    /** The passenger form once it shows. */
    private android.app.Dialog passengerForm() {
        await(() -> app.dialog(passenger.parcel.PassengerDialogFragment.class) != null && app.dialog(passenger.parcel.PassengerDialogFragment.class).getDialog().isShowing());
        return app.dialog(passenger.parcel.PassengerDialogFragment.class).getDialog();
    }

    private static double amount(TextView price) {
        return Double.parseDouble(price.getText().toString().replaceAll("[^0-9.]", ""));
    }
}
