/*
 * Reformats a phone number as it is typed and then asks the subclass to validate it. After each
 * change, afterTextChanged detaches itself, rewrites the field with formatPhone's result, moves
 * the cursor to the end, reattaches and calls validate. formatPhone drops every space and inserts
 * a single space after the third character. Subclasses supply validate. When the layout is null,
 * no text is written.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.text.StringsKt;

public abstract class PhoneTextWatcher implements TextWatcher {
    private final TextInputLayout inputLayout;

    public PhoneTextWatcher(TextInputLayout inputLayout) {
        this.inputLayout = inputLayout;
    }

    private String formatPhone(String phone) {
        String plainPhone;
        // Spaces are removed first, so repeated formatting gives the same result: "123 456"
        // becomes "123456" and then "123 456" again.
        plainPhone = StringsKt.replace(phone, " ", "", false);
        if (plainPhone.length() < 3) {
            // trim leading and trailing characters up to ' '
            int endIndex = plainPhone.length() - 1;
            int startIndex = 0;
            boolean startFound = false;
            while (startIndex <= endIndex) {
                boolean isBlank = Intrinsics.compare(plainPhone.charAt(!startFound ? startIndex : endIndex), 32) <= 0;
                if (!startFound) {
                    if (!isBlank) {
                        startFound = true;
                    } else {
                        startIndex++;
                    }
                } else if (!isBlank) {
                    break;
                } else {
                    endIndex--;
                }
            }
            return plainPhone.subSequence(startIndex, endIndex + 1).toString();
        } else {
            // For "12345", the first three characters are "123" and the rest is "45", giving "123
            // 45". Exactly "123" gets no trailing space.
            String first3Digits = plainPhone.substring(0, 3);
            Intrinsics.checkNotNullExpressionValue(first3Digits, "substring(...)");
            String formattedPhone = first3Digits;
            if (plainPhone.length() > 3) {
                String rest = plainPhone.substring(3);
                Intrinsics.checkNotNullExpressionValue(rest, "substring(...)");
                formattedPhone = formattedPhone + " " + rest;
            }
            return formattedPhone;
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");

        TextInputLayout textInputLayout;
        EditText editText = null;

        textInputLayout = this.inputLayout;
        if (textInputLayout != null) {
            editText = textInputLayout.getEditText();
        }

        if (editText != null) {
            // Detaching first keeps setText from firing this callback again and looping.
            editText.removeTextChangedListener(this);
        }

        String phone = editable.toString();
        String formattedPhone = this.formatPhone(phone);
        TextInputLayout textLayout = this.inputLayout;
        EditText textTarget = null;
        if (textLayout != null) {
            textTarget = textLayout.getEditText();
        }

        if (textTarget != null) {
            // The selection step below then moves the cursor to the end of the new text.
            textTarget.setText(formattedPhone);
        }

        int len = formattedPhone.length();

        // A selection past the text's length throws IndexOutOfBoundsException. It is ignored so
        // that the listener is still reattached.
        try {
            TextInputLayout selectionLayout = this.inputLayout;
            EditText selectionTarget = null;
            if (selectionLayout != null) {
                selectionTarget = selectionLayout.getEditText();
            }

            if (selectionTarget != null) {
                selectionTarget.setSelection(len);
            }
        }
        catch (IndexOutOfBoundsException e) {

        }

        TextInputLayout listenerLayout = this.inputLayout;
        EditText listenerTarget = null;
        if (listenerLayout != null) {
            listenerTarget = listenerLayout.getEditText();
        }

        if (listenerTarget != null) {
            listenerTarget.addTextChangedListener(this);
        }

        // Runs after reattaching, on the formatted text.
        this.validate();
    }

    /**
     * Called after every reformat. Subclasses decide what counts as valid and how errors are
     * shown.
     */
    public abstract void validate();

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");

    }

    @Override
    public void onTextChanged(CharSequence text, int i, int i2, int i3) {

        Intrinsics.checkNotNullParameter(text, "text");

    }
}
