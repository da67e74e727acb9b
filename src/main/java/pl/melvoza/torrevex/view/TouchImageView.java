package pl.melvoza.torrevex.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image the user can zoom with two fingers (between the zoom set with setZoom and 4x it),
 * centred in the view; zoom 1 fills the view's width, and the view is as tall as the image at the
 * zoom set with setZoom.
 */
public final class TouchImageView extends AppCompatImageView {
    private float minZoom = 1f;
    private float zoom = 1f;
    private final ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                applyZoom(Math.max(minZoom, Math.min(minZoom * 4f, zoom * detector.getScaleFactor())));
                return true;
            }
        });
    }

    /** Shows the image at this zoom (1 = the view's width); zooming by touch never goes below it. */
    public void setZoom(float zoom) {
        minZoom = zoom;
        applyZoom(zoom);
        requestLayout();
    }

    private void applyZoom(float newZoom) {
        zoom = newZoom;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (getDrawable() == null || getDrawable().getIntrinsicWidth() <= 0 || width <= 0) {
            return;
        }
        float scale = newZoom * width / getDrawable().getIntrinsicWidth();
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - scale * getDrawable().getIntrinsicWidth()) / 2f,
                (getHeight() - getPaddingTop() - getPaddingBottom() - scale * getDrawable().getIntrinsicHeight()) / 2f);
        setImageMatrix(matrix);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getDrawable() != null && getDrawable().getIntrinsicWidth() > 0) {
            int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            setMeasuredDimension(getMeasuredWidth(), Math.round(minZoom * width * getDrawable().getIntrinsicHeight() / getDrawable().getIntrinsicWidth()) + getPaddingTop() + getPaddingBottom());
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        applyZoom(zoom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        return true;
    }
}
