/*
 * A vertical pull-to-refresh container that holds one content view, with an inflated indicator
 * layout riding just above it and a progress drawable painted along the top edge. Touches pass
 * through onInterceptTouchEvent, which hands them to onTouchEvent only when the content cannot
 * scroll up. Dragging moves the content and indicator together and feeds a trigger percentage to
 * the drawable. Once the content top reaches refreshTargetOffset, refreshing starts, the listener
 * runs, and an animation holds the content at that offset until stopRefreshing animates it back.
 * contentTopOffset, currentOffset and refreshAnimating are shared by the touch handling, the
 * animations and layout, and ensureTarget must run before any of them rely on the content view or
 * the offsets.
 */
package pl.melvoza.torrevex.ui.search.connectionlist.views;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.ranges.RangesKt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

import app.ui.views.CenteredInflatedLayout;
import app.ui.views.RefreshProgressDrawable;

/**
 * Child 0 is circleView, added in the constructor. Any second child becomes the content view.
 */
public final class ConnectionSwipeRefreshLayout extends ViewGroup {
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    /**
     * The pull progress last handed to the drawable. It is reset to 0 on each down event, when the
     * refresh state changes, and when the reset animation ends.
     */
    private float triggerPercentage;
    private kotlin.jvm.functions.Function0 refreshListener;
    private final RefreshProgressDrawable progressDrawable;
    private final CenteredInflatedLayout circleView;
    private final DecelerateInterpolator decelerateInterpolator;
    private final AccelerateInterpolator accelerateInterpolator;
    private final ConnectionSwipeRefreshLayout.BaseAnimationListener hideListener;
    private final ConnectionSwipeRefreshLayout.BaseAnimationListener resetListener;
    /**
     * These runnables are posted or run directly; the attach and detach callbacks cancel the
     * pending returnToStart and startRefresh posts.
     */
    private final Runnable returnToStartRunnable;
    private final Runnable startRefreshRunnable;
    private final Runnable animateToRefreshRunnable;
    /**
     * 80dp in pixels, set in ensureTarget. It is the divisor that turns the drag distance into a
     * trigger percentage.
     */
    private int indicatorSize;
    /**
     * The content's top at rest, captured once when ensureTarget first finds the content view;
     * animations and clamps return to it.
     */
    private int contentTopOffset;
    private boolean dragCheckPending;
    private int animationFromOffset;
    /**
     * -1 means not computed yet. ensureTarget retries on every call until the parent has a
     * non-zero height.
     */
    private int refreshTargetOffset;
    /**
     * The content's distance below contentTopOffset. onTouchEvent recomputes it from the content's
     * top, moveViews adds to it, and onLayout positions both children from it.
     */
    private int currentOffset;
    private final int touchSlop;
    private View contentView;
    private boolean refreshing;
    /**
     * True while a return or refresh animation runs; the intercept and move handling skip dragging
     * until hideListener clears it.
     */
    private boolean refreshAnimating;
    /**
     * The trigger percentage captured when the reset animation starts, so the drawable can fade
     * from that value down to zero.
     */
    private float startTriggerPercentage;
    private final Animation progressResetAnimation;
    private final Animation toStartAnimation;
    private final Animation toRefreshAnimation;
    /**
     * The Y of the previous handled event; each move shifts the views by the difference from it.
     */
    private float lastTouchY;
    /**
     * A copy of the latest down event, kept for slop and distance checks. Only the cancel branch
     * of onTouchEvent recycles it.
     */
    private MotionEvent lastDownEvent;

