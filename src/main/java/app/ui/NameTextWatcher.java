/*
 * Validates a name typed into a TextInputLayout on every text change and shows the matching error
 * on the layout. validate first rejects blank text with the empty-field message. It then runs
 * isValidName, which checks the trimmed length and a character pattern, and shows the
 * caller-supplied error resource on failure. A valid name clears the error. The layout may be
 * null, in which case no error is shown but a result is still returned.
 */
package app.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Pattern;

import kotlin.text.StringsKt;
import app.resources3.StringIds2;

public final class NameTextWatcher implements TextWatcher {

    public static final Companion Companion = new Companion(null);
    /**
     * Used with matches(), so the whole untrimmed name must consist only of characters outside the
     * excluded set. An empty string would match.
     */
    private static final Pattern NAME_PATTERN;
    private final TextInputLayout inputLayout;
    /**
     * String resource shown when a non-blank name fails isValidName.
     */
    private final int errorResId;

    public NameTextWatcher(TextInputLayout inputLayout, int errorResId) {
        this.inputLayout = inputLayout;
        this.errorResId = errorResId;
    }

    /**
     * Checks if name is allowed:
     * - contains no digits and none of the excluded special chars
     * - has between 2 and 30 chars after trimming
     */
    private final boolean isValidName(CharSequence name) {
        boolean z;
        // The loop trims characters with codes up to the space from both ends: end walks forward
        // over leading ones, then length walks back over trailing ones. For "  Jo ", end stops at
        // 2 and length at 3, giving "Jo".
        int length = name.toString().length() - 1;
        boolean start;
        start = false;
        int end = 0;
        while (end <= length) {
            boolean match;
            CharSequence charSequence = name.toString();

            char charValue = charSequence.charAt(!start ? end : length);

            match = Intrinsics.compare((int) charValue, (int) ' ') <= 0;

            if (!start) {
                if (!match) {
                    start = true;
                } else {
                    end++;
                }
            } else if (!match) {
                break;
            } else
                length--;
        }

        String parsed = name.toString().subSequence(end, length + 1).toString();

        // Trimmed lengths from 2 to 30 go on to the pattern check. A name such as "J", or one of
        // 31 characters, is rejected without matching.
        if (2 <= parsed.length()) {
            if (parsed.length() < 31) {
                z = true;
                // The pattern is applied to the original name, outer whitespace included. For
                // example, "Jo3" fails on its digit.
                return (!z ? false : NAME_PATTERN.matcher(name).matches());
            }
        }
        z = false;
        return (!z ? false : NAME_PATTERN.matcher(name).matches());
    }


    @Override
    public void afterTextChanged(Editable editable) {
        // Validation runs from onTextChanged instead, so nothing happens here.
        Intrinsics.checkNotNullParameter(editable, "editable");
        
    }


    /**
     * @return true if validation is OK
     * false if validation fails and the error has been set
     */
    public final boolean validate() {
        String parsedName;
        String string;
        TextInputLayout layout = this.inputLayout;
        EditText editText;
        Editable text;
        if (layout != null && (editText = layout.getEditText()) != null) {
            text = editText.getText();
        } else {
            text = null;
        }
        parsedName = String.valueOf(text);
        TextInputLayout textInputLayout = this.inputLayout;
        Context inputContext = null;
        if (textInputLayout != null) {
            inputContext = textInputLayout.getContext();
        }

        // Blank text gets the empty-field message rather than the name error, because this check
        // runs first.
        if (StringsKt.isBlank(parsedName)) {
            TextInputLayout textInputLayout2 = this.inputLayout;
            if (textInputLayout2 != null) {
                // Without a context the error text is null, though error display is still turned
                // on.
                if (inputContext != null) {
                    string = inputContext.getString(StringIds2.empty_field_error);
                } else {
                    string = null;
                }

                textInputLayout2.setError(string);
            }
            TextInputLayout textInputLayout3 = this.inputLayout;
            if (textInputLayout3 != null) {
                textInputLayout3.setErrorEnabled(true);
            }
            return false;
        } else if (!isValidName(parsedName)) {
            TextInputLayout textInputLayout4 = this.inputLayout;
            if (textInputLayout4 != null) {
                if (inputContext != null) {
                    string = inputContext.getString(this.errorResId);
                } else {
                    string = null;
                }

                textInputLayout4.setError(string);
            }
            TextInputLayout textInputLayout5 = this.inputLayout;
            if (textInputLayout5 != null) {
                textInputLayout5.setErrorEnabled(true);
            }
            return false;
        } else {
            TextInputLayout textInputLayout6 = this.inputLayout;
            if (textInputLayout6 != null) {
                // Turning the error off removes any message left by an earlier failed check.
                textInputLayout6.setErrorEnabled(false);
            }
            return true;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(text, "text");
        // Runs on each keystroke, so the error updates while the user types.
        validate();
    }

    public static final class Companion {
        private Companion() {
        }


        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
    static {
        NAME_PATTERN = Pattern.compile("[^\\d!@#$%^&*()_+='~{}\\[\\]|:;<,>?/\"]*$");
    }
}
