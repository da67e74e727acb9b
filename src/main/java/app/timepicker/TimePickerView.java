/*
 * Lists what the presenter asks of the screen: setting up and filling the date and time pickers,
 * showing or hiding them and their lists, showing text, and receiving the confirmed date.
 */
package app.timepicker;

import java.util.Calendar;

public interface TimePickerView {

    void showDisplayText(String text);

    void initPicker(
            long minDate,
            long maxDate,
            int year,
            int month,
            int day
    );

    void showTimePicker();

    void hideTimePicker();

    void setPickerValues(int minHour, String[] minuteOptions);

    void clearPickers();

    void hideTimeList();

    void hideDateList();

    void onDateConfirmed(Calendar date);

    void setTimeValues(int hour, int minute);
}