    public ConnectionSwipeRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.progressDrawable = new RefreshProgressDrawable(this);
        this.decelerateInterpolator = new DecelerateInterpolator(2.0f);
        this.accelerateInterpolator = new AccelerateInterpolator(1.5F);
        this.circleView = new CenteredInflatedLayout(context);
        this.refreshTargetOffset = -1;
        this.progressResetAnimation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                float targetPercentage = 0.0F;
                // Linear fade from the captured start to 0. For example, a start of 0.8 at
                // interpolated time 0.25 gives 0.6.
                float offset = startTriggerPercentage + (targetPercentage - startTriggerPercentage) * interpolatedTime;
                progressDrawable.setTriggerPercentage(offset);
            }
        };
        this.resetListener = new BaseAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Clears the stored percentage only after the drawable has faded, so nothing reads
                // a stale value mid-fade.
                triggerPercentage = 0.0F;
            }
        };
        this.dragCheckPending = true;
        this.hideListener = new BaseAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Shared by the return, refresh and showRefreshing animations, so dragging is
                // re-enabled whenever any of them finishes.
                refreshAnimating = false;
            }
        };
        ConnectionSwipeRefreshLayout layout = this;
        // The lambdas capture this, so the static helpers can reach the instance's state.
        this.returnToStartRunnable = () -> returnToStart(layout);
        this.startRefreshRunnable = () -> showRefreshing(layout);
        this.toStartAnimation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                int endTarget = contentTopOffset;
                // Interpolates from animationFromOffset toward contentTopOffset. From 300 to 0 at
                // time 0.5, the target is 150.
                int targetTop = animationFromOffset != contentTopOffset ? animationFromOffset + (int) ((float) (contentTopOffset - animationFromOffset) * interpolatedTime) : endTarget;
                View content = contentView;
                // The animation computes the target top, but it moves the views through
                // offsetTopAndBottom via moveViews rather than through the transformation, so
                // positions persist after the animation ends.
                int targetOffset = targetTop - (content != null ? content.getTop() : 0);
                content = contentView;
                int currentTop = content != null ? content.getTop() : 0;
                // Clamps the step so the content top does not go above 0.
                if (targetOffset + currentTop < 0) {
                    targetOffset = -currentTop;
                }

                moveViews(targetOffset, true, false);
            }
        };
        this.toRefreshAnimation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                int endTarget = refreshTargetOffset;
                // This interpolates only when starting below the target. From 700 toward 600 at
                // time 0.5 it gives 650. Otherwise the first frame jumps straight to the target.
                int targetTop = animationFromOffset > refreshTargetOffset ? animationFromOffset + (int) ((float) (refreshTargetOffset - animationFromOffset) * interpolatedTime) : endTarget;
                View content = contentView;
                int targetOffset = targetTop - (content != null ? content.getTop() : 0);
                content = contentView;
                int currentTop = content != null ? content.getTop() : 0;
                if (targetOffset + currentTop < 0) {
                    targetOffset = -currentTop;
                }

                moveViews(targetOffset, true, false);
            }
        };
        this.animateToRefreshRunnable = () -> animateToRefreshFromRunnable(layout);
        this.setWillNotDraw(false);
        this.requestLayout();
        this.touchSlop = ViewConfiguration.get(this.getContext()).getScaledTouchSlop();
        // MATCH_PARENT width and WRAP_CONTENT height. This passes through the overridden addView
        // while the child count is 0, so it is accepted.
        this.addView(this.circleView, new MarginLayoutParams(-1, -2));
    }

    public ConnectionSwipeRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Animates the content back to its resting top. Drags stay blocked until hideListener fires.
     */
    private static final void returnToStart(ConnectionSwipeRefreshLayout layout) {
        layout.refreshAnimating = true;
        View content = layout.contentView;
        layout.animateToStart(content != null ? content.getTop() : 0, layout.hideListener);
    }

    /**
     * Animates the content down to refreshTargetOffset, from wherever it currently sits.
     */
    private static final void animateToRefreshFromRunnable(ConnectionSwipeRefreshLayout layout) {
        layout.refreshAnimating = true;
        View content = layout.contentView;
        layout.animateToRefresh(content != null ? content.getTop() : 0, layout.hideListener);
    }

    /**
     * Runs after release or a held pause: it fades the drawable's trigger percentage to 0 over 500
     * ms and animates the content back to its resting top at the same time.
     */
    private static final void showRefreshing(ConnectionSwipeRefreshLayout layout) {
        layout.refreshAnimating = true;
        layout.startTriggerPercentage = layout.triggerPercentage;
        layout.progressResetAnimation.setDuration(500L);
        layout.progressResetAnimation.setAnimationListener(layout.resetListener);
        layout.progressResetAnimation.reset();
        layout.progressResetAnimation.setInterpolator(layout.decelerateInterpolator);
        layout.startAnimation(layout.progressResetAnimation);
        View content = layout.contentView;
        layout.animateToStart(content != null ? content.getTop() : 0, layout.hideListener);
    }

    /**
     * A pending snap-back is cancelled first so it cannot undo the move to the refresh position.
     * The listener is called after setRefreshing has started that animation.
     */
    private final void startRefreshing() {
        this.removeCallbacks(this.startRefreshRunnable);
        this.setRefreshing(true);
        kotlin.jvm.functions.Function0 listener = this.refreshListener;
        if (listener != null) {
            listener.invoke();
        }
    }

    /**
     * Clamps the target to at least contentTopOffset and moves by the difference from the
     * content's current top. Passing forced=true lets moveViews refuse a move without calling back
     * here.
     */
    private final void scrollToOffset(int targetOffset, boolean fromTouch) {
        View content = this.contentView;
        int current = content != null ? content.getTop() : 0;
        int delta = (targetOffset < this.contentTopOffset ? this.contentTopOffset : targetOffset) - current;
        this.moveViews(delta, fromTouch, true);
    }

    /**
     * Each call replaces any pending post. A delay of 1000 ms is used during drags, so holding
     * still for a second without moving snaps the content back, while a 0 delay snaps it back at
     * once.
     */
    private final void scheduleRefreshStart(boolean longPress) {
        this.removeCallbacks(this.startRefreshRunnable);
        this.postDelayed(this.startRefreshRunnable, longPress ? 1000L : 0L);
    }

    private final void ensureTarget() {
        if (this.contentView == null) {
            // More than two children means content beyond the single allowed view alongside
            // circleView.
            if (this.getChildCount() > 2 && !this.isInEditMode()) {
                throw new IllegalStateException("CustomSwipeRefreshLayout can host ONLY one direct child");
            }

            View content = this.getContentView();
            this.contentView = content;
            this.contentTopOffset = content != null ? content.getTop() : 0;
        }

        if (this.refreshTargetOffset == -1) {
            ViewParent parent = this.getParent();
            View parentView = parent instanceof View ? (View) parent : null;

            // The refresh target is half the parent height, but never above the indicator
            if (parentView != null && parentView.getHeight() > 0) {
                // For example, density 2 gives 160 px. A parent 1200 px tall with contentTopOffset
                // 0 gives a target of max(600, 160) = 600.
                this.indicatorSize = (int) (80 * this.getResources().getDisplayMetrics().density);
                this.refreshTargetOffset = (int) RangesKt.coerceAtLeast(parentView.getHeight() * 0.5F, this.indicatorSize + this.contentTopOffset);
            }
        }
    }

    private final View getContentView() {
        // Returns whichever of the first two children is not circleView. It is null when
        // circleView is the only child.
        return this.getChildAt(0) == this.circleView ? this.getChildAt(1) : this.getChildAt(0);
    }

    /**
     * Does nothing when the state is unchanged, so repeated calls do not restart animations or the
     * drawable.
     */
    private final void setRefreshing(boolean refreshing) {
        if (this.refreshing != refreshing) {
            this.ensureTarget();
            this.triggerPercentage = 0.0F;
            this.refreshing = refreshing;
            if (refreshing) {
                this.progressDrawable.start();
                this.animateToRefreshRunnable.run();
            } else {
                this.progressDrawable.stop();
                this.refreshing = false;
                this.returnToStartRunnable.run();
            }
        }
    }

    public final void stopRefreshing() {
        this.setRefreshing(false);
    }

    /**
     * A zero value updates only the field, not the drawable. Callers that need the bar cleared set
     * it on the drawable directly.
     */
    private final void setTriggerPercentage(float value) {
        if (value == 0.0F) {
            this.triggerPercentage = 0.0F;
        } else {
            this.triggerPercentage = value;
            this.progressDrawable.setTriggerPercentage(value);
        }
    }

    private final boolean isRefreshing() {
        return this.refreshing;
    }

    /**
     * animationFromOffset must be set before the animation starts, because applyTransformation
     * reads it on every frame. Without a content view nothing animates, and hideListener never
     * clears refreshAnimating.
     */
    private final void animateToStart(int from, Animation.AnimationListener listener) {
        this.animationFromOffset = from;
        this.toStartAnimation.reset();
        this.toStartAnimation.setDuration(500L);
        this.toStartAnimation.setAnimationListener(listener);
        this.toStartAnimation.setInterpolator(this.decelerateInterpolator);
        View content = this.contentView;
        if (content != null) {
            content.startAnimation(this.toStartAnimation);
        }
    }

    /**
     * Same setup as animateToStart, but toward refreshTargetOffset, with the same 500 ms length
     * and decelerate curve.
     */
    private final void animateToRefresh(int from, Animation.AnimationListener listener) {
        this.animationFromOffset = from;
        this.toRefreshAnimation.reset();
        this.toRefreshAnimation.setDuration(500L);
        this.toRefreshAnimation.setAnimationListener(listener);
        this.toRefreshAnimation.setInterpolator(this.decelerateInterpolator);
        View content = this.contentView;
        if (content != null) {
            content.startAnimation(this.toRefreshAnimation);
        }
    }

    /**
     * Only the first child whose hit rectangle contains the point is examined. A non-ViewGroup, or
     * a point outside every child, counts as not scrollable.
     */
    private final boolean canScrollUpInChildren(View parent, MotionEvent e) {
        if (!(parent instanceof ViewGroup)) {
            return false;
        } else {
            ViewGroup group = (ViewGroup) parent;
            int childCount = group.getChildCount();

            for (int index = 0; index < childCount; ++index) {
                View child = group.getChildAt(index);
                Rect hitRect = new Rect();
                child.getHitRect(hitRect);
                if (hitRect.contains((int) e.getX(), (int) e.getY())) {
                    return this.canViewScrollUp(child, e);
                }
            }

            return false;
        }
    }

    private final boolean canViewScrollUp(View view, MotionEvent e) {
        if (view == null) {
            return false;
        } else {
            // Shifts the event into the view's own coordinates so the descendant hit tests line
            // up. The event is mutated in place, which is why the caller passes a copy.
            e.offsetLocation((float) (view.getScrollX() - view.getLeft()), (float) (view.getScrollY() - view.getTop()));
            return view.canScrollVertically(-1) || this.canScrollUpInChildren(view, e);
        }
    }

    /**
     * Moves the content and circleView by the same amount, so the indicator stays directly above
     * the content.
     */
    private final void moveViews(int offset, boolean track, boolean forced) {
        if (offset != 0) {
            // Rejects any move that would put the content above its resting top. For example, a
            // currentOffset of 10 and an offset of -30 gives -20, which is refused.
            if (this.currentOffset + offset >= 0) {
                View content = this.contentView;
                if (content != null) {
                    content.offsetTopAndBottom(offset);
                }

                this.circleView.offsetTopAndBottom(offset);
                this.currentOffset += offset;
                this.invalidate();
            } else if (!forced) {
                this.scrollToOffset(this.contentTopOffset, track);
            }
        }
    }

    public final void startProgressIndicator() {
        this.progressDrawable.start();
    }

    public final void stopProgressIndicator() {
        this.progressDrawable.stop();
    }

    @Override
    protected ViewGroup.MarginLayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(-1, -1);
    }

    @Override
    public ViewGroup.MarginLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(this.getContext(), attrs);
    }

    @Override
    protected ViewGroup.MarginLayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Throws once circleView and one content view are present, capping the layout at two
        // children.
        if (this.getChildCount() > 1 && !this.isInEditMode()) {
            throw new IllegalStateException("CustomSwipeRefreshLayout can host ONLY one child content view");
        } else {
            super.addView(child, index, params);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean handled = super.dispatchTouchEvent(event);
        // Claiming ACTION_DOWN keeps the rest of the gesture coming here even when no child
        // consumes it.
        if (event.getAction() == 0) {
            handled = true;
        }

        return handled;
    }

    // Children are never allowed to stop this layout from intercepting touches
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Drawn after the children, so the progress bar stays on top of the content.
        this.progressDrawable.draw(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Drops posts left from an earlier attachment so they cannot fire unexpectedly.
        this.removeCallbacks(this.startRefreshRunnable);
        this.removeCallbacks(this.returnToStartRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending posts would otherwise run on a detached view.
        this.removeCallbacks(this.returnToStartRunnable);
        this.removeCallbacks(this.startRefreshRunnable);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Runs first so that contentView and the offsets exist before any touch logic uses them.
        this.ensureTarget();
        final float y = ev.getY();
        if (!this.isEnabled()) {
            return false;
        } else {
            // This copy is what canViewScrollUp shifts in place, so ev keeps its original
            // coordinates for onTouchEvent.
            MotionEvent event = MotionEvent.obtain(ev);
            MotionEvent downEvent;
            switch (ev.getAction()) {
                // On ACTION_DOWN, the gesture state resets and a copy of the event is stored,
                // since the framework may reuse ev.
                case 0:
                    this.triggerPercentage = 0.0F;
                    this.lastDownEvent = MotionEvent.obtain(ev);
                    downEvent = this.lastDownEvent;
                    this.lastTouchY = downEvent != null ? downEvent.getY() : 0.0F;
                    this.dragCheckPending = true;
                    break;
                case 1:
                    downEvent = this.lastDownEvent;
                    // An up or move still within touchSlop of the down point is left to the
                    // children.
                    if (Math.abs(y - (downEvent != null ? downEvent.getY() : 0.0F)) < (float) this.touchSlop) {
                        this.lastTouchY = y;
                        return false;
                    }
                    break;
                case 2:
                    downEvent = this.lastDownEvent;
                    if (Math.abs(y - (downEvent != null ? downEvent.getY() : 0.0F)) < (float) this.touchSlop) {
                        this.lastTouchY = y;
                        return false;
                    }
                    break;
                default:
                    break;
            }

            if (!this.refreshAnimating) {
                // Only when the content cannot scroll further up does the drag go to onTouchEvent.
                // If that consumes it, the gesture is intercepted from the children.
                if (!this.canViewScrollUp(this.contentView, event)) {
                    if (this.onTouchEvent(ev)) {
                        return true;
                    }
                } else {
                    // Keeps lastTouchY current while the children scroll, so a later pull does not
                    // jump by the gap.
                    this.lastTouchY = ev.getY();
                }
            } else {
                this.lastTouchY = ev.getY();
            }

            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!this.isEnabled()) {
            return false;
        } else {
            View content = this.contentView;
            int contentTop = content != null ? content.getTop() : 0;

            // Rebuilt from the real layout on every event, so manual moves and animations agree.
            this.currentOffset = contentTop - this.contentTopOffset;
            switch (event.getAction()) {
                case 0:
                default:
                    return false;
                // On release when not refreshing, the content snaps back at once. A release past
                // the target has already started refreshing during the move.
                case 1:
                    if (this.refreshing) {
                        return false;
                    }
                    this.scheduleRefreshStart(false);
                    return true;
                case 2:
                    // Dragging is handled only after a down has been recorded and while no
                    // animation runs.
                    if (this.lastDownEvent != null && !this.refreshAnimating) {
                        float y = event.getY();
                        MotionEvent downEvent = this.lastDownEvent;
                        float distanceFromDown = y - (downEvent != null ? downEvent.getY() : 0.0F);
                        boolean movingDown = y - this.lastTouchY > 0.0F;
                        if (this.dragCheckPending) {
                            // dragCheckPending turns false once the finger has moved beyond
                            // touchSlop in either direction.
                            if (distanceFromDown > (float) this.touchSlop || distanceFromDown < (float) (-this.touchSlop)) {
                                this.dragCheckPending = false;
                            }
                        }

                        if (this.isRefreshing()) {
                            this.lastTouchY = event.getY();
                            return false;
                        }

                        // Reaching the target fills the bar and starts refreshing within the same
                        // move event.
                        if (contentTop >= this.refreshTargetOffset) {
                            this.progressDrawable.setTriggerPercentage(1.0F);
                            this.removeCallbacks(this.startRefreshRunnable);
                            this.startRefreshing();
                            return true;
                        }

                        // For example, an offset of 80 with indicatorSize 160 gives 0.5, which the
                        // 1.5-factor accelerate curve maps to 0.5^3 = 0.125.
                        this.setTriggerPercentage(this.accelerateInterpolator.getInterpolation((float) this.currentOffset / (float) this.indicatorSize));
                        // An upward move with the content back at rest cancels the pending
                        // snap-back, clears the bar, and gives the gesture back to the children.
                        if (!movingDown && contentTop < this.contentTopOffset + 1) {
                            this.removeCallbacks(this.startRefreshRunnable);
                            this.lastTouchY = event.getY();
                            this.progressDrawable.setTriggerPercentage(0.0F);
                            return false;
                        }

                        // Re-arms the 1000 ms snap-back on every move, so it fires only once the
                        // finger pauses.
                        this.scheduleRefreshStart(true);
                        if (contentTop < this.contentTopOffset || this.isRefreshing()) {
                            this.moveViews((int) (y - this.lastTouchY), true, false);
                        } else {
                            // Dragging below the start position moves the content at half speed
                            int halfOffset = (int) ((y - this.lastTouchY) * 0.5F);
                            // A 40 px finger move shifts the content by 20 px.
                            this.moveViews(halfOffset, false, false);
                        }

                        this.lastTouchY = event.getY();
                        return true;
                    }

                    // Without a recorded down or while animating, a move is treated like a
                    // release.
                    if (this.refreshing) {
                        return false;
                    }
                    this.scheduleRefreshStart(false);
                    return true;
                case 3:
                    // Cancel frees the stored down copy. Later moves then take the no-down path
                    // above.
                    MotionEvent lastDown = this.lastDownEvent;
                    if (lastDown != null) {
                        lastDown.recycle();
                        this.lastDownEvent = null;
                    }

                    return false;
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int widthWithoutPadding = this.getMeasuredWidth();
        // The bar spans the measured width and is 4dp tall. For example, density 3 gives 12 px.
        int heightWithoutPadding = (int) (this.getResources().getDisplayMetrics().density * 4);
        this.progressDrawable.setBounds(this.getPaddingLeft(), this.getPaddingTop(), this.getPaddingLeft() + widthWithoutPadding, this.getPaddingTop() + heightWithoutPadding);
        if (this.getChildCount() == 0) {
            return;
        } else {
            ViewGroup.LayoutParams circleLayoutParams = this.circleView.getLayoutParams();
            MarginLayoutParams circleParams;
            if (circleLayoutParams instanceof MarginLayoutParams) {
                circleParams = (MarginLayoutParams) circleLayoutParams;
            } else {
                circleParams = null;
            }

            int left = this.getPaddingLeft() + (circleParams != null ? circleParams.leftMargin : 0);
            // Places circleView's bottom edge at the content's top, so it sits hidden above the
            // content until the content is pulled down.
            int top = this.currentOffset - this.circleView.getMeasuredHeight() + this.getPaddingTop() + (circleParams != null ? circleParams.topMargin : 0);
            int right = this.circleView.getMeasuredWidth() + left;
            int bottom = this.circleView.getMeasuredHeight() + top;
            this.circleView.layout(left, top, right, bottom);

            View content = this.getContentView();
            if (content == null) {
                return;
            }
            ViewGroup.LayoutParams contentLayoutParams = content.getLayoutParams();
            MarginLayoutParams contentParams;
            if (contentLayoutParams instanceof MarginLayoutParams) {
                contentParams = (MarginLayoutParams) contentLayoutParams;
            } else {
                contentParams = null;
            }

            int contentLeft = this.getPaddingLeft() + (contentParams != null ? contentParams.leftMargin : 0);
            // Lays out the content at currentOffset, so a relayout during a drag keeps its
            // position.
            int contentTop = this.currentOffset + this.getPaddingTop() + (contentParams != null ? contentParams.topMargin : 0);
            int contentRight = content.getMeasuredWidth() + contentLeft;
            int contentBottom = content.getMeasuredHeight() + contentTop;
            content.layout(contentLeft, contentTop, contentRight, contentBottom);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Same two-child cap as addView, rechecked here in case children arrived by another path.
        if (this.getChildCount() > 2 && !this.isInEditMode()) {
            throw new IllegalStateException("CustomSwipeRefreshLayout can host one child content view.");
        } else {
            this.measureChildWithMargins(this.circleView, widthMeasureSpec, 0, heightMeasureSpec, 0);
            View contentView = this.getContentView();
            if (contentView != null) {
                ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
                MarginLayoutParams params;
                if (layoutParams instanceof MarginLayoutParams) {
                    params = (MarginLayoutParams) layoutParams;
                } else {
                    params = null;
                }

                if (params == null) {
                    return;
                }

                // The content is measured EXACTLY to this layout's size minus padding and margins,
                // so it fills the space whatever its own size parameters.
                int childWidthSpec = MeasureSpec.makeMeasureSpec(this.getMeasuredWidth() - this.getPaddingLeft() - this.getPaddingRight() - params.leftMargin - params.rightMargin, 1073741824);
                int childHeightSpec = MeasureSpec.makeMeasureSpec(this.getMeasuredHeight() - this.getPaddingTop() - this.getPaddingBottom() - params.topMargin - params.bottomMargin, 1073741824);
                contentView.measure(childWidthSpec, childHeightSpec);
            }
        }
    }

    /**
     * The listener is called from startRefreshing once a pull passes the target. stopRefreshing
     * must be called to return the content.
     */
    public final void setOnRefreshListener(kotlin.jvm.functions.Function0 listener) {
        this.refreshListener = listener;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Subclasses only need onAnimationEnd. The other two callbacks do nothing.
     */
    public abstract static class BaseAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }
    }
}
