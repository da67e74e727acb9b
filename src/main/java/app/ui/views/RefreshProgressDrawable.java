/*
 * Draws a thin bar in one of two modes. While running, it animates a sweep by asking the parent
 * view for a new frame on every draw; otherwise it draws a centred bar sized by the trigger
 * percentage. start, stop and setTriggerPercentage each post an invalidation, so a change shows on
 * the next frame.
 */
package app.ui.views;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;

/**
 * The pull-to-refresh bar drawn along the top of its view: while the user pulls it grows from the
 * centre with the trigger percentage, and while refreshing a segment runs across it.
 */
public final class RefreshProgressDrawable extends Drawable {
    private static final long SWEEP_MILLIS = 1200L;

    private final View parent;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float triggerPercentage;
    private boolean running;
    private long startTime;

    public RefreshProgressDrawable(View parent) {
        this.parent = parent;
        paint.setColor(0xFF1565C0);
    }

    /** How far the pull has gone towards a refresh, 0 to 1. */
    public void setTriggerPercentage(float percentage) {
        // The value is clamped, so 1.4 becomes 1 and -0.2 becomes 0.
        triggerPercentage = Math.max(0f, Math.min(1f, percentage));
        parent.postInvalidateOnAnimation();
    }

    public void start() {
        // Repeated start calls keep the first start time, so the sweep does not jump back.
        if (!running) {
            running = true;
            startTime = SystemClock.uptimeMillis();
            parent.postInvalidateOnAnimation();
        }
    }

    public void stop() {
        running = false;
        triggerPercentage = 0f;
        parent.postInvalidateOnAnimation();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float height = 4f * parent.getResources().getDisplayMetrics().density;
        float top = bounds.top;
        float width = bounds.width();
        if (running) {
            // The phase runs from 0 to 1 every 1200 ms, and the segment is a quarter of the width,
            // starting a quarter-width left of the bounds. For width 400 and phase 0.5, left = 500
            // × 0.5 − 100 = 150, so the segment spans 150 to 250. At phase 0 it is clipped to
            // nothing.
            float phase = ((SystemClock.uptimeMillis() - startTime) % SWEEP_MILLIS) / (float) SWEEP_MILLIS;
            float left = bounds.left + (width * 1.25f) * phase - width * 0.25f;
            canvas.drawRect(Math.max(bounds.left, left), top, Math.min(bounds.right, left + width * 0.25f), top + height, paint);
            parent.postInvalidateOnAnimation();
        } else if (triggerPercentage > 0f) {
            // The bar grows equally on each side of the centre: at 0.5 on bounds 0 to 400 it spans
            // 100 to 300.
            float half = width * triggerPercentage / 2f;
            float centre = bounds.exactCenterX();
            canvas.drawRect(centre - half, top, centre + half, top + height, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
