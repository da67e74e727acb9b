/*
 * Opens the main screen, taps the date text on the shown form, and waits for the date picker
 * fragment's dialog to exist. The picker's bounds are checked against the time recorded just
 * before the tap. A day and a time are then set, confirmed with the positive button, and the form
 * text is expected to equal the same choice formatted by DateUtils. Each wait advances the clock
 * while it polls.
 */
package app.datepicker;

import static fixture.AppFixture.awaitAdvancingClock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TimePicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.util.DateUtils;
import fixture.AppFixture;
import pl.melvoza.torrevex.ui.main.MainActivity;
import pl.torrevex.R;

/**
 * Date picker on the search form: it offers days from now to 30 days ahead and times in quarter
 * hours, and the day and time confirmed are the form's.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DatePickerScreenTest {
    /**
     * Worked out, 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms; the L on the first factor keeps the
     * product long, since it exceeds int's 2,147,483,647.
     */
    private static final long THIRTY_DAYS = 30L * 24 * 60 * 60 * 1000;

    @Rule
    public final AppFixture app = new AppFixture();

    /**
     * Returns null until the fragment is added, so the wait can call it repeatedly.
     */
    private static DatePickerDialogFragment dialog(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DatePickerDialogFragment) {
                return (DatePickerDialogFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void pickerStopsThirtyDaysAheadAndTheChosenDayAndQuarterHourReachTheForm() throws Exception {
        MainActivity activity = app.openFromLauncher();
        TextView date = app.shown().requireView().findViewById(R.id.stationSearchTitleText);
        // Recorded before the tap, so the picker's max date must fall within a minute of this plus
        // 30 days and its min date at or before it.
        long opened = System.currentTimeMillis();
        AppFixture.click(date);
        awaitAdvancingClock(() -> dialog(activity) != null && dialog(activity).getDialog() != null);

        AlertDialog shownDialog = (AlertDialog) dialog(activity).getDialog();
        DatePicker picker = shownDialog.findViewById(R.id.dateTimeDatePicker);
        // The 60,000 ms tolerance covers the time between recording opened and the dialog setting
        // its bounds.
        assertTrue(Math.abs(picker.getMaxDate() - (opened + THIRTY_DAYS)) < 60_000);
        assertTrue(picker.getMinDate() <= opened);

        Calendar chosen = Calendar.getInstance();
        // Two days ahead stays inside the 30-day range; add rolls over into the next month or year
        // when needed.
        chosen.add(Calendar.DAY_OF_MONTH, 2);
        picker.updateDate(chosen.get(Calendar.YEAR), chosen.get(Calendar.MONTH), chosen.get(Calendar.DAY_OF_MONTH));
        // The minute wheel offers quarter hours: 10:45 is picked by its label (the wheel turned
        // through "00" first, so that it moves whatever it showed).
        TimePicker time = shownDialog.findViewById(R.id.dateTimeTimePicker);
        // The platform's minute NumberPicker, looked up through the android package's "minute" id.
        NumberPicker minutes = time.findViewById(Resources.getSystem().getIdentifier("minute", "id", "android"));
        time.setHour(10);
        // setMinute takes an index into the wheel's displayed labels, found here with indexOf; a
        // label that is missing would give -1.
        time.setMinute(Arrays.asList(minutes.getDisplayedValues()).indexOf("00"));
        time.setMinute(Arrays.asList(minutes.getDisplayedValues()).indexOf("45"));
        // The expected calendar gets the same hour and minute, so formatting it yields the text
        // the form should show.
        chosen.set(Calendar.HOUR_OF_DAY, 10);
        chosen.set(Calendar.MINUTE, 45);
        AppFixture.click(shownDialog.getButton(DialogInterface.BUTTON_POSITIVE));

        String expected = DateUtils.INSTANCE.formatWeekday(chosen, true);
        // contentEquals compares the CharSequence directly, so no toString is needed while
        // polling.
        awaitAdvancingClock(() -> expected.contentEquals(date.getText()));
        assertEquals(expected, date.getText().toString());
    }
}
