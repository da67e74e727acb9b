/*
 * Renders a view hierarchy into a bitmap for use as a map marker icon. The constructor inflates a
 * container whose first child is a RotationLayout holding the content. Setters change the shared
 * views in place: background, colour, text and content. Their effects appear in the next makeIcon
 * call, which measures, lays out and draws the container into a new bitmap turned by the rotation
 * field.
 */
package ui.bubble;

import B3.c_2;
import B3.d_2;
import B3.e_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.maps.android.ui.RotationLayout;

public class BubbleIconGenerator {

    private final Context context;
    /**
     * Reused across setColor calls: recolouring changes this one instance rather than creating a
     * new drawable.
     */
    private ColoredLayerDrawable backgroundLayer;
    private ViewGroup container;
    private RotationLayout rotationLayout;
    private View contentView;
    private TextView textView;
    // Rotation in quarter turns: 0, 1 (90°), 2 (180°) or 3 (270°)
    private int rotation;
    private float anchorU = 0.5F;
    private float anchorV = 1.0F;

    public BubbleIconGenerator(Context context) {
        this.context = context;
        this.backgroundLayer = new ColoredLayerDrawable(context.getResources());
        this.container = (ViewGroup)LayoutInflater.from(context).inflate(d_2.a, null);
        this.rotationLayout = (RotationLayout)container.getChildAt(0);
        // contentView and textView start as the same view. setStyle(1) then applies the fallback
        // colour and the default text appearance, since style 1 matches no case.
        this.contentView = textView = (TextView)rotationLayout.findViewById(c_2.a);
        setStyle(1);
    }

    /**
     * Styles 3 to 7 each map to their own opaque colour. Any other value, including 1 and 2, falls
     * back to opaque white.
     */
    private static int colorForStyle(int style) {
        switch (style) {
            case 3: return 0xFFCC0000;
            case 4: return 0xFF0099CC;
            case 5: return 0xFF669900;
            case 6: return 0xFF9933CC;
            case 7: return 0xFFFF8800;
        }

        return 0xFFFFFFFF;
    }

    /**
     * The coloured styles 3 to 7 share one text appearance, and every other style gets the other,
     * matching the white fallback in colorForStyle.
     */
    private static int textAppearanceForStyle(int style) {
        switch (style) {
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return e_2.b;
        }

        return e_2.a;
    }

    public Bitmap makeIcon() {
        // An UNSPECIFIED spec lets the container take its natural size, so the icon is exactly as
        // large as its content plus the background padding.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        container.measure(spec, spec);

        int measureWidth = container.getMeasuredWidth();
        int measuredHeight = container.getMeasuredHeight();
        container.layout(0, 0, measureWidth, measuredHeight);
        int width = measureWidth;
        int height = measuredHeight;
        // Quarter turns swap the bitmap's sides. A 100×40 layout at rotation 1 or 3 gives a 40×100
        // bitmap, while 0 and 2 keep 100×40.
        if (rotation == 1 || this.rotation == 3) {
            width = measuredHeight;
            height = measureWidth;
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Clears every pixel to transparent so that areas outside the drawn background stay
        // see-through.
        bitmap.eraseColor(0);
        Canvas canvas = new Canvas(bitmap);
        if (rotation != 0) {
            if (rotation == 1) {
                // Rotating 90° maps (x, y) to (-y, x), which would push the content into negative
                // x, so the translate by width comes first. For 100×40 content with width 40, (x,
                // y) lands at (40 - y, x), inside 0..40 by 0..100.
                canvas.translate(width, 0.0F);
                canvas.rotate(90.0F);
            } else if (rotation == 2) {
                // A half turn about the centre keeps the content within the same rectangle. The
                // centre is computed with integer halves.
                canvas.rotate(180.0F, (float)(width / 2), (float)(height / 2));
            } else {
                // 270° maps (x, y) to (y, -x), and the preceding translate by height moves it to
                // (y, height - x).
                canvas.translate(0.0F, height);
                canvas.rotate(270.0F);
            }
        }
        container.draw(canvas);
        return bitmap;
    }

    public Bitmap makeIconWithText(CharSequence text) {
        // textView is null when the current content view has nothing under the looked-up id that
        // is a TextView. The text is then dropped, but the icon still renders.
        if (textView != null) {
            textView.setText(text);
        }
        return makeIcon();
    }

    public void setBackground(Drawable drawable) {
        // The drawable's padding becomes the container's padding, so the content is inset into the
        // area the background reserves. A null background resets the padding to zero.
        container.setBackgroundDrawable(drawable);
        if (drawable != null) {
            Rect rect = new Rect();
            drawable.getPadding(rect);
            container.setPadding(rect.left, rect.top, rect.right, rect.bottom);
        } else {
            container.setPadding(0, 0, 0, 0);
        }
    }

    public void setColor(int color) {
        // Changes the colour in place, then re-applies the drawable, which also refreshes the
        // padding from its back layer.
        backgroundLayer.setColor(color);
        setBackground(backgroundLayer);
    }

    public void setContentView(View view) {
        // Only the supplied view remains in the RotationLayout. If the looked-up id is missing or
        // is not a TextView, later text and text-appearance calls do nothing.
        rotationLayout.removeAllViews();
        rotationLayout.addView(view);
        this.contentView = view;
        View tx = rotationLayout.findViewById(c_2.a);
        this.textView = tx instanceof TextView ? (TextView)tx : null;
    }

    public void setStyle(int style) {
        // Sets the colour first, then the text appearance on the current text view. A later
        // setContentView does not carry this appearance over to the new view.
        setColor(colorForStyle(style));
        applyTextAppearance(context, textAppearanceForStyle(style));
    }

    public void setTextAppearance(int resid) {
        applyTextAppearance(context, resid);
    }

    /**
     * Uses the context passed in, not the one stored by the constructor.
     */
    public void applyTextAppearance(Context context, int resid) {
        if (this.textView != null) {
            this.textView.setTextAppearance(context, resid);
        }
    }
}
