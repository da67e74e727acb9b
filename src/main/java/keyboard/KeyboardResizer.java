/*
 * Makes an activity's content container follow the keyboard. attach registers a LayoutObserver
 * whose height-change events reach resizeContent. resizeContent pins the container to its previous
 * height and, one message loop later, sets the new height inside a ChangeBounds transition so the
 * change animates. A first posted pass sizes the container to the content view's measured height.
 * The one shared animator is reached only through getAnimator, and the detach action cancels it.
 */
package keyboard;

import kotlin.jvm.internal.Intrinsics;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import kotlin.Unit;

public final class KeyboardResizer {
    public static final KeyboardResizer instance = new KeyboardResizer();

    /**
     * Static, so every attach shares it; CancelAnimatorAction cancels it on detach.
     */
    private static ValueAnimator animator = new ObjectAnimator();

    /** {@return current resize animator} */
    public static final ValueAnimator getAnimator() { return animator; }

    public final void attach(Activity activity) {
        KeyboardContentHolder viewHolder = KeyboardContentHolder.Companion.create(activity);
        LayoutObserver.instance.register(
                viewHolder,
                event -> {
                    handleVisibility(instance, viewHolder, (KeyboardVisibilityEvent) event);
                    return Unit.INSTANCE;
                }
            );
        viewHolder.addOnDetachAction(CancelAnimatorAction.instance);

        ViewGroup contentHolder = viewHolder.getContainer();
        // Posted so it runs after layout, when the content view's height is known; before layout
        // getHeight returns 0.
        contentHolder.post(
                () -> resizeToHolderHeight(contentHolder, viewHolder)
            );
    }

    private final void resizeContent(KeyboardContentHolder viewHolder, KeyboardVisibilityEvent event) {
        ViewGroup contentView = viewHolder.getContainer();
        // Fixing the old height first gives the transition a start bound. Without it the container
        // would already be at its final size and nothing would animate.
        setViewHeight(contentView, event.getContentHeightBeforeResize());

        contentView.post(
                () -> applyResizeAndTransition(contentView, event)
            );
    }

    private static final void applyResizeAndTransition(ViewGroup contentView, KeyboardVisibilityEvent event) {
        Intrinsics.checkNotNullParameter(contentView, "$contentView");
        Intrinsics.checkNotNullParameter(event, "$event");
        TransitionManager.beginDelayedTransition(
                contentView,
                new ChangeBounds()
            );
        instance.setViewHeight(contentView, event.getContentHeight());
    }

    private static final void resizeToHolderHeight(ViewGroup thisApply, KeyboardContentHolder viewHolder) {
        Intrinsics.checkNotNullParameter(thisApply, "$this_apply");
        Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
        instance.setViewHeight(
                thisApply,
                viewHolder.getContentView().getHeight()
            );
    }

    public static final void handleVisibility(KeyboardResizer resizer, KeyboardContentHolder viewHolder, KeyboardVisibilityEvent event) {
        resizer.resizeContent(viewHolder, event);
    }

    /**
     * Needs existing layout params, so the view must be in a parent; reassigning them makes the
     * view request a new layout.
     */
    private final void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    private KeyboardResizer() {
    }
}
