/*
 * Sets a bottom sheet's peek height to the measured height of its content once a layout pass
 * completes, so the collapsed sheet shows the whole view.
 */
package ticket.menu;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

// Hands the measured content height to the bottom sheet behavior after the first layout pass
public final class BottomSheetPeekListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Held as the general behavior type but cast in onGlobalLayout, so callers must pass a
     * BottomSheetBehavior, which attachBottomSheetListener checks first.
     */
    final CoordinatorLayout.Behavior behavior;

    final View view;

    BottomSheetPeekListener(View view, CoordinatorLayout.Behavior behavior) {
        this.view = view;
        this.behavior = behavior;
    }

    @Override
    public void onGlobalLayout() {
        // Unregistering first makes this run only once, so later layout passes leave the peek
        // height alone.
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int measuredHeight = view.getMeasuredHeight();
        ((BottomSheetBehavior) this.behavior).setPeekHeight(measuredHeight);
    }
}
