/*
 * Static wrapper that passes bounds and an alpha to Canvas.saveLayerAlpha and returns its save
 * count; CanvasPainter is a one-method drawing callback.
 */
package graphics;

import android.graphics.Canvas;

public abstract class CanvasUtils {
    public interface CanvasPainter {
        void draw(Canvas canvas);
    }

    public static int saveLayerAlpha(Canvas canvas, float f, float f2, float f3, float f4, int i) {
        return canvas.saveLayerAlpha(f, f2, f3, f4, i);
    }
}
