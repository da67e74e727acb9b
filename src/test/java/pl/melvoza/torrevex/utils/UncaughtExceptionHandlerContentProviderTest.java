/*
 * Installs the crash handler through its content provider, feeds it one exception by hand and
 * checks both the report and the hand-off. A recording handler is set as the default first, so the
 * provider finds it in place. The report is read back from the log entries under the crash
 * reporting tag. The after-method restores the handler captured at construction, so later tests in
 * the same process keep the default they had.
 */
package pl.melvoza.torrevex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import app.ui.CrashHandler;
import pl.torrevex.domain.model.exceptions.Crash;

/**
 * Crash capture: the content provider installs the crash handler, which reports an uncaught
 * exception with the screen that was showing and then hands it to the handler that was there
 * before.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UncaughtExceptionHandlerContentProviderTest {

    /**
     * This is captured when the test instance is built, before the test swaps in its recording
     * handler.
     */
    private final Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restore() {
        Thread.setDefaultUncaughtExceptionHandler(original);
    }

    @Test
    public void crashIsReportedWithTheScreenAndHandedOn() {
        Throwable[] handedOn = new Throwable[1];
        // A one-element array lets the lambda store the error, since a captured local must be
        // effectively final.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> handedOn[0] = error);
        // Order matters: setupContentProvider creates the provider and runs its onCreate, which
        // must find the recording handler already installed to hand crashes on to it.
        Robolectric.setupContentProvider(UncaughtExceptionHandlerContentProvider.class);
        // The detail is set before the crash, so the report can carry it.
        CrashHandler.setContextDetail("TicketDetailsFragment");

        IllegalStateException boom = new IllegalStateException("boom");
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), boom);

        List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("FirebaseCrashlytics");
        // The last entry under the tag is the one this crash produced; it must wrap the original
        // exception as its cause.
        Throwable reported = logged.get(logged.size() - 1).throwable;
        assertTrue(reported instanceof Crash);
        assertEquals("TicketDetailsFragment", ((Crash) reported).getContextDetail());
        assertSame(boom, reported.getCause());
        assertSame(boom, handedOn[0]);
    }
}
