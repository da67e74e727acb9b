/*
 * Shows a dialog holding a date picker and an optional 24-hour time picker, and acts as the view
 * half of an MVP pair with TimePickerPresenter. onCreateDialog inflates the binding that every
 * view method reads. Each of those methods checks the binding for null first, so a call made
 * before inflation does nothing. Date changes, time changes and the confirm button are forwarded
 * to the presenter as TimePickerInteraction values. The presenter answers through the view methods
 * and finally calls onDateConfirmed, which publishes the chosen Calendar as a fragment result.
 * createSavedState builds the starting DatePickerState from the serialized DatePickerDto in the
 * arguments.
 */
package app.datepicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;

import app.binding.DateTimeBinding;
import app.mvp.MvpDialogFragment;
import app.resources3.StringIds2;
import app.timepicker.TimePickerInteraction;
import app.timepicker.TimePickerPresenter;
import app.timepicker.TimePickerView;
import app.ui.util.UiExtensionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

import kotlin.Unit;

public final class DatePickerDialogFragment extends MvpDialogFragment<DatePickerState, TimePickerView, TimePickerPresenter> implements TimePickerView {
    public static final Companion Companion = new Companion(null);
    /**
     * Set only in onCreateDialog; it stays null when no activity is attached.
     */
    private DateTimeBinding binding;

    @Override
    public void showDisplayText(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        DateTimeBinding dateTimeBinding = this.binding;
        TextView textView = dateTimeBinding != null ? dateTimeBinding.labelView : null;
        if (textView != null) {
            textView.setText(title);
        }
    }

    /**
     * Sets the allowed range before init, then registers a listener that forwards every date
     * change to the presenter. The month follows DatePicker's zero-based numbering.
     */
    @Override
    public void initPicker(long minDate, long maxDate, int year, int month, int day) {
        final DatePicker datePicker;
        DateTimeBinding dateTimeBinding = this.binding;
        if (dateTimeBinding != null && (datePicker = dateTimeBinding.datePicker) != null) {
            datePicker.setMinDate(minDate);
            datePicker.setMaxDate(maxDate);
            final DatePickerDialogFragment datePickerDialogFragment = this;
            datePicker.init(year, month, day, new DatePicker.OnDateChangedListener() {
                @Override
                public final void onDateChanged(DatePicker datePicker2, int i, int i2, int i3) {
                    DatePickerDialogFragment.initPicker$lambda$5$lambda$4(datePickerDialogFragment, datePicker2, i, i2, i3);
                }
            });
        }
    }

