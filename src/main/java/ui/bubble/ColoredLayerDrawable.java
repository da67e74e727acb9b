/*
 * A drawable built from two layers drawn over the same bounds. The back layer is tinted with a
 * settable colour, and the front layer is drawn untinted on top. BubbleIconGenerator uses it as
 * the bubble background and takes its padding from the back layer.
 */
package ui.bubble;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

class ColoredLayerDrawable extends Drawable {
    private final Drawable backLayer;
    private final Drawable frontLayer;
    private int color = Color.WHITE;

    public ColoredLayerDrawable(Resources resources) {
        this.backLayer = resources.getDrawable(B3.b_2.a);
        this.frontLayer = resources.getDrawable(B3.b_2.b);
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public void draw(Canvas canvas) {
        // The back layer must already be on the canvas. The SRC_IN fill below keeps each existing
        // pixel's alpha and replaces its colour, across everything inside the canvas clip.
        backLayer.draw(canvas);
        // Tint the back layer with the current color before drawing the front layer on top
        canvas.drawColor(color, PorterDuff.Mode.SRC_IN);
        // Drawn after the tint, so the front layer keeps its own colours.
        frontLayer.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and colour filters are not supported here; callers get
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean getPadding(Rect padding) {
        // Only the back layer's padding is reported, and setBackground turns it into the
        // container's padding.
        return backLayer.getPadding(padding);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // Both layers get identical bounds so the front layer lines up with the tinted back layer.
        backLayer.setBounds(left, top, right, bottom);
        frontLayer.setBounds(left, top, right, bottom);
    }

    @Override
    public void setBounds(Rect bounds) {
        backLayer.setBounds(bounds);
        frontLayer.setBounds(bounds);
    }
}
