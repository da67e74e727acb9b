/*
 * Gathers animation settings for a fixed set of views and forwards timing, listener and
 * interpolator settings to the ViewAnimator that owns it. The fade calls append one alpha
 * ObjectAnimator per view to a list, and getAnimators hands out that same live list. Most chained
 * calls return this builder. accelerate, decelerate and start hand back the ViewAnimator instead,
 * and addTargets returns the builder that the animator's animate call gives.
 */
package animation;

import kotlin.jvm.internal.Intrinsics;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class ViewAnimatorBuilder{
    private Interpolator interpolator;
    private final ViewAnimator animator;
    /**
     * Grows by one ObjectAnimator per view on each fadeIn, fadeOut or alphaOne call and is not
     * cleared by this class, so repeated calls stack animators on the same views.
     */
    private final List animators;
    private boolean convertDpToPx;
    private boolean running;
    private final View[] views;

    public ViewAnimatorBuilder(final ViewAnimator viewAnimator, final View... array) {
        Intrinsics.checkNotNullParameter(viewAnimator, "viewAnimator");
        Intrinsics.checkNotNullParameter(array, "views");
        this.animator = viewAnimator;
        // Null entries are dropped, so views may be shorter than the argument array; if every
        // entry is null, the per-view loops do nothing and getView returns null.
        this.views = (View[])((Collection)ArraysKt.filterNotNull(array)).toArray(new View[0]);
        this.animators = (List)new ArrayList();
    }

    private final ViewAnimatorBuilder addAlphaAnimators(final float... array) {
        int i = 0;
        final View[] views = this.views;
        final int length = views.length;
        while (i < length) {
            final View view = views[i];
            // Each view gets its own copy of the values, passed through toPixels, which changes
            // them only when convertDpToPx is true.
            final float[] values = this.toPixels(Arrays.copyOf(array, array.length));
            this.animators.add(ObjectAnimator.ofFloat(view, "alpha", Arrays.copyOf(values, values.length)));
            ++i;
        }
        return this;
    }

    private final float[] toPixels(float[] array) {
        // With the flag false, the incoming array is returned untouched; with it true, a new array
        // of dpToPx-scaled values replaces it.
        if (this.convertDpToPx) {
            final ArrayList collection = new ArrayList<Float>(array.length);
            for (int length = array.length, i = 0; i < length; ++i) {
                collection.add(this.dpToPx(array[i]));
            }
            array = CollectionsKt.toFloatArray(collection);
        }
        return array;
    }

    private final float dpToPx(final float n) {
        // Density comes from the first view's display metrics; for example, 8 with density 2.0
        // gives 16.
        final View view = (View)ArraysKt.getOrNull(this.views, 0);
        float density;
        if (view != null) {
            final Context context = view.getContext();
            if (context != null) {
                final Resources resources = context.getResources();
                if (resources != null) {
                    final DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                    if (displayMetrics != null) {
                        density = displayMetrics.density;
                        return n * density;
                    }
                }
            }
        }
        // Without a first view, context, resources or metrics, density falls back to 0, so every
        // converted value becomes 0.
        density = 0.0f;
        return n * density;
    }

    public final ViewAnimator accelerate() {
        // Returns the ViewAnimator rather than this builder, so calls chained after it go to the
        // animator.
        return this.animator.setInterpolator((Interpolator)new AccelerateInterpolator());
    }

    /**
     * Returns the live list, so changes made by the caller affect this builder's animators.
     */
    public final List getAnimators() {
        return this.animators;
    }

    /**
     * Same as accelerate but with a DecelerateInterpolator, and it also leaves the builder chain.
     */
    public final ViewAnimator decelerate() {
        return this.animator.setInterpolator((Interpolator)new DecelerateInterpolator());
    }

    public final ViewAnimatorBuilder setDuration(final long n) {
        this.animator.setDuration(n);
        return this;
    }

    public final ViewAnimatorBuilder fadeIn() {
        // Five evenly spaced keyframes from 0 to 1 in steps of 0.25; fadeOut uses the same steps
        // reversed.
        return this.addAlphaAnimators(0.0f, 0.25f, 0.5f, 0.75f, 1.0f);
    }

    public final ViewAnimatorBuilder fadeOut() {
        return this.addAlphaAnimators(1.0f, 0.75f, 0.5f, 0.25f, 0.0f);
    }

    public final Interpolator getInterpolator() {
        return this.interpolator;
    }

    public final View getView() {
        // Returns the first non-null view kept by the constructor, or null when there was none.
        return (View)ArraysKt.getOrNull(this.views, 0);
    }

    public final boolean isRunning() {
        return this.running;
    }

    public final ViewAnimatorBuilder setStartListener(final kotlin.jvm.functions.Function0 action) {
        Intrinsics.checkNotNullParameter(action, "startListener");
        // The Kotlin function is wrapped in StartListenerAdapter, which invokes it when the
        // animator calls onStart.
        this.animator.setStartListener((StartListener)new StartListenerAdapter(action));
        return this;
    }

    public final ViewAnimatorBuilder setStopListener(final kotlin.jvm.functions.Function0 action) {
        Intrinsics.checkNotNullParameter(action, "stopListener");
        this.animator.setStopListener((StopListener)new StopListenerAdapter(action));
        return this;
    }

    public final ViewAnimator start() {
        // Hands back the animator, not the builder, so no builder settings can follow start.
        this.animator.start();
        return this.animator;
    }

    public final ViewAnimatorBuilder setStartDelay(final long n) {
        this.animator.setStartDelay(n);
        return this;
    }

    public final ViewAnimatorBuilder addTargets(final View... array) {
        Intrinsics.checkNotNullParameter(array, "views");
        // The new views go to animator.animate, and calls chained after this one act on the
        // builder it returns.
        return this.animator.animate(Arrays.copyOf(array, array.length));
    }

    // Shorter names for the same settings, as the screens call them.
    public final ViewAnimatorBuilder duration(final long n) {
        return this.setDuration(n);
    }

    public final ViewAnimatorBuilder startDelay(final long n) {
        return this.setStartDelay(n);
    }

    public final ViewAnimatorBuilder onStop(final kotlin.jvm.functions.Function0 action) {
        // onStop, onEnd and withEndAction all end in setStopListener, so they are interchangeable.
        return this.setStopListener(action);
    }

    public final ViewAnimatorBuilder withEndAction(final kotlin.jvm.functions.Function0 action) {
        return this.setStopListener(action);
    }

    public final ViewAnimatorBuilder onStart(final kotlin.jvm.functions.Function0 action) {
        return this.setStartListener(action);
    }

    public final ViewAnimatorBuilder onEnd(final kotlin.jvm.functions.Function0 action) {
        return this.setStopListener(action);
    }

    /** Holds the views at full opacity (alpha 1) over the animation. */
    public final ViewAnimatorBuilder alphaOne() {
        return this.addAlphaAnimators(1.0f, 1.0f);
    }

    /** The settings are complete; start runs the animation. */
    public final ViewAnimatorBuilder prepare() {
        return this;
    }
}
