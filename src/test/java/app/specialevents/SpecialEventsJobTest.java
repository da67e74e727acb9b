/*
 * Signs in, completes the profile and opens the special events from the drawer, then waits until
 * the list fragment has laid out a card. It checks that exactly one event is listed and what its
 * subtitle says, opens the event's detail, and taps its action button, expecting the shown screen
 * to become PaymentSummaryFragment. list() and debug() read the currently shown fragment on every
 * call, because the shown fragment changes between the steps.
 */
package app.specialevents;

import static fixture.AppFixture.await;
import static fixture.AppFixture.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.specialevent2.SpecialEventFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import fixture.AppFixture;
import pl.torrevex.R;

/**
 * Special events (drawer): the list from the server, an event's detail, and buying it, which
 * reserves the event's train and hands on to the booking summary.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SpecialEventsJobTest {
    @Rule
    public final AppFixture app = new AppFixture();

    @Test
    public void listDetailAndBuy() {
        app.signIn("adam@example.pl", "Secret123");
        app.completeProfile("Adam", "Lis");
        app.openMainScreen();
        app.openDrawerItem(R.id.eventos);
        // The condition calls list() each time, since the fragment's view, and so its list, can be
        // null until it is created.
        await(() -> app.shown() instanceof SpecialEventListFragment && list() != null && list().getChildCount() > 0);

        // debug() builds the failure message; it is evaluated even when the assertion passes.
        assertTrue(debug(), list() != null && list().getAdapter() != null);
        assertEquals(1, list().getAdapter().getItemCount());
        View card = list().getChildAt(0);
        assertEquals("Zefirem do Lipowa", String.valueOf(((android.widget.TextView) card.findViewById(R.id.cardSubtitle)).getText()));

        click(card);
        await(() -> app.shown() instanceof SpecialEventFragment);
        assertTrue(String.valueOf(app.shown()), app.shown() instanceof SpecialEventFragment);
        SpecialEventFragment detail = (SpecialEventFragment) app.shown();
        // Waits for the form's name text to become visible before the action button is tapped.
        await(() -> detail.getView() != null && detail.requireView().findViewById(R.id.formNameText).getVisibility() == View.VISIBLE);

        click(detail.requireView().findViewById(R.id.formActionButton));
        await(() -> !(app.shown() instanceof SpecialEventFragment));
        // The fragment is checked by its class name string, not with instanceof.
        assertEquals("app.payment.state2.PaymentSummaryFragment", app.shown().getClass().getName());
    }

    /**
     * Reports the shown fragment, the message of the latest dialog if that is an AppCompat
     * AlertDialog (else ""), and the visibility int of the empty-state view, or null when there is
     * no fragment or view.
     */
    private String debug() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        String message = "";
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            android.widget.TextView text = dialog.findViewById(android.R.id.message);
            message = text == null ? "" : String.valueOf(text.getText());
        }
        View empty = app.shown() == null || app.shown().getView() == null ? null : app.shown().getView().findViewById(R.id.specialEventsEmpty);
        return app.shown() + " dialog=" + message + " empty=" + (empty == null ? null : empty.getVisibility());
    }

    /**
     * Returns null when no fragment is shown or its view is not created yet; otherwise the result
     * of the id lookup in that view.
     */
    private RecyclerView list() {
        View view = app.shown() == null ? null : app.shown().getView();
        return view == null ? null : view.findViewById(R.id.specialEventsList);
    }
}
