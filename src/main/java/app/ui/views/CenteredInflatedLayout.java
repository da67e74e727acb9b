package app.ui.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The refresh indicator a pull-to-refresh layout slides down above its list: a small spinner
 * centred in a full-width strip.
 */
public final class CenteredInflatedLayout extends FrameLayout {

    public CenteredInflatedLayout(Context context) {
        super(context);
        int size = Math.round(36 * context.getResources().getDisplayMetrics().density);
        int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        ProgressBar spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        addView(spinner, new LayoutParams(size, size, Gravity.CENTER));
    }
}
