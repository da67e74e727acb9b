/*
 * Overrides the screen brightness of one activity's window: full brightness on request, then back
 * to the system level.
 */
package app.ui;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public final class ScreenBrightnessController {
    private final Activity activity;

    public ScreenBrightnessController(Activity activity) {
        this.activity = activity;
    }

    /**
     * Edits the window's attributes and writes them back with setAttributes so the window applies
     * the change. With a null activity, nothing happens.
     */
    private final void setScreenBrightness(float brightness) {
        Window window = null;
        Activity activity = this.activity;
        WindowManager.LayoutParams layoutParams = null;

        if (activity != null) {
            Window activityWindow = activity.getWindow();
            if (activityWindow != null) {
                layoutParams = activityWindow.getAttributes();
            }
        }

        if (layoutParams != null) {
            layoutParams.screenBrightness = brightness;
        }

        Activity activity2 = this.activity;
        if (activity2 != null) {
            window = activity2.getWindow();
        }

        if (window != null) {
            window.setAttributes(layoutParams);
        }
    }

    public final void resetBrightness() {
        // A negative value removes the override, so the window follows the system brightness
        // again.
        this.setScreenBrightness(-1.0F);
    }

    public final void setMaxBrightness() {
        this.setScreenBrightness(1.0F);
    }
}
