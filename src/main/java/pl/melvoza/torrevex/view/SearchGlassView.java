/*
 * Draws a fixed-size magnifying-glass icon: a square filled with the primary color, holding a
 * white stroked circle and a handle line. All sizes are set once in the constructor from dp
 * values. onAttachedToWindow then forces the view's layout size to that 32 dp square.
 */
package pl.melvoza.torrevex.view;

import app.resources3.StringIds;
import app.ui.UiUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

public final class SearchGlassView extends View {
    private final int width;
    private final int height;
    private final int centerX;
    private final int centerY;
    private final int radius;
    private final int strokeWidth;
    private final int backgroundColor;

    private Paint paint;

    public SearchGlassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundColor = ContextCompat.getColor(context, StringIds.primaryColor);

        strokeWidth = UiUtils.INSTANCE.dpToPx(context, 3.2f);

        width = UiUtils.INSTANCE.dpToPx(context, 32f);
        height = UiUtils.INSTANCE.dpToPx(context, 32f);

        centerX = width / 2;
        centerY = height / 2;
        // With a 32 dp width of 96 px, radius is (int)(96 / 3.4) = 28 px, so the lens and handle
        // together span 56 px from the center.
        radius = (int) (width / 3.4);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        computeBounds();
        configurePaint();
    }

    private void computeBounds() {
        RectF oval = new RectF();
        oval.left = centerX - radius;
        oval.right = centerX + radius;
        oval.top = centerY - radius;
        oval.bottom = centerY + radius;
    }

    private void configurePaint() {
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Replaces whatever width and height the layout declared, so the drawing always matches
        // the bounds it was sized for.
        getLayoutParams().height = height;
        getLayoutParams().width = width;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(backgroundColor);
        // Saving here lets restore undo the rotation, so later drawing on the same canvas is not
        // turned.
        canvas.save();

        // The stroke paint is set on every draw, just before the lines and circle use it.
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(strokeWidth);

        // Rotated so the handle points down-right from the lens.
        canvas.rotate(45, centerX, centerY);
        // The handle starts at the lens edge and runs a further radius outward, for example from
        // 28 px to 56 px right of center before the rotation.
        canvas.drawLine(centerX + radius, centerY, centerX + (radius * 2), centerY, paint);
        canvas.drawCircle(centerX, centerY, radius, paint);

        canvas.restore();
    }
}
