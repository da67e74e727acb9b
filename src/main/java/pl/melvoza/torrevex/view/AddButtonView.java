/*
 * Text view styled as an add button: its text comes from a layout attribute, while padding, an add
 * icon at the left, text color and clickability are applied in code during construction.
 */
package pl.melvoza.torrevex.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.resources3.ColorIds;
import app.resources3.DrawableIds;
import app.resources3.StringIds;
import app.resources3.StyleableIds;

public final class AddButtonView extends AppCompatTextView {
    public AddButtonView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableIds.addButtonView, 0, 0);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
        // A layout without the text attribute gives a null string, which leaves the view empty.
        setText(obtainStyledAttributes.getString(StyleableIds.addButtonViewText));
        applyStyle();
        obtainStyledAttributes.recycle();
    }

    private final void applyStyle() {
        // The same pixel size is used on all four sides; getDimensionPixelSize rounds a nonzero
        // size up to at least one pixel, while the icon gap uses getDimensionPixelOffset, which
        // truncates.
        int dimensionPixelSize = getResources().getDimensionPixelSize(ColorIds.addButtonPadding);
        setPadding(dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize);
        setCompoundDrawablePadding(getResources().getDimensionPixelOffset(ColorIds.addButtonDrawablePadding));
        setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), DrawableIds.icAdd), null, null, null);
        setFocusable(true);
        setClickable(true);
        setTextColor(ContextCompat.getColor(getContext(), StringIds.addButtonTextColor));
    }
}
