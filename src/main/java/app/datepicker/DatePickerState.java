/*
 * The parcelable starting state of the date dialog. It splits the initial Calendar into the fields
 * that TimePickerModel takes, and passes the max date as epoch milliseconds. It keeps the original
 * Calendars and the flag so that writeToParcel can rebuild the same constructor arguments.
 */
package app.datepicker;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import app.timepicker.TimePickerModel;


import java.util.Calendar;

public final class DatePickerState extends TimePickerModel implements Parcelable {
    private final Calendar initDate;
    private final Calendar maxDate;
    private boolean showTimePicker;
    public static final Parcelable.Creator<DatePickerState> CREATOR = new StateCreator();

    public static final class StateCreator implements Parcelable.Creator {
        public StateCreator() {
        }

        @Override
        public final DatePickerState createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the flag, initDate and maxDate in the same order writeToParcel writes them;
            // changing one order without the other swaps or breaks the fields.
            return new DatePickerState(parcel.readInt() != 0, (Calendar) parcel.readSerializable(), (Calendar) parcel.readSerializable());
        }

        @Override
        public final DatePickerState[] newArray(int i) {
            return new DatePickerState[i];
        }
    }

    public DatePickerState(boolean showTimePicker, Calendar initDate, Calendar maxDate) {
        Intrinsics.checkNotNullParameter(initDate, "initDate");
        Intrinsics.checkNotNullParameter(maxDate, "maxDate");
        // Calendar fields 1, 2, 5, 11 and 12 are YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY and
        // MINUTE. So 15:30 on a given day passes hour 15 and minute 30, with a zero-based month.
        super(showTimePicker, initDate.get(1), initDate.get(2), initDate.get(5), initDate.get(11), initDate.get(12), initDate, maxDate.toInstant().toEpochMilli(), null, null, 768, null);
        this.initDate = initDate;
        this.maxDate = maxDate;
        this.showTimePicker = showTimePicker;
    }

    @Override // app.timepicker.TimePickerModel
    public boolean isDateTimeMode() {
        return this.showTimePicker;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The flag is stored as an int, 1 for true and 0 for false; createFromParcel treats any
        // non-zero value as true.
        out.writeInt(this.showTimePicker ? 1 : 0);
        out.writeSerializable(this.initDate);
        out.writeSerializable(this.maxDate);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }
}
