/*
 * animate creates a ViewAnimatorBuilder and records it on this instance; Companion.animate does
 * the same on a fresh instance. start then gathers every recorded builder's animators and plays
 * them together in one AnimatorSet. The setters only store values that start reads, so they must
 * be called before start. The listener fields, however, are read when the set's events fire.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the animations that its ViewAnimatorBuilders collected, together, as one AnimatorSet.
 * Duration, start delay, interpolator and the start/stop listeners belong to the whole set.
 */
public final class ViewAnimator {
    public static final Companion Companion = new Companion();
    /** Same entry point as Companion, under the name some callers use. */
    public static final Companion builder = Companion;

    private final List<ViewAnimatorBuilder> builders = new ArrayList<>();
    /**
     * AnimatorSet.setDuration applies this value to every child animator; the default is 3000 ms.
     */
    private long duration = 3000L;
    private long startDelay = 0L;
    private Interpolator interpolator;
    private StartListener startListener;
    private StopListener stopListener;

    public static final class Companion {
        private Companion() {
        }

        public ViewAnimatorBuilder animate(View... views) {
            // Each call starts a new ViewAnimator, so separate calls never share a set.
            return new ViewAnimator().animate(views);
        }
    }

    public ViewAnimatorBuilder animate(View... views) {
        ViewAnimatorBuilder builder = new ViewAnimatorBuilder(this, views);
        // Recorded before it is returned, so everything added to the builder later is still
        // included at start.
        builders.add(builder);
        return builder;
    }

    public ViewAnimator setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public ViewAnimator setStartDelay(long startDelay) {
        this.startDelay = startDelay;
        return this;
    }

    public ViewAnimator setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public ViewAnimator setStartListener(StartListener startListener) {
        this.startListener = startListener;
        return this;
    }

    public ViewAnimator setStopListener(StopListener stopListener) {
        this.stopListener = stopListener;
        return this;
    }

    public ViewAnimator start() {
        List<Animator> animators = new ArrayList<>();
        for (ViewAnimatorBuilder builder : builders) {
            for (Object animator : builder.getAnimators()) {
                // getAnimators yields plain Objects; anything that is not an Animator throws
                // ClassCastException here.
                animators.add((Animator) animator);
            }
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(duration);
        set.setStartDelay(startDelay);
        // When null, the set keeps its own default interpolator.
        if (interpolator != null) {
            set.setInterpolator(interpolator);
        }
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The field is read when the event fires, so a listener set after start but before
                // the set begins is still called.
                if (startListener != null) {
                    startListener.onStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (stopListener != null) {
                    stopListener.onStop();
                }
            }
        });
        // A second call builds and starts a new set from the same builders.
        set.start();
        return this;
    }
}
