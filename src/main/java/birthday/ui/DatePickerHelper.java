/*
 * Opens the platform date picker for a MainActivity and reports the chosen date through a
 * three-int callback. The allowed range runs from DateUtils' oldest birth date to a maximum the
 * caller supplies. Callers pass and receive 1-based months, and the picker's 0-based month is
 * converted in both directions.
 */
package birthday.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.util.DateUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import pl.melvoza.torrevex.ui.main.MainActivity;

public final class DatePickerHelper {
   public static final DatePickerHelper instance = new DatePickerHelper();

   private DatePickerHelper() {
   }

   // DatePicker months are zero-based; the callback receives the calendar month.
   private static final void showDatePicker$notifyDateSelected(Function3<? super Integer, ? super Integer, ? super Integer, Unit> onDateSelected, DatePicker picker, int year, int month, int dayOfMonth) {
      // With a null callback the chosen date is dropped without any other effect.
      if (onDateSelected != null) {
         onDateSelected.invoke(year, month + 1, dayOfMonth);
      }

   }

   public final void showDatePicker(MainActivity activity, int year, int month, int dayOfMonth, long maxDate, Function3<? super Integer, ? super Integer, ? super Integer, Unit> onDateSelected) {
      DatePickerDialog.OnDateSetListener listener = (picker, selectedYear, selectedMonth, selectedDay) -> showDatePicker$notifyDateSelected(onDateSelected, picker, selectedYear, selectedMonth, selectedDay);
      // Without an activity no dialog is shown, so the callback never fires.
      if (activity == null) {
         return;
      }

      // Month 3 from the caller becomes 2 for the picker, and the listener adds 1 back before
      // calling onDateSelected.
      DatePickerDialog dialog = new DatePickerDialog(activity, listener, year, month - 1, dayOfMonth);
      dialog.getDatePicker().setMinDate(DateUtils.INSTANCE.getOldestBirthDateMillis());
      dialog.getDatePicker().setMaxDate(maxDate);
      dialog.show();
   }
}
