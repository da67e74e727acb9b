/*
 * An immutable, serializable pair of the initial date and the time-picker flag. Callers put it in
 * the dialog's arguments, and createSavedState reads it back from there. Two instances are equal
 * when both fields match.
 */
package app.datepicker;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Calendar;

public final class DatePickerDto implements Serializable {
    private final Calendar initDate;
    private final boolean showTimePicker;

    public DatePickerDto(Calendar initDate, boolean showTimePicker) {
        Intrinsics.checkNotNullParameter(initDate, "initDate");
        this.initDate = initDate;
        this.showTimePicker = showTimePicker;
    }

    public final Calendar getInitDate() {
        return this.initDate;
    }

    public final boolean getShowTimePicker() {
        return this.showTimePicker;
    }

    /**
     * The Calendar is compared with its own equals, so two calendars for the same instant but
     * different settings can differ.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DatePickerDto)) {
            return false;
        }
        DatePickerDto datePickerDto = (DatePickerDto) other;
        return Intrinsics.areEqual(this.initDate, datePickerDto.initDate) && this.showTimePicker == datePickerDto.showTimePicker;
    }

    /**
     * Combines both fields, for example hashCode h with flag true gives h * 31 + 1231.
     */
    public int hashCode() {
        return (this.initDate.hashCode() * 31) + Boolean.hashCode(this.showTimePicker);
    }

    public String toString() {
        return "DatePickerDTO(initDate=" + this.initDate + ", showTimePicker=" + this.showTimePicker + ")";
    }
}
