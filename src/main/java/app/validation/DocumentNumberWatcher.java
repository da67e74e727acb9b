/*
 * Checks the length of a document number as the user types and shows or clears an error on the
 * wrapping TextInputLayout. Only onTextChanged acts; the other two callbacks just check their
 * arguments. The layout's context is captured at construction so the error string can be loaded.
 */
package app.validation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import app.resources3.StringIds2;

public final class DocumentNumberWatcher implements TextWatcher {
    public static final Companion Companion = new Companion(null);
    private final Context context;
    private final TextInputLayout inputWrapper;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * The wrapper is both where the error appears and where the current field text is read for the
     * blank check.
     */
    public DocumentNumberWatcher(TextInputLayout documentNumberWrapper) {
        Intrinsics.checkNotNullParameter(documentNumberWrapper, "documentNumberWrapper");
        this.inputWrapper = documentNumberWrapper;
        Context context = documentNumberWrapper.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        this.context = context;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        Editable currentText;
        Intrinsics.checkNotNullParameter(text, "text");
        EditText editText = this.inputWrapper.getEditText();
        // A blank field returns early without touching the error, so an earlier error stays until
        // non-blank text arrives.
        if (editText == null || (currentText = editText.getText()) == null || StringsKt.isBlank(currentText)) {
            return;
        }
        // A document number must be 3 to 20 characters long.
        if (3 <= text.length() && text.length() < 21) {
            this.inputWrapper.setErrorEnabled(false);
            return;
        }
        this.inputWrapper.setError(this.context.getString(StringIds2.documentNumberLengthError));
        this.inputWrapper.setErrorEnabled(true);
    }
}
