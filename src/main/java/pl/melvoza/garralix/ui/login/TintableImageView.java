/*
 * ImageView whose color filter follows a ColorStateList, which is read from the first attribute of
 * StyleableAttrs.TintableImageView or set through setColorFilter(ColorStateList). On every
 * drawable state change, the color matching the current state is applied.
 */
package pl.melvoza.garralix.ui.login;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import garralix.app.core.StyleableAttrs;

public class TintableImageView extends androidx.appcompat.widget.AppCompatImageView {

    private ColorStateList tintColors;


    public TintableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        readTintAttributes(context, attrs, 0);
    }


    private void readTintAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray attributesArray = context.obtainStyledAttributes(
                attrs,
                StyleableAttrs.TintableImageView,
                defStyle,
                0
        );

        // First attribute of the styleable holds the tint colors
        tintColors = attributesArray.getColorStateList(0);

        attributesArray.recycle();
    }


    private void applyTint() {
        // Falls back to color 0 when no state in the list matches.
        int currentTint = tintColors.getColorForState(getDrawableState(), 0);

        setColorFilter(currentTint);
    }


    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        // tintColors is null when the attribute is absent. A non-stateful list is not reapplied
        // here.
        if (tintColors != null && tintColors.isStateful()) {
            applyTint();
        }
    }


    public void setColorFilter(ColorStateList tintColors) {
        this.tintColors = tintColors;

        // Applies the color for the current state at once. The argument must not be null.
        super.setColorFilter(tintColors.getColorForState(getDrawableState(), 0));
    }
}
