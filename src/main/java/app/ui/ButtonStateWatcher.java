/*
 * Keeps a dialog's positive button enabled only while the watched text holds a non-blank value.
 * Only the after-change callback acts; the other two callbacks do nothing.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import app.ui.util.UiExtensionsKt;
import kotlin.text.StringsKt;

public final class ButtonStateWatcher implements TextWatcher {
    /**
     * The button toggled on every edit, set once through the constructor.
     */
    final Button val$positiveButton;

    ButtonStateWatcher(Button positiveButton) {
        this.val$positiveButton = positiveButton;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null or blank text, such as three spaces, disables the button; any visible character
        // enables it.
        if (s != null && !StringsKt.isBlank((CharSequence) s)) {
            Button button = this.val$positiveButton;
            Intrinsics.checkNotNullExpressionValue(button, "$positiveButton");
            UiExtensionsKt.enableView(button);
        } else {
            Button button = this.val$positiveButton;
            Intrinsics.checkNotNullExpressionValue(button, "$positiveButton");
            UiExtensionsKt.disableView(button);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
