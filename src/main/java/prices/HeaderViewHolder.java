/*
 * Shows a section header row of the price list: the item view is bound once to SingleTextBinding,
 * and bindHeader writes the header text into its label.
 */
package prices;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SingleTextBinding;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    private final SingleTextBinding binding;

    public HeaderViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "itemView");
        super(view);
        SingleTextBinding bind = SingleTextBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
        this.binding = bind;
    }

    public final void bindHeader(String str) {
        // Text must be non-null; PriceAdapter passes an empty string when a row has no header.
        Intrinsics.checkNotNullParameter(str, "headerText");
        this.binding.label.setText(str);
    }
}
