/*
 * Provides a ViewPager that the user cannot page by swiping, whose page changes all animate for a
 * fixed 350 ms. The constructor swaps the pager's internal scroller for FixedDurationScroller
 * through reflection. The touch overrides return false, so the pager neither intercepts nor
 * consumes touch events.
 */
package pl.melvoza.torrevex.view.newcard;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public final class NonSwipeableViewPager extends ViewPager {

    /**
     * Scroller with a decelerating interpolator that forces every scroll to the same duration.
     */
    public static final class FixedDurationScroller extends Scroller {
        public FixedDurationScroller(Context context) {

            super(context, new DecelerateInterpolator());
        }

        @Override // android.widget.Scroller
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The requested duration is ignored so every page change takes the same time.
            super.startScroll(startX, startY, dx, dy, 350);
        }
    }

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");

        setScroller();
    }

    private final void setScroller() {
        // Replaces the pager's private scroller field with a fixed-duration one.
        try {
            // If the field lookup or set fails, the exception is swallowed and the pager keeps its
            // stock scroller and durations.
            Field viewPagerField = ViewPager.class.getDeclaredField("mScroller");
            viewPagerField.setAccessible(true);
            viewPagerField.set(this, new FixedDurationScroller(getContext()));
        } catch (Exception e) {
        }
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Always returns false after dispatching a click, so touches never drive ViewPager's drag
        // handling.
        return performClick();
    }

    @Override // android.view.View
    public boolean performClick() {

        super.performClick();

        return false;
    }

    @Override // androidx.viewpager.widget.ViewPager
    public boolean onInterceptTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");

        // Never intercepts, so child views receive all touches and swipes do not reach the pager.
        return false;
    }
}
