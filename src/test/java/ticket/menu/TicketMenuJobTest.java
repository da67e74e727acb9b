/*
 * Checks three entries of the ticket menu of a freshly paid order under Robolectric. Each test
 * builds the same state through menuOfAPaidOrder, taps one menu row and inspects what the app
 * does. The PDF test reads the started viewer intent and the saved file on disk. The calendar test
 * reads the started insert intent. The last test follows navigation into connection details, back,
 * and into the route map. Started intents are read from the application's shadow, whose queue each
 * getNextStartedActivity call consumes.
 */
package ticket.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fixture.AppFixture;
import fixture.DownloadsProvider;
import pl.torrevex.R;

/**
 * The ticket menu of an order in the orders list: the ticket PDF is downloaded, kept in Downloads
 * and handed to a PDF viewer; the journey is offered to the calendar; the connection opens in its
 * details and on the map.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketMenuJobTest {

    @Rule
    public final AppFixture app = new AppFixture();

    /**
     * Shared setup: after payment, the only order is the first row of the orders list, and its
     * action button opens the menu; the PDF test installs DownloadsProvider before calling this.
     */
    private void menuOfAPaidOrder() {
        app.signIn();
        app.completeProfile("Anna", "Nowak");
        app.payWithBlik(app.reserve(app.connection()));
        app.openMainScreen();
        View row = app.openOrders().getChildAt(0);
        AppFixture.tap(row.findViewById(R.id.textActionButton));
        assertNotNull(app.shown(TicketMenuFragment.class));
    }

    /**
     * Looks the row up in the menu fragment currently shown and fails here if the row is not
     * visible, so a tap never goes to a hidden entry.
     */
    private View menuRow(int id) {
        View row = app.shown(TicketMenuFragment.class).getView().findViewById(id);
        assertEquals(View.VISIBLE, row.getVisibility());
        return row;
    }

    @Test
    public void theTicketPdfIsSavedAndOpened() throws IOException {
        DownloadsProvider.install();
        menuOfAPaidOrder();

        AppFixture.tap(menuRow(R.id.detailScrollLabel9));
        // The download finishes after the tap, so the test polls with peek, which leaves the
        // intent queued for getNextStartedActivity below.
        AppFixture.await(() -> shadowOf(app.activity.getApplication()).peekNextStartedActivity() != null);

        Intent viewer = shadowOf(app.activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        // Without the read-grant flag, the viewer could not open the content URI.
        assertTrue((viewer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(viewer.getData().getPath().endsWith(".pdf"));
        // content://pl.torrevex.provider/downloads/... is the file under the Downloads folder.
        File saved = new File(Environment.getExternalStorageDirectory(), "Download/" + viewer.getData().getPath().substring("/downloads/".length()));
        // ISO-8859-1 maps each byte to one char, so the binary file can be tested for the "%PDF"
        // header as text.
        assertTrue(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    }

    @Test
    public void theJourneyGoesToTheCalendar() {
        menuOfAPaidOrder();

        // Unlike the PDF row, the calendar intent is read right after the tap with no wait.
        AppFixture.tap(menuRow(R.id.detailScrollLabel1));

        Intent calendar = shadowOf(app.activity.getApplication()).getNextStartedActivity();
        assertNotNull(calendar);
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        // The title joins a fixed prefix with a station name, which must match the connection the
        // fixture reserves by default.
        assertEquals("Pociąg: Lipowo Centralne", calendar.getStringExtra("title"));
    }

    @Test
    public void theConnectionOpensInItsDetailsAndOnTheMap() {
        menuOfAPaidOrder();
        AppFixture.tap(menuRow(R.id.detailScrollLabel12));
        assertNotNull(app.shown(ui.connectiondetails.ConnectionDetailsFragment.class));

        // Back leaves the details; the menu is then reopened from the rows of
        // SearchSecondaryConnectionFragment, not from openOrders.
        app.activity.onBackPressed();
        AppFixture.settle();
        View row = app.orderRows(ui.tickets.SearchSecondaryConnectionFragment.class).getChildAt(0);
        AppFixture.tap(row.findViewById(R.id.textActionButton));
        AppFixture.tap(menuRow(R.id.detailScrollLabel13));
        assertNotNull(app.shown(app.map.ConnectionRouteFragment.class));
    }
}
