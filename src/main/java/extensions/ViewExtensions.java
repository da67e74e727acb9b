/*
 * Static forwarders to UiExtensionsKt, each passing its one argument unchanged to goneView,
 * showView or hideKeyboard.
 */
package extensions;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.util.UiExtensionsKt;

/** The station picker's names for the view helpers in app.ui.util. */
public final class ViewExtensions {
    /**
     * Private, since the class has only static methods.
     */
    private ViewExtensions() {
    }

    public static void gone(View view) {
        UiExtensionsKt.goneView(view);
    }

    public static void visible(View view) {
        UiExtensionsKt.showView(view);
    }

    public static void hideKeyboard(Fragment fragment) {
        UiExtensionsKt.hideKeyboard(fragment);
    }
}
