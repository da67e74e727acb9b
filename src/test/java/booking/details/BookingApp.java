package booking.details;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.component.DaggerAppComponent;
import app.resources3.ClientConfig;
import fixture.AppFixture;
import app.usecase2.UseCaseFactory;
import pl.melvoza.torrevex.app.TorrevexApp;
import pl.melvoza.torrevex.ui.main.MainActivity;
import pl.torrevex.R;
import pl.torrevex.domain.model.AccessToken;
import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.ConnectionInformation;
import pl.torrevex.domain.model.LoginUser;
import pl.torrevex.domain.model.RegisterUser;
import stubs.backend.BackendStandIn;

/**
 * The running app for the booking screens' tests: the backend stand-in on a free port with the
 * app's server setting pointed at it, a signed-in account, and the main screen started as the
 * launcher opens it.
 */
public final class BookingApp implements AutoCloseable {
    public final BackendStandIn backend = BackendStandIn.start(0);
    public MainActivity activity;
    /** Whether the booking screen asked for the ticket owner on its way to the options. */
    public boolean ownerAsked;

    public BookingApp() {
        System.setProperty(ClientConfig.BASE_URL_PROPERTY, backend.baseUrl());
    }

    /** The use-case factory of the app's own graph (the one its screens are given). */
    public UseCaseFactory factory() {
        return ((DaggerAppComponent) ((TorrevexApp) RuntimeEnvironment.getApplication()).getTorrevexAppComponent()).useCaseFactory();
    }

    /** Registers on the stand-in and signs in through the app's use cases, then opens the main screen. */
    public MainActivity signedIn() {
        UseCaseFactory factory = factory();
        AppFixture.value(factory.createDictionariesSync().execute());
        String clientId = new ClientConfig(RuntimeEnvironment.getApplication()).getClientId();
        AppFixture.value(factory.registerUser(new RegisterUser("anna@example.pl", "Secret123!", "Secret123!", true, true, clientId, null, true, true)).execute());
        AccessToken token = AppFixture.value(factory.loginUser(new LoginUser("anna@example.pl", "Secret123!", "password", clientId, null)).execute());
        AppFixture.complete(factory.refreshAccessToken(token).execute());
        AppFixture.value(factory.createUserLoad().execute());
        activity = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        idle();
        return activity;
    }

    /** The first connection from Zalesie Główne to Lipowo Centralne tomorrow morning. */
    public Connection connection() {
        String tomorrow = LocalDate.now().plusDays(1) + "T06:00:00";
        ConnectionInformation found = AppFixture.value(factory().searchConnections("zalesie-glowne", 1, "lipowo-centralne", 5, tomorrow, null, null, null, null).execute());
        return found.getConnectionsList().get(0);
    }

    /** The connection's details as the results open them, then their "Buy a ticket". */
    public app.booking.BookingFragment travelOptions(Connection connection) {
        activity.openConnectionDetails(connection);
        await(() -> shown() instanceof ui.connectiondetails.ConnectionDetailsFragment && shown().getView() != null);
        assertNotNull(activity.findViewById(R.id.connectionDetailsBuyTicket));
        click(activity.findViewById(R.id.connectionDetailsBuyTicket));
        await(() -> shown() instanceof app.booking.BookingFragment && shown().getView() != null);
        return (app.booking.BookingFragment) shown();
    }

