/*
 * A text view that turns itself into a clickable, focusable add button. It reads its label from
 * the first attribute of its styleable set, then applies large padding on every side, a plus icon
 * on the left and a fixed text color. The constructor runs readAttributes, which calls applyStyle
 * before the typed array is recycled.
 */
package pl.melvoza.garralix.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import shared.ui.base.StyleableAttrs;

import pl.torrevex.R;

public class AddButtonView extends AppCompatTextView {

    public AddButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(context, attrs, 0);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, StyleableAttrs.AddButtonView, defStyle, 0);

        // Index 0 is the first entry of the styleable array. When the attribute is absent,
        // getString returns null and that null goes straight into setText.
        final String text = styledAttributes.getString(0);
        setText(text);

        applyStyle();

        // Recycling returns the array to the pool, so it must not be read after this line.
        styledAttributes.recycle();
    }

    private void applyStyle() {
        int largePadding = getResources().getDimensionPixelSize(R.dimen.padding_large);
        setPadding(largePadding, largePadding, largePadding, largePadding);
        setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.margin_medium));
        setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.plus), null, null, null);
        setFocusable(true);
        setClickable(true);
        setTextColor(ContextCompat.getColor(getContext(), R.color.black87));
    }
}
