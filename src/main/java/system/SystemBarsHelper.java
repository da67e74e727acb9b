package system;

import android.app.Activity;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * For screens that stop the window from fitting the system bars: pads the activity's content by
 * the system bars and the keyboard, so nothing is drawn under them.
 */
public final class SystemBarsHelper {
    public static final SystemBarsHelper INSTANCE = new SystemBarsHelper();

    private SystemBarsHelper() {
    }

    public void applyTo(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        ViewCompat.setOnApplyWindowInsetsListener(content, (view, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.ime());
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });
        ViewCompat.requestApplyInsets(content);
    }
}