    /**
     * The booking screen's next step: its action button asks for the ticket owner when the
     * traveller has no name (the owner dialog is filled in and confirmed), then opens the
     * connection options.
     */
    public app.checkout2.ConnectionOptionsFragment options(app.booking.BookingFragment booking) {
        // Ready once the traveller's price is shown (before that the action has no traveller).
        TextView price = booking.requireView().findViewById(R.id.connectionDetailsLabelText);
        await(() -> price.getText().length() > 0);
        View action = booking.requireView().findViewById(R.id.connectionDetailsActionButton);
        await(() -> action.getVisibility() == View.VISIBLE && action.isEnabled());
        click(action);
        await(() -> dialog(ticket.owner.TicketOwnerDialogFragment.class) != null || shown() instanceof app.checkout2.ConnectionOptionsFragment);
        ticket.owner.TicketOwnerDialogFragment owner = dialog(ticket.owner.TicketOwnerDialogFragment.class);
        if (owner != null) {
            ownerAsked = true;
            android.app.Dialog form = owner.getDialog();
            await(() -> form.findViewById(R.id.formEmailInput) != null && form.isShowing());
            type(form.findViewById(R.id.formEmailInput), "Anna");
            type(form.findViewById(R.id.formNoteInput), "Nowak");
            click(((androidx.appcompat.app.AlertDialog) form).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
            await(() -> !form.isShowing());
            TextView ownerName = booking.requireView().findViewById(R.id.connectionDetailsDateText);
            await(() -> "Anna".contentEquals(ownerName.getText()));
            click(booking.requireView().findViewById(R.id.connectionDetailsActionButton));
        }
        await(() -> shown() instanceof app.checkout2.ConnectionOptionsFragment && shown().getView() != null);
        return (app.checkout2.ConnectionOptionsFragment) shown();
    }

    /** The options screen's confirm: the chosen price is reserved and the checkout summary opens. */
    public app.payment.state2.PaymentSummaryFragment summary(app.checkout2.ConnectionOptionsFragment options) {
        androidx.recyclerview.widget.RecyclerView prices = options.requireView().findViewById(R.id.scrollableDetailsItemList);
        await(() -> prices.getAdapter() != null && prices.getAdapter().getItemCount() > 0);
        click(options.requireView().findViewById(R.id.scrollableDetailsSubmitButton));
        await(() -> shown() instanceof app.payment.state2.PaymentSummaryFragment && shown().getView() != null);
        return (app.payment.state2.PaymentSummaryFragment) shown();
    }

    /**
     * Pays in the checkout with a BLIK code: the BLIK method picked, the code typed and the pay
     * button pressed; returns once the payment dialog has led to the success screen.
     */
    public void payWithBlik(app.payment.state2.PaymentSummaryFragment summary) {
        await(() -> methodRow(summary, "BLIK") != null);
        click(methodRow(summary, "BLIK").findViewById(R.id.labeledRadioButton));
        com.google.android.material.textfield.TextInputLayout code = summary.requireView().findViewById(R.id.inputLayoutField);
        assertNotNull(dump(summary.requireView()), code);
        type(code.getEditText(), "123 456");
        pl.melvoza.torrevex.view.paymentmethods.PaymentMethodsView methods = summary.requireView().findViewById(R.id.journeyPaymentMethods);
        View pay = methods.getChildAt(methods.getChildCount() - 1);
        await(pay::isEnabled);
        click(pay);
        await(() -> shown() instanceof app.ui.paymentsuccess.PaymentSuccessFragment);
    }

    /** The orders screen from the drawer: its list of current orders, once it has rows. */
    public androidx.recyclerview.widget.RecyclerView orderRows() {
        activity.onNavigationItemSelected(drawerItem(R.id.encomendas));
        java.util.function.Supplier<androidx.recyclerview.widget.RecyclerView> list = () -> {
            Fragment tab = find(activity.getSupportFragmentManager(), ui.tickets.SearchSecondaryConnectionFragment.class);
            return tab == null || tab.getView() == null ? null : tab.getView().findViewById(R.id.resIdxc7);
        };
        await(() -> list.get() != null && list.get().getAdapter() != null && list.get().getAdapter().getItemCount() > 0);
        return list.get();
    }

    /**
     * Whether the list's first row shows the text (laid out afresh: the orders list first shows the
     * orders kept on the device, then those the sync brings).
     */
    public static boolean firstRowShows(androidx.recyclerview.widget.RecyclerView rows, String text) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, rows.getMeasuredWidth(), rows.getMeasuredHeight());
        return rows.getChildCount() > 0 && showsText(rows.getChildAt(0), text);
    }

    private static <F extends Fragment> F find(androidx.fragment.app.FragmentManager manager, Class<F> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return type.cast(fragment);
            }
            F child = find(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Whether some text view under root shows exactly the text. */
    public static boolean showsText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return true;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The row of the payment method whose name is shown (the checkout's method list). */
    public static View methodRow(app.payment.state2.PaymentSummaryFragment summary, String name) {
        androidx.recyclerview.widget.RecyclerView list = firstOf(summary.requireView(), androidx.recyclerview.widget.RecyclerView.class);
        if (list == null) {
            return null;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.labeledRadioDetail);
            if (label != null && name.contentEquals(label.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The first view of the type under root, depth first. */
    public static <T extends View> T firstOf(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = firstOf(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether some list under root shows at least one row. */
    public static boolean listsSomething(View root) {
        if (root instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter = ((androidx.recyclerview.widget.RecyclerView) root).getAdapter();
            return adapter != null && adapter.getItemCount() > 0;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (listsSomething(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The views under root with their texts, one a line (for a failing test's message). */
    public static String dump(View root) {
        StringBuilder out = new StringBuilder();
        dump(root, "", out);
        return out.toString();
    }

    private static void dump(View view, String indent, StringBuilder out) {
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                out.append(" #").append(view.getId());
            }
        }
        if (view.getVisibility() != View.VISIBLE) {
            out.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        }
        if (view instanceof TextView) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter = ((androidx.recyclerview.widget.RecyclerView) view).getAdapter();
            out.append(" items=").append(adapter == null ? "none" : String.valueOf(adapter.getItemCount()));
        }
        out.append('\n');
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ", out);
            }
        }
    }

    /** The drawer's menu item (for MainActivity.onNavigationItemSelected). */
    public android.view.MenuItem drawerItem(int id) {
        com.google.android.material.navigation.NavigationView drawer = activity.findViewById(R.id.drawerMainNavigationView);
        return drawer.getMenu().findItem(id);
    }

    public Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** The dialog fragment shown under the tag, once its dialog is up. */
    public <T extends androidx.fragment.app.DialogFragment> T dialog(Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && ((androidx.fragment.app.DialogFragment) f).getDialog() != null) {
                return type.cast(f);
            }
        }
        return null;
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

    public static void await(BooleanSupplier condition) {
        MainLooper.until(condition);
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
