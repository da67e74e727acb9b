/*
 * Shows AlertDialogs over the held context: plain and titled messages, a settings prompt, a rating
 * prompt and a single-field input dialog. The input path starts in showInputDialog, which turns
 * resource ids into strings, and goes on to buildInputDialog. That method inflates the text input
 * layout, shows the dialog and wires the positive button to a ButtonStateWatcher. Confirm and
 * neutral clicks hide the keyboard before calling the caller's listener, and confirm also passes
 * the current text. Message buttons only dismiss, while the settings and rating prompts start an
 * activity from their positive button.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;

import app.binding.TextInputBinding;
import app.resources3.StringIds2;
import app.ui.util.UiExtensionsKt;
import kotlin.text.StringsKt;

public final class DialogHelper implements ui.MessageDisplayer {
    /**
     * Used both to build every dialog and to start activities. The input dialog also casts it to
     * Activity, when possible, to show the keyboard.
     */
    private final Context context;

    public DialogHelper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    private static final void dismissTitledMessage(DialogInterface di, int d) {
        di.dismiss();
    }

    private static final void dismissMessage(DialogInterface di, int d) {
        di.dismiss();
    }

    private final void buildInputDialog(String title, String message, String hint, String positive, String neutral, int inputType, Function1 inputListener, Function0 neutralListener) {
        Context context = this.context;
        // Stays null for a non-Activity context, and then the keyboard is not shown explicitly.
        Activity activity;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        final TextInputBinding binding = TextInputBinding.inflate(LayoutInflater.from(context));
        binding.inputLayout.setHint((CharSequence) hint);
        binding.inputText.setInputType(inputType);
        Intrinsics.checkNotNullExpressionValue(binding, "apply(...)");
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context).setTitle((CharSequence) title);
        // The message is set only when it is not blank.
        if (!StringsKt.isBlank((CharSequence) message)) {
            builder.setMessage((CharSequence) message);
        }

        // Both click handlers capture this binding, so they read the text from the same inflated
        // view the dialog displays.
        AlertDialog.Builder dialogBuilder = builder.setView(binding.getRoot()).setPositiveButton(positive, (di, i) -> onInputConfirm(binding, inputListener, di, i));
        if (neutral != null) {
            dialogBuilder.setNeutralButton(neutral, (di, i) -> onInputNeutral(binding, neutralListener, di, i));
        }

        AlertDialog dialog = dialogBuilder.show();
        // AlertDialog creates its buttons only once shown, which is why the button is fetched and
        // the watcher attached after show.
        Button positiveButton = dialog.getButton(-1);
        binding.inputText.addTextChangedListener(new ButtonStateWatcher(positiveButton));
        // Both window adjustments are skipped when the dialog has no window.
        Window window = dialog.getWindow();
        if (window != null) {
            window.clearFlags(131080);
        }

        window = dialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(5);
        }

        binding.inputText.requestFocus();
        if (activity != null) {
            TextInputEditText input = binding.inputText;
            Intrinsics.checkNotNullExpressionValue(input, "dialogInputInput");
            UiExtensionsKt.showKeyboardFromContext(activity, input);
        }

    }

    // The neutral listener defaults to null when bit 0x80 of the mask is set.
    public static void showInputDialog$default(DialogHelper helper, int title, int message, int hint, int positive, Integer neutral, int inputType, Function1 inputListener, Function0 neutralListener, int mask, Object marker) {
        // Only bit 0x80 is checked. Every other argument, neutral included, is passed through
        // unchanged, so callers must still supply them.
        if ((mask & 128) != 0) {
            neutralListener = null;
        }

        helper.showInputDialog(title, message, hint, positive, neutral, inputType, inputListener, neutralListener);
    }

    /**
     * Runs for neutral clicks. It hides the keyboard from the dialog's root view first, then runs
     * the listener if one was given; the typed text is not passed.
     */
    private static final void onInputNeutral(TextInputBinding $binding, Function0 neutralListener, DialogInterface di, int i) {
        Intrinsics.checkNotNullParameter($binding, "$binding");
        FrameLayout root = $binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        UiExtensionsKt.hideKeyboardFromView(root);
        if (neutralListener != null) {
            neutralListener.invoke();
        }

    }

    /**
     * Hides the keyboard, then hands the listener the field's text as a String, or "" when the
     * field has no text. With no listener, the click only closes the dialog.
     */
    private static final void onInputConfirm(TextInputBinding $binding, Function1 inputListener, DialogInterface di, int i) {
        Intrinsics.checkNotNullParameter($binding, "$binding");
        FrameLayout root = $binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        UiExtensionsKt.hideKeyboardFromView(root);
        if (inputListener != null) {
            Editable text = $binding.inputText.getText();
            String input;
            if (text == null || (input = text.toString()) == null) {
                input = "";
            }
            inputListener.invoke(input);
        }

    }

    /**
     * Opens the system settings screen through the held context.
     */
    private static final void showSettingsDialog$lambda$2(DialogHelper this$0, DialogInterface dialog, int id) {
        this$0.context.startActivity(new Intent("android.settings.SETTINGS"));

    }

    /**
     * Left empty because AlertDialog already dismisses the dialog after any button click.
     */
    private static final void showSettingsDialog$lambda$3(DialogInterface dialog, int id) {
    }

    /**
     * Sends the user to this app's store page, with the fallback handled inside UiUtils.
     */
    private static final void showRateDialog$lambda$4(DialogHelper this$0, DialogInterface dialog, int id) {
        UiUtils.instance.openPlayStore(this$0.context);
    }

    private static final void showRateDialog$lambda$5(DialogInterface dialog, int id) {
    }

    /**
     * Resolves the resource id to text and shows it as an untitled message with one button.
     */
    public final void showErrorResource(int resourceId) {
        String message = this.context.getString(resourceId);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        this.showMessage(message);
    }

    /**
     * The single button only dismisses. The dialog is shown at once, and nothing is returned to
     * the caller.
     */
    public final void showMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        (new AlertDialog.Builder(this.context)).setMessage((CharSequence) message).setPositiveButton(17039370, (di, i) -> dismissMessage(di, i)).show();
    }

    public final void showTitledMessage(String title, String message) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        (new AlertDialog.Builder(this.context)).setTitle((CharSequence) title).setMessage((CharSequence) message).setPositiveButton(17039370, (di, i) -> dismissTitledMessage(di, i)).show();
    }

    /**
     * Every id except neutral is resolved right away. A null neutral id gives a null label, and
     * then no neutral button is added.
     */
    public final void showInputDialog(int title, int message, int hint, int positive, Integer neutral, int inputType, Function1 inputListener, Function0 neutralListener) {
        String titleS = this.context.getString(title);
        Intrinsics.checkNotNullExpressionValue(titleS, "getString(...)");
        String messageS = this.context.getString(message);
        Intrinsics.checkNotNullExpressionValue(messageS, "getString(...)");
        String hintS = this.context.getString(hint);
        Intrinsics.checkNotNullExpressionValue(hintS, "getString(...)");
        String positiveS = this.context.getString(positive);
        Intrinsics.checkNotNullExpressionValue(positiveS, "getString(...)");
        String neutralS = neutral != null ? this.context.getString(neutral) : null;
        this.buildInputDialog(titleS, messageS, hintS, positiveS, neutralS, inputType, inputListener, neutralListener);
    }

    /**
     * The positive button opens settings and the negative one just closes.
     */
    public final void showSettingsDialog() {
        AlertDialog.Builder builder = (new AlertDialog.Builder(this.context)).setTitle(StringIds2.settings_dialog_title).setMessage(StringIds2.settings_dialog_message).setPositiveButton(StringIds2.open_settings, (d, i) -> showSettingsDialog$lambda$2(this, d, i)).setNegativeButton(StringIds2.cancel, (d, i) -> showSettingsDialog$lambda$3(d, i));
        builder.show();
    }

    public final void showRateDialog() {
        AlertDialog.Builder builder = (new AlertDialog.Builder(this.context)).setTitle(StringIds2.rate_dialog_title).setMessage(StringIds2.rate_dialog_message).setPositiveButton(StringIds2.rate_app, (d, i) -> showRateDialog$lambda$4(this, d, i)).setNegativeButton(StringIds2.cancel, (d, i) -> showRateDialog$lambda$5(d, i));
        builder.show();
    }
}
