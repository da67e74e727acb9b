/*
 * Drives the time picker view from a TimePickerModel. render binds both, sets up the picker limits
 * and controls, and shows the current text. After that, onInteraction updates the model fields,
 * rebuilds the Calendar and refreshes the text; on submit it hands the date to the search
 * parameters and then to the view. The view reference may be null, so each view call is guarded.
 */
package app.timepicker;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

import app.search.SearchParams;

import presentation.BasePresenter;

public final class TimePickerPresenter extends BasePresenter<Object, Object> {

    private final SearchParams mediator;

    public TimePickerPresenter(SearchParams stationsChangesMediator) {
        Intrinsics.checkNotNullParameter(stationsChangesMediator, "stationsChangesMediator");
        this.mediator = stationsChangesMediator;
    }

    private final void confirmSelection() {
        // The date goes into the search parameters first, then the same Calendar goes to the view.
        mediator.setDateTime(((TimePickerModel) getPresentationModel()).getDate());
        TimePickerView timePickerView = (TimePickerView) getModel();
        if (timePickerView != null) {
            timePickerView.onDateConfirmed(((TimePickerModel) getPresentationModel()).getDate());

        }
    }

    private final void showMinuteOptions() {
        // 0 until 4 yields 0, 1, 2 and 3, which are multiplied by 15 and padded to two digits as
        // 00, 15, 30 and 45.
        Iterable range = (Iterable) CollectionsKt.toList(RangesKt.until(0, 4));
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
        // Minute labels in quarter-hour steps
        for (Number number : (Iterable<Number>) range) {
            arrayList.add(new DecimalFormat("00").format(Integer.valueOf(number.intValue() * 15)));
        }
        Object[] array = arrayList.toArray(new String[0]);
        TimePickerView timePickerView = (TimePickerView) getModel();
        if (timePickerView != null) {
            timePickerView.setPickerValues(3, (String[]) array);

        }
    }

    private final void updateDisplayedTime() {
        TimePickerModel timePickerModel = (TimePickerModel) getPresentationModel();
        // Starts from the current time, so seconds and milliseconds keep their current values
        // while the set fields are overwritten.
        Calendar calendar = Calendar.getInstance();
        // Fields 1, 2, 5, 11 and 12 are Calendar YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY and
        // MINUTE. The month is zero-based, and Calendar is lenient by default, so an out-of-range
        // day rolls into the next month.
        calendar.set(1, ((TimePickerModel) getPresentationModel()).getYear());
        calendar.set(2, ((TimePickerModel) getPresentationModel()).getMonth());
        calendar.set(5, ((TimePickerModel) getPresentationModel()).getDay());
        calendar.set(11, ((TimePickerModel) getPresentationModel()).getHour());
        // The modulo keeps minutes under 60; stored values are multiples of 15 below 60, so 45
        // stays 45.
        calendar.set(12, ((TimePickerModel) getPresentationModel()).getMinute() % 60);
        Intrinsics.checkNotNullExpressionValue(calendar, "apply(...)");
        timePickerModel.setDate(calendar);
        TimePickerView timePickerView = (TimePickerView) getModel();
        if (timePickerView != null) {
            // Date-time mode uses the pattern that includes the time, so hour 9 with minute 30
            // ends in 09:30. Otherwise only the date and weekday are shown.
            String text = (((TimePickerModel) getPresentationModel()).isDateTimeMode() ? ((TimePickerModel) getPresentationModel()).getDateTimeFormat() : ((TimePickerModel) getPresentationModel()).getDateFormat()).format(((TimePickerModel) getPresentationModel()).getDate().getTime());
            Intrinsics.checkNotNull(text);
            timePickerView.showDisplayText(text);

        }
    }

    @Override
    public void bind(Object view, Object presentationModel) {
        render((TimePickerView) view, (TimePickerModel) presentationModel);
    }

    public final void onInteraction(TimePickerInteraction viewInteraction) {
        Intrinsics.checkNotNullParameter(viewInteraction, "viewInteraction");
        if (viewInteraction instanceof TimePickerInteraction.DateSelected) {
            TimePickerModel timePickerModel = (TimePickerModel) getPresentationModel();
            TimePickerInteraction.DateSelected dateSelected = (TimePickerInteraction.DateSelected) viewInteraction;
            timePickerModel.setYear(dateSelected.getYear());
            ((TimePickerModel) getPresentationModel()).setMonth(dateSelected.getMonth());
            ((TimePickerModel) getPresentationModel()).setDay(dateSelected.getDay());
            updateDisplayedTime();
            return;
        }
        // The time is stored as hour plus index times 15, so index 2 gives minute 30.
        if (viewInteraction instanceof TimePickerInteraction.TimeSelected) {
            TimePickerModel timePickerModel2 = (TimePickerModel) getPresentationModel();
            TimePickerInteraction.TimeSelected timeSelected = (TimePickerInteraction.TimeSelected) viewInteraction;
            timePickerModel2.setHour(timeSelected.getHour());
            ((TimePickerModel) getPresentationModel()).setMinute(timeSelected.getMinute() * 15);
            updateDisplayedTime();
            return;
        }
        if (viewInteraction instanceof TimePickerInteraction.Submit) {
            confirmSelection();
        }
    }

    public void render(TimePickerView view, TimePickerModel presentationModel) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(presentationModel, "presentationModel");
        // Binding comes first because the helpers called below read the view and model through the
        // base presenter.
        super.bind(view, presentationModel);
        // The lower limit is now minus 5000 ms, five seconds back, and the upper limit is the
        // model's timeMillis.
        view.initPicker(
                Calendar.getInstance().getTimeInMillis() - 5000,
                presentationModel.getTimeMillis(),
                presentationModel.getYear(),
                presentationModel.getMonth(),
                presentationModel.getDay()
        );
        view.clearPickers();
        view.hideDateList();
        view.hideTimeList();
        // Integer division turns minutes back into an index, so 30 gives 2 and 40 would also give
        // 2.
        if (presentationModel.isDateTimeMode()) {
            // The time picker works with a quarter-hour index
            view.setTimeValues(presentationModel.getHour(), presentationModel.getMinute() / 15);
            view.showTimePicker();
            showMinuteOptions();
        } else {
            view.hideTimePicker();
        }
        // Runs in both modes, so date is rebuilt with hour and minute even when only the date is
        // shown.
        updateDisplayedTime();
    }
}
