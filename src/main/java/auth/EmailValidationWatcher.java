/*
 * Validates an email field on every keystroke. onTextChanged tests the full current text against
 * the pattern from TextUtils2. On a mismatch it shows an invalid-email message through the given
 * TextInputLayout; on a match it turns the error off. With a null layout the watcher does nothing,
 * and the other two callbacks only check their argument.
 */
package auth;

import kotlin.jvm.internal.Intrinsics;

import app.util.TextUtils2;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import app.resources3.StringIds2;

public final class EmailValidationWatcher implements TextWatcher {
    private final TextInputLayout inputLayout;
    private final Context context;

    /**
     * The layout may be null. The context must not be, because it resolves the error string.
     */
    public EmailValidationWatcher(TextInputLayout textInputLayout, Context context) {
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
            // matches() needs the whole text to fit the pattern, so an address with extra
            // characters around it still fails. Empty text gets no special case; the pattern alone
            // decides.
            if (!TextUtils2.getEmailPattern().matcher(charSequence).matches()) {
                TextInputLayout errorLayout = this.inputLayout;
                if (errorLayout != null) {
                    errorLayout.setError(this.context.getString(StringIds2.invalidEmailError));
                }
                showError = true;
            } else {
                showError = false;
            }
            // The message text is set only on a mismatch. On a match, turning errors off hides
            // whatever message was shown before.
            textInputLayout.setErrorEnabled(showError);
        }
    }
}
