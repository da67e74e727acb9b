/*
 * Checks password length on every keystroke. onTextChanged marks the given TextInputLayout with a
 * too-short message while the text has fewer than 8 characters, and clears the error from 8
 * characters on. A null layout makes every callback a no-op apart from the argument checks.
 */
package auth;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import app.resources3.StringIds2;

public final class PasswordLengthWatcher implements TextWatcher {
    public static final Companion companion = new Companion(null);
    private final TextInputLayout inputLayout;
    private final Context context;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * The layout may be null. The context must not be, because it resolves the error string.
     */
    public PasswordLengthWatcher(TextInputLayout textInputLayout, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.inputLayout = textInputLayout;
        this.context = context;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        boolean showError;
        Intrinsics.checkNotNullParameter(charSequence, "text");
        TextInputLayout textInputLayout = this.inputLayout;
        if (textInputLayout != null) {
            // length counts chars, so a surrogate pair counts as two. Seven characters such as
            // "abcdefg" show the error, and eight such as "abcdefgh" clear it.
            if (charSequence.length() < 8) {
                TextInputLayout errorLayout = this.inputLayout;
                if (errorLayout != null) {
                    errorLayout.setError(this.context.getString(StringIds2.passwordTooShortError));
                }
                showError = true;
            } else {
                showError = false;
            }
            // setError runs before this call, so the message is already in place when errors are
            // switched on. Each short keystroke repeats both steps.
            textInputLayout.setErrorEnabled(showError);
        }
    }
}
