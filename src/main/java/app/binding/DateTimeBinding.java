/*
 * Binds or inflates a LinearLayout holding a date picker, a label and a time picker. Inflation
 * goes through bind, which finds the three children by id in that order. It stops at the first one
 * missing and throws with that view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DateTimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DatePicker datePicker;

    @NonNull
    public final AppCompatTextView labelView;

    @NonNull
    public final TimePicker timePicker;

    private DateTimeBinding(@NonNull LinearLayout rootView,
            @NonNull DatePicker datePicker,
            @NonNull AppCompatTextView labelView,
            @NonNull TimePicker timePicker) {
        this.rootView = rootView;
        this.datePicker = datePicker;
        this.labelView = labelView;
        this.timePicker = timePicker;
    }

    @NonNull
    public static DateTimeBinding bind(@NonNull View rootView) {
        // Reassigning id before each lookup keeps the failure message accurate: if only the time
        // picker is absent, id is dateTimeTimePicker when the throw is reached.
        int id = ResourceIds.dateTimeDatePicker;
        DatePicker datePicker = (DatePicker) ViewBindings.findChildViewById(rootView, id);
        if (datePicker != null) {
            id = ResourceIds.dateTimeLabel;
            AppCompatTextView labelView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelView != null) {
                id = ResourceIds.dateTimeTimePicker;
                TimePicker timePicker = (TimePicker) ViewBindings.findChildViewById(rootView, id);
                if (timePicker != null) {
                    return new DateTimeBinding((LinearLayout) rootView, datePicker, labelView, timePicker);
                }
            }
        }
        // Reached only after a null lookup; getResourceName converts id into the name shown in the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DateTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent there are no parent layout params and nothing to attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DateTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so that addView is the single attachment point and bind gets the
        // layout's own root; attachToParent true needs a non-null parent for that call.
        View root = inflater.inflate(LayoutIds.dateTime, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
