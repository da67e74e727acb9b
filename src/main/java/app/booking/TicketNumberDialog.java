/*
 * Shows a modal prompt for a ticket number and hands a valid entry back to the calling fragment
 * through the fragment result API. onCreateDialog inflates the input binding and builds the
 * AlertDialog. Once the dialog is shown, onDialogShown makes the positive button call
 * submitNumber, which checks the text against TICKET_NUMBER_PATTERN. A valid number is published,
 * the keyboard hidden and the dialog dismissed. An invalid one keeps the dialog open with an
 * error, which the text watcher clears on the next edit.
 */
package app.booking;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import app.binding.ConstraintInputBinding;
import app.resources3.StringIds2;
import i7.ErrorReporting;
import androidx.fragment.app.FragmentKt;
import kotlin.Unit;

public final class TicketNumberDialog extends DialogFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Assigned in onCreateDialog and null before that, so each reader checks it for null instead
     * of assuming the view exists.
     */
    private ConstraintInputBinding binding;
    /**
     * Clears the error shown by submitNumber as soon as the user edits the field; the other two
     * callbacks only check their argument.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override // android.text.TextWatcher
        public void afterTextChanged(Editable s) {
            TextInputLayout textInputLayout;
            Intrinsics.checkNotNullParameter(s, "s");
            ConstraintInputBinding binding = TicketNumberDialog.getBinding(TicketNumberDialog.this);
            // Does nothing when the binding or its layout is not there yet.
            if (binding == null || (textInputLayout = binding.inputLayout) == null) {
                return;
            }
            textInputLayout.setErrorEnabled(false);
        }

        @Override // android.text.TextWatcher
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Intrinsics.checkNotNullParameter(s, "s");
        }

        @Override // android.text.TextWatcher
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Intrinsics.checkNotNullParameter(s, "s");
        }
    };
    // Up to two letters followed by at least one digit.
    private static final Pattern TICKET_NUMBER_PATTERN = Pattern.compile("^[a-zA-Z]{0,2}\\d+$");

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Either publishes the number and closes the dialog, or shows an inline error and leaves the
     * dialog open. A null number is matched as an empty string, which fails the pattern.
     */
    private final void submitNumber(DialogInterface dialogInterface, String number) {
        Matcher matcher = TICKET_NUMBER_PATTERN.matcher(number == null ? "" : number);
        Object systemService = null;
        if (matcher.matches()) {
            // The number goes under a fixed bundle key and is posted under the result key for
            // whichever listener is registered for it. Any failure while posting is reported and
            // swallowed, so the keyboard is still hidden and the dialog still dismissed.
            try {
                Bundle bundle = new Bundle();
                bundle.putString("TicketNumberDialogNumberKey", number);
                Unit unit = Unit.INSTANCE;
                FragmentKt.setFragmentResult(this, "TicketNumberDialogResultKey", bundle);
            } catch (Throwable error) {
                ErrorReporting.INSTANCE.logNetworkError(error);
            }
            // Hiding the keyboard needs the binding root's window token; without a context or the
            // input method service this step is skipped.
            Context context = getContext();
            if (context != null) {
                systemService = context.getSystemService("input_method");
            }
            InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
            if (inputMethodManager != null) {
                ConstraintInputBinding constraintInputBinding = this.binding;
                View root;
                inputMethodManager.hideSoftInputFromWindow((constraintInputBinding == null || (root = constraintInputBinding.getRoot()) == null) ? null : root.getWindowToken(), 0);
            }
            // Dismissal is explicit because the positive button no longer closes the dialog by
            // itself.
            dialogInterface.dismiss();
            return;
        }
        // Invalid input turns the error slot on first and then sets the message from string
        // resources; both steps are skipped when the binding is gone.
        ConstraintInputBinding constraintInputBinding2 = this.binding;
        TextInputLayout textInputLayout = constraintInputBinding2 != null ? constraintInputBinding2.inputLayout : null;
        if (textInputLayout != null) {
            textInputLayout.setErrorEnabled(true);
        }
        ConstraintInputBinding constraintInputBinding3 = this.binding;
        TextInputLayout textInputLayout2 = constraintInputBinding3 != null ? constraintInputBinding3.inputLayout : null;
        if (textInputLayout2 == null) {
            return;
        }
        textInputLayout2.setError(getString(StringIds2.ticketNumberError));
    }

    private static final void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Runs from the show listener, once the dialog's buttons exist. Setting a click listener
     * directly on the positive button (-1 is BUTTON_POSITIVE) stops the dialog from dismissing
     * automatically, so invalid input can keep it open.
     */
    private static final void onDialogShown(AlertDialog alertDialog, final TicketNumberDialog fragment, final DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        alertDialog.getButton(-1).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View it) {
                AppCompatEditText appCompatEditText;
                Editable text;
                TicketNumberDialog ticketNumberDialog = fragment;
                Intrinsics.checkNotNull(dialogInterface);
                ConstraintInputBinding binding = fragment.binding;
                // Falls back to an empty string when the binding, field or text is missing, so
                // submitNumber gets a non-null value and shows the error.
                String number = "";
                if (binding != null && (appCompatEditText = binding.inputText) != null && (text = appCompatEditText.getText()) != null) {
                    String value = text.toString();
                    if (value != null) {
                        number = value;
                    }
                }
                ticketNumberDialog.submitNumber(dialogInterface, number);
            }
        });
    }

    /**
     * Static accessor through which the anonymous text watcher reads the private binding.
     */
    public static final ConstraintInputBinding getBinding(TicketNumberDialog dialog) {
        return dialog.binding;
    }

    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated without a parent and stored before the context check.
        ConstraintInputBinding inflate = ConstraintInputBinding.inflate(getLayoutInflater(), null, false);
        this.binding = inflate;
        Context context = getContext();
        if (context == null) {
            // The dialog builder needs a context, so an unattached fragment fails here.
            throw new IllegalStateException("Null context");
        }
        // The negative button only dismisses; the positive button gets a null listener here and
        // its real handler is attached in onDialogShown.
        final AlertDialog alertDialog = new AlertDialog.Builder(context).setTitle(StringIds2.ticketNumberDialogTitle).setNegativeButton(StringIds2.dialogNegativeButton, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int which) {
                TicketNumberDialog.dismissDialog(dialogInterface, which);
            }
        }).setPositiveButton(StringIds2.dialogPositiveButton, null).setView(inflate != null ? inflate.getRoot() : null).create();
        Intrinsics.checkNotNullExpressionValue(alertDialog, "create(...)");
        ConstraintInputBinding constraintInputBinding = this.binding;
        AppCompatEditText appCompatEditText = constraintInputBinding != null ? constraintInputBinding.inputText : null;
        if (appCompatEditText != null) {
            // Registered once per dialog creation so the error clears on every keystroke.
            appCompatEditText.addTextChangedListener(this.textWatcher);
        }
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override // android.content.DialogInterface.OnShowListener
            public final void onShow(DialogInterface dialogInterface) {
                TicketNumberDialog.onDialogShown(alertDialog, TicketNumberDialog.this, dialogInterface);
            }
        });
        return alertDialog;
    }
}
