/*
 * Lifts a view above a showing snackbar inside a CoordinatorLayout. The layout calls
 * layoutDependsOn to mark any snackbar layout as a dependency. It then calls
 * onDependentViewChanged whenever that snackbar moves, which shifts the child upward.
 */
package pl.melvoza.garralix.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

/**
 * A CoordinatorLayout Behavior that moves a view to the top of the snackbar that is 
 * currently showing.
 */
public class SnackbarBehavior extends CoordinatorLayout.Behavior<View> {

    public SnackbarBehavior(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return (dependency instanceof Snackbar.SnackbarLayout);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // The clamp to at most zero means the child only ever moves up. A 48 px snackbar at
        // translation 0 gives -48, while one still sliding in at translation 60 gives min(0, 12) =
        // 0.
        float targetY = Math.min(0.0f, dependency.getTranslationY() - dependency.getHeight());
        child.setTranslationY(targetY);
        // Returning true tells the layout that the child's position changed.
        return true;
    }
}
