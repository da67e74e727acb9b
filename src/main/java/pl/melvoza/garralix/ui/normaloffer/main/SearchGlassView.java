/*
 * Draws a square button on the accent color that shows a white magnifier while idle and, after
 * startLoading, a loading sequence driven by a ValueAnimator. The animator moves progress from 0
 * to maxProgress over a minute with deceleration and invalidates the view on every update, and
 * onDraw picks the drawing by state. The loading drawing first shrinks the magnifier handle, then
 * grows an arc, then spins a fixed 240-degree arc. stopAnimation returns to the idle icon, and
 * window attach and detach resume and pause the animator.
 */
package pl.melvoza.garralix.ui.normaloffer.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import base.ui.common.utils.CameraUpdates;

import pl.torrevex.R;

public class SearchGlassView extends View {
    private final int accentColor;
    private final int thinStrokeWidth;
    private final int strokeWidth;
    private final int viewHeight;
    private final int viewWidth;
    private final int radius;
    private final int centerX;
    private final int centerY;
    /**
     * Sweep in degrees of the short arc in the first loading phase; the growing arc of the second
     * phase starts at about the same value (0.025 × 561.6 ≈ 14), so the handover does not jump.
     */
    private final int sweepAngle = 14;
    private final float maxProgress = 5;
    // 0 = idle magnifier icon, 1 = loading animation
    private int state = 0;
    /**
     * Extra rotation in degrees for the arc. It grows by 15 on every loading frame after the first
     * phase, so spin speed follows the frame rate. stopAnimation resets it to 0, not to the
     * initial -10.
     */
    private int rotation = -10;
    private float progress;

    private Paint paint;
    private ValueAnimator animator;
    private RectF arcBounds;

    public SearchGlassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        accentColor = ContextCompat.getColor(context, R.color.color_accent);
        thinStrokeWidth = CameraUpdates.dpToPx(context, 2.5f);
        strokeWidth = CameraUpdates.dpToPx(context, 3.2f);
        viewWidth = CameraUpdates.dpToPx(context, 32f);
        viewHeight = CameraUpdates.dpToPx(context, 32f);
        // Example: a 96 px width gives radius 28 and center 48, so the circle spans 20 to 76. The
        // idle handle reaches centerX + 2 × radius = 104 before rotation, and the 45-degree turn
        // brings its end to about 87.6, inside the view.
        radius = (int) (viewWidth / 3.4);
        centerX = viewWidth / 2;
        centerY = viewHeight / 2;
        initArcBounds();
        initPaint();
    }

    private void drawIdleIcon(Canvas canvas) {
        canvas.save();
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(strokeWidth);
        canvas.rotate(45, centerX, centerY);
        canvas.drawLine(centerX + radius, centerY, centerX + radius * 2, centerY, paint);
        canvas.drawCircle(centerX, centerY, radius, paint);
        canvas.restore();
    }

    private void drawLoadingIndicator(Canvas canvas) {
        paint.setColor(Color.parseColor("#50FFFFFF"));
        paint.setStrokeWidth(thinStrokeWidth);
        // This rotation is not wrapped in save/restore, so the phase rotations below stack on top
        // of it.
        canvas.rotate(45, centerX, centerY);
        canvas.drawCircle(centerX, centerY, radius, paint);
        paint.setColor(Color.WHITE);
        if (progress <= 0.025f) {
            // Handle length is radius × (1 − 40 × progress): full length at progress 0 and zero at
            // 0.025, where the next phase takes over.
            canvas.drawLine(centerX + radius, centerY, (centerX + radius) + radius * (1.0f - progress * 40.0f), centerY, paint);
            canvas.save();
            canvas.drawArc(arcBounds, 6, sweepAngle * -1, false, paint);
            canvas.restore();
        } else if (progress > 0.025f && progress <= 0.425f) {
            canvas.save();
            canvas.rotate(rotation, viewWidth / 2, viewHeight / 2);
            // Sweep is progress × 561.6 degrees. It grows from about 14 at 0.025 to about 239 at
            // 0.425, close to the fixed 240 of the last phase.
            final float sweep = progress * 360 / maxProgress * 7.8f;
            rotation += 15;
            canvas.drawArc(arcBounds, 0, sweep, false, paint);
            canvas.restore();
        } else if (progress > 0.425f) {
            canvas.save();
            rotation += 15;
            canvas.rotate(rotation, viewWidth / 2, viewHeight / 2);
            canvas.drawArc(arcBounds, 0, 240, false, paint);
            canvas.restore();
        }
    }

    private void initArcBounds() {
        arcBounds = new RectF();
        arcBounds.left = centerX - radius;
        arcBounds.right = centerX + radius;
        arcBounds.top = centerY - radius;
        arcBounds.bottom = centerY + radius;
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
    }

    private void startAnimation() {
        animator = ValueAnimator.ofFloat(0, maxProgress);
        animator.setDuration(60000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (Float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                stopAnimation();
            }
        });
        if (!animator.isRunning()) {
            animator.start();
        }
        progress = 0;
    }

    public void stopAnimation() {
        if (state == 0) {
            return;
        }
        // state is cleared before end() because end() fires onAnimationEnd, which calls
        // stopAnimation again. The early return above then stops that second call.
        state = 0;
        rotation = 0;
        animator.end();
        invalidate();
    }

    public void startLoading() {
        if (state == 1) {
            return;
        }
        this.state = 1;
        startAnimation();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Forces the fixed size computed in the constructor onto the layout params, overriding the
        // size the layout declared.
        getLayoutParams().height = viewHeight;
        getLayoutParams().width = viewWidth;
        if (animator != null && animator.isPaused()) {
            animator.resume();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null && animator.isRunning()) {
            animator.pause();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The accent fill repaints the whole background before each icon or indicator frame.
        canvas.drawColor(accentColor);
        switch (state) {
            case 0:
                drawIdleIcon(canvas);
                break;
            case 1:
                drawLoadingIndicator(canvas);
                break;
        }
    }
}
