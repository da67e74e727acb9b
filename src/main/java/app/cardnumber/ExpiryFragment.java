/*
 * Formats and checks the expiry entry. Each edit has its slash stripped and is split into a
 * two-digit month and the remaining year digits. The parts are then optionally validated against
 * the calendar, rebuilt by CardFormatter and written back with the watcher detached. The rebuilt
 * string is reported to the listener, and a completion event follows when CardValidator accepts
 * it. A failing check sets an error on the input and stops before any formatting or reporting.
 */
package app.cardnumber;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.binding.ConfirmFormBinding;
import app.resources3.StringIds2;
import app.ui.util.UiExtensionsKt;
import card.CardFormatter;
import card.CardValidator;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class ExpiryFragment extends CardNumberFragmentBase {
    private ConfirmFormBinding binding;
    /**
     * Turns the month and date checks on or off; the value in effect is the one read from the
     * arguments in onViewCreated.
     */
    private boolean validateExpiry = true;

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        bundle.putBoolean("expiry_date", this.validateExpiry);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            this.validateExpiry = savedInstanceState.getBoolean("expiry_date", this.validateExpiry);
        }
        Bundle arguments = this.getArguments();
        // This replaces whatever was restored above. A missing bundle or key gives false, and the
        // bundle CardPagerAdapter builds holds only "card_expiry", so for that bundle the checks
        // are off.
        this.validateExpiry = arguments != null && arguments.getBoolean("expiry_date");
        if (this.binding != null) {
            TextView input = this.binding.input;
            if (input != null) {
                Bundle expiryArguments = this.getArguments();
                String expiry;
                if (expiryArguments == null || (expiry = expiryArguments.getString("card_expiry")) == null) {
                    expiry = "";
                }
                input.setText(expiry);
            }
        }
        if (this.binding != null) {
            TextView input = this.binding.input;
            if (input != null) {
                input.addTextChangedListener(this);
            }
        }
        if (this.binding != null) {
            View actionButton = this.binding.actionButton;
            if (actionButton != null) {
                actionButton.setOnClickListener(clicked -> this.onNextClick());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "s");
        // Example: "12/3" becomes "123", giving month "12" and year "3". Input with fewer than two
        // digits skips splitting and validation and goes straight to formatting with an empty
        // year.
        String digits = kotlin.text.StringsKt.replace(editable.toString(), "/", "", false);
        int selectionEnd = 0;
        String yearPart = "";
        if (digits.length() >= 2) {
            String monthPart = digits.substring(0, 2);
            Intrinsics.checkNotNullExpressionValue(monthPart, "substring(...)");
            if (digits.length() > 2) {
                yearPart = digits.substring(2);
                Intrinsics.checkNotNullExpressionValue(yearPart, "substring(...)");
            }
            if (this.validateExpiry) {
                // Only the first two characters are parsed, so month "00" or "13" is rejected
                // while the year is still being typed.
                int month = Integer.parseInt(monthPart);
                TextView textView = null;
                if (month <= 0 || month >= 13) {
                    if (this.binding != null) {
                        textView = this.binding.input;
                    }
                    if (textView != null) {
                        textView.setError(this.getString(StringIds2.invalidMonth));
                    }
                    // Returning here leaves the text unformatted and sends no event, so the
                    // listener keeps the last reported value.
                    return;
                }
                if (digits.length() >= 4) {
                    // The year check waits for at least four digits. A longer year part is parsed
                    // whole, so "12345" gives year 345.
                    int year = Integer.parseInt(yearPart);
                    Calendar calendar = Calendar.getInstance();
                    int currentYear = calendar.get(Calendar.YEAR);
                    // Calendar months are zero-based, hence the plus one.
                    int currentMonth = calendar.get(Calendar.MONTH) + 1;
                    // the entered year is taken within the current millennium
                    int fullYear = year + currentYear / 1000 * 1000;
                    // Example: with the current year in the 2000s, an entered 27 becomes 2000 + 27
                    // = 2027 before the comparison.
                    if (fullYear < currentYear) {
                        if (this.binding != null) {
                            textView = this.binding.input;
                        }
                        if (textView != null) {
                            textView.setError(this.getString(StringIds2.validator));
                        }
                        return;
                    }
                    // Within the current year only earlier months fail, so the current month
                    // itself still passes.
                    if (fullYear == currentYear && month < currentMonth) {
                        if (this.binding != null) {
                            textView = this.binding.input;
                        }
                        if (textView != null) {
                            textView.setError(this.getString(StringIds2.validator));
                        }
                        return;
                    }
                }
            }
            // From here digits holds only the month, which goes with yearPart to the formatter.
            // Below two digits it still holds the zero or one digit typed.
            digits = monthPart;
        }
        EditText input;
        CharSequence text;
        int textLength;
        // Length of the text as the user left it; used below to decide whether the cursor may be
        // put back.
        if (this.binding != null && (input = this.binding.input) != null && (text = input.getText()) != null) {
            textLength = text.length();
        } else {
            textLength = 0;
        }
        if (this.binding != null) {
            TextView textView = this.binding.input;
            if (textView != null) {
                selectionEnd = textView.getSelectionEnd();
            }
        }
        String formatted = CardFormatter.INSTANCE.buildExpiryDate(digits, yearPart);
        if (this.binding != null && this.binding.input != null) {
            // The watcher is detached around setText so the programmatic write does not re-enter
            // afterTextChanged and format again.
            this.binding.input.removeTextChangedListener(this);
        }
        if (this.binding != null && this.binding.input != null) {
            this.binding.input.setText(formatted);
        }
        if (this.binding != null && this.binding.input != null) {
            this.binding.input.setSelection(formatted.length());
        }
        if (this.binding != null && this.binding.input != null) {
            this.binding.input.addTextChangedListener(this);
        }
        int formattedLength = formatted.length();
        // The old cursor is restored only when it lies inside the new text and the text did not
        // grow; otherwise it stays at the end. Example: old length 5, cursor 2, result length 5
        // gives 3 <= 5 and 5 <= 5, so the cursor returns to 2.
        if (selectionEnd + 1 <= formattedLength && formattedLength <= textLength) {
            if (this.binding != null && this.binding.input != null) {
                this.binding.input.setSelection(selectionEnd);
            }
        }
        this.notifyNumberChanged(formatted);
        // Completion is judged on the formatted string, not on the stripped digits.
        if (CardValidator.INSTANCE.isFiveDigits(formatted)) {
            this.notifyCardComplete();
        }
    }

    @Override
    public void selectAll() {
        if (this.isAdded()) {
            if (this.binding != null) {
                EditText input = this.binding.input;
                if (input != null) {
                    input.selectAll();
                }
            }
        }
        FragmentActivity fragmentActivity = this.getActivity();
        if (fragmentActivity != null) {
            UiExtensionsKt.showKeyboard(fragmentActivity);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.binding = ConfirmFormBinding.inflate(layoutInflater, viewGroup, false);
        return this.binding != null ? this.binding.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        this.binding = null;
        super.onDestroyView();
    }
}