    private static final void initPicker$lambda$5$lambda$4(DatePickerDialogFragment this$0, DatePicker datePicker, int year, int month, int day) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((TimePickerPresenter) this$0.getPresenter()).onInteraction(new TimePickerInteraction.DateSelected(year, month, day));
    }

    /**
     * Unlike the other focus calls, this one looks up "hour" inside the date picker, not the time
     * picker.
     */
    @Override
    public void showTimePicker() {
        focusNumberPickerInput("hour");
    }

    @Override
    public void hideTimePicker() {
        TimePicker timePicker;
        DateTimeBinding dateTimeBinding = this.binding;
        if (dateTimeBinding != null && (timePicker = dateTimeBinding.timePicker) != null) {
            UiExtensionsKt.goneView(timePicker);
        }
    }

    /**
     * The dialog reuses the inflated binding root as its content. Confirm sends Submit to the
     * presenter, and cancel does nothing beyond the dialog's own dismissal.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();
        this.binding = activity != null ? DateTimeBinding.inflate(activity.getLayoutInflater()) : null;
        Context context = requireContext();
        if (context == null) {
            throw new IllegalStateException("Null context");
        }
        DateTimeBinding dateTimeBinding = this.binding;
        Dialog dialog = new AlertDialog.Builder(context).setView(dateTimeBinding != null ? dateTimeBinding.getRoot() : null).setPositiveButton(StringIds2.confirm, new android.content.DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                DatePickerDialogFragment.onCreateDialog$lambda$0(DatePickerDialogFragment.this, dialogInterface, i);
            }
        }).setNegativeButton(StringIds2.cancel, new android.content.DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                DatePickerDialogFragment.onCreateDialog$lambda$1(dialogInterface, i);
            }
        }).create();
        Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");
        // Feature 1 is Window.FEATURE_NO_TITLE, so the dialog is shown without a title bar.
        dialog.requestWindowFeature(1);
        return dialog;
    }

    private static final void onCreateDialog$lambda$0(DatePickerDialogFragment this$0, DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((TimePickerPresenter) this$0.getPresenter()).onInteraction(TimePickerInteraction.Submit.INSTANCE);
    }

    private static final void onCreateDialog$lambda$1(DialogInterface dialogInterface, int i) {
    }

    /**
     * Finds the time picker's internal "minute" NumberPicker by its system id and replaces its
     * range and labels. NumberPicker requires at least maxValue + 1 labels, for example 12 labels
     * when maxValue is 11. When the id lookup fails or the view is not a NumberPicker, only the
     * focus step runs.
     */
    @Override
    public void setPickerValues(int maxValue, String[] valuesToDisplay) {
        TimePicker timePicker;
        Intrinsics.checkNotNullParameter(valuesToDisplay, "valuesToDisplay");
        DateTimeBinding dateTimeBinding = this.binding;
        View view = null;
        if (dateTimeBinding != null && (timePicker = dateTimeBinding.timePicker) != null) {
            view = timePicker.findViewById(Resources.getSystem().getIdentifier("minute", "id", "android"));
        }
        NumberPicker numberPicker2 = view instanceof NumberPicker ? (NumberPicker) view : null;
        if (numberPicker2 != null) {
            numberPicker2.setMinValue(0);
            numberPicker2.setMaxValue(maxValue);
            numberPicker2.setDisplayedValues(valuesToDisplay);
        }
        focusNumberPickerInput("minute");
    }

    @Override
    public void clearPickers() {
        focusNumberPickerInput("year");
    }

    @Override
    public void hideTimeList() {
        focusNumberPickerInput("day");
    }

    @Override
    public void hideDateList() {
        focusNumberPickerInput("month");
    }

    /**
     * The Calendar is stored under "DatePickerDialogDateKey" and sent with the request key
     * "DatePickerDialogResultKey". A listener must use both keys to read the result.
     */
    @Override
    public void onDateConfirmed(Calendar date) {
        Intrinsics.checkNotNullParameter(date, "date");
        Bundle bundle = new Bundle();
        bundle.putSerializable("DatePickerDialogDateKey", date);
        Unit unit = Unit.INSTANCE;
        sendFragmentResult("DatePickerDialogResultKey", bundle);
    }

    /**
     * Shows the time picker in 24-hour mode with the given hour and minute. It then forwards each
     * later change to the presenter as TimeSelected.
     */
    @Override
    public void setTimeValues(int hour, int minute) {
        final TimePicker timePicker;
        DateTimeBinding dateTimeBinding = this.binding;
        if (dateTimeBinding != null && (timePicker = dateTimeBinding.timePicker) != null) {
            UiExtensionsKt.showView(timePicker);
            timePicker.setIs24HourView(Boolean.TRUE);
            timePicker.setHour(hour);
            timePicker.setMinute(minute);
            // The picker is excluded from its parent's save pass but keeps its own saved state, so
            // restoring does not overwrite the values set just above.
            timePicker.setSaveFromParentEnabled(false);
            timePicker.setSaveEnabled(true);
            final DatePickerDialogFragment datePickerDialogFragment = this;
            timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                @Override
                public final void onTimeChanged(TimePicker timePicker2, int i, int i2) {
                    DatePickerDialogFragment.setTimeValues$lambda$15$lambda$14(datePickerDialogFragment, timePicker2, i, i2);
                }
            });
        }
    }

    private static final void setTimeValues$lambda$15$lambda$14(DatePickerDialogFragment this$0, TimePicker timePicker, int i, int i2) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((TimePickerPresenter) this$0.getPresenter()).onInteraction(new TimePickerInteraction.TimeSelected(i, i2));
    }

    /**
     * Resolves pickerId as an android system view id inside the date picker, then that view's
     * "numberpicker_input" child. If that child is an EditText, it is made focusable and enabled.
     * If any step finds no view or a view of another type, nothing changes.
     */
    private final void focusNumberPickerInput(String pickerId) {
        DatePicker datePicker;
        DateTimeBinding dateTimeBinding = this.binding;
        View view = null;
        View findViewById = (dateTimeBinding == null || (datePicker = dateTimeBinding.datePicker) == null) ? null : datePicker.findViewById(Resources.getSystem().getIdentifier(pickerId, "id", "android"));
        View findViewById2 = findViewById != null ? findViewById.findViewById(Resources.getSystem().getIdentifier("numberpicker_input", "id", "android")) : null;
        if (findViewById2 instanceof EditText) {
            view = findViewById2;
        }
        EditText editText = (EditText) view;
        if (editText != null) {
            editText.setFocusable(true);
            UiExtensionsKt.enableView(editText);
        }
    }

    /**
     * Without arguments or a DTO, the state starts with the time picker off and the current time
     * as the initial date. The latest selectable date is always 30 days after now, whatever the
     * initial date.
     */
    @Override
    public DatePickerState createSavedState() {
        DatePickerDto datePickerDto;
        Bundle arguments = getArguments();
        if (arguments != null) {
            datePickerDto = (DatePickerDto) getSerializableCompat(arguments, "datePickerDialogDtoTag", DatePickerDto.class);
        } else {
            datePickerDto = null;
        }
        boolean showTimePicker = datePickerDto != null ? datePickerDto.getShowTimePicker() : false;
        Calendar initDate = datePickerDto != null ? datePickerDto.getInitDate() : null;
        if (initDate == null) {
            initDate = Calendar.getInstance();
        }
        Intrinsics.checkNotNull(initDate);
        Calendar maxDate = Calendar.getInstance();
        // 30 days from now
        maxDate.setTimeInMillis(maxDate.getTimeInMillis() + 2592000000L);
        Unit unit = Unit.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(maxDate, "apply(...)");
        return new DatePickerState(showTimePicker, initDate, maxDate);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
