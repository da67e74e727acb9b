package pl.melvoza.torrevex.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image the user can zoom with two fingers (between the zoom set with setZoom and 4x it); the
 * zoom is applied around the view's centre.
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

    /** Shows the image at this zoom (1 = its own size); zooming by touch never goes below it. */
    public void setZoom(float zoom) {
        minZoom = zoom;
        applyZoom(zoom);
    }

    private void applyZoom(float newZoom) {
        zoom = newZoom;
        Matrix matrix = new Matrix();
        matrix.setScale(newZoom, newZoom, getWidth() / 2f, getHeight() / 2f);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        return true;
    }
}
