/*
 * Binds TimePickerPresenter to a recording view and a SearchParams, with a range from now to
 * thirty days on, then feeds it a date two days ahead, a time choice and Submit in that order. The
 * test checks the display text after the time choice, the calendar passed to onDateConfirmed, and
 * that the SearchParams now holds the date and time, which consumeDateTime returns.
 */
package app.timepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

import app.datepicker.DatePickerState;
import app.search.SearchParams;

/**
 * Date/time picker of the search form: times go in quarter hours, and the confirmed date and time
 * reach the search form.
 */
public class TimePickerPresenterTest {
    /**
     * 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms, which exceeds int's 2,147,483,647; the 30L
     * makes the product long so it cannot overflow.
     */
    private static final long THIRTY_DAYS = 30L * 24 * 60 * 60 * 1000;

    /**
     * Records the bounds, the last display text and the confirmed calendar; every other callback
     * is a no-op.
     */
    private static final class RecordingView implements TimePickerView {
        long minDate;
        long maxDate;
        String text;
        Calendar confirmed;

        public void showDisplayText(String text) { this.text = text; }
        public void initPicker(long minDate, long maxDate, int year, int month, int day) { this.minDate = minDate; this.maxDate = maxDate; }
        public void showTimePicker() { }
        public void hideTimePicker() { }
        public void setPickerValues(int minHour, String[] minuteOptions) { }
        public void clearPickers() { }
        public void hideTimeList() { }
        public void hideDateList() { }
        public void onDateConfirmed(Calendar date) { confirmed = date; }
        public void setTimeValues(int hour, int minute) { }
    }

    @Test
    public void quarterHourChoiceIsConfirmedToTheSearchForm() {
        Calendar max = Calendar.getInstance();
        max.setTimeInMillis(max.getTimeInMillis() + THIRTY_DAYS);
        SearchParams searchForm = new SearchParams();
        RecordingView view = new RecordingView();
        TimePickerPresenter presenter = new TimePickerPresenter(searchForm);
        presenter.bind(view, new DatePickerState(true, Calendar.getInstance(), max));

        Calendar day = Calendar.getInstance();
        // Two days ahead lies inside the range from now to thirty days on.
        day.add(Calendar.DAY_OF_MONTH, 2);
        // Calendar.MONTH is zero-based and is passed on unchanged.
        presenter.onInteraction(new TimePickerInteraction.DateSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)));
        // The second argument 3 is expected to show as minute 45, the fourth of the quarter-hour
        // steps 00, 15, 30 and 45.
        presenter.onInteraction(new TimePickerInteraction.TimeSelected(9, 3));
        // endsWith is used because the date comes before the time in the text.
        assertTrue(view.text.endsWith("09:45"));

        presenter.onInteraction(TimePickerInteraction.Submit.INSTANCE);
        assertEquals(9, view.confirmed.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, view.confirmed.get(Calendar.MINUTE));
        assertTrue(searchForm.hasDateTime());
        Calendar chosen = searchForm.consumeDateTime();
        // The day and minute that reach the search form must match the choice.
        assertEquals(day.get(Calendar.DAY_OF_MONTH), chosen.get(Calendar.DAY_OF_MONTH));
        assertEquals(45, chosen.get(Calendar.MINUTE));
    }
}
