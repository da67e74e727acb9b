/*
 * Binds a header item's text into a layout with a LinearLayout root and a textView child. The
 * binding is looked up once in the constructor and reused each time the recycled holder is
 * rebound.
 */
package connectiondetails;

import kotlin.jvm.internal.Intrinsics;

import app.binding.LinearTextViewBinding;
import app.ui.util.UiExtensionsKt;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import pl.torrevex.domain.model.ConnectionDetailsListItem;

import kotlin.Unit;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {

    private final LinearTextViewBinding binding;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // Binding once here keeps the textView lookup out of the repeated bind9 calls.
        LinearTextViewBinding linearTextViewBinding = LinearTextViewBinding.bind(itemView);
        Intrinsics.checkNotNullExpressionValue(linearTextViewBinding, "bind(...)");
        this.binding = linearTextViewBinding;
    }

    /**
     * A null item hides the root layout. A non-null item shows the root layout and sets the text.
     */
    public final void bind9(ConnectionDetailsListItem.ConnectionDetailsHeaderItem connectionDetailsHeaderItem) {
        Unit unit;
        if (connectionDetailsHeaderItem != null) {
            // The root is made visible before the text is set, because a recycled holder may have
            // been hidden by an earlier bind with a null item.
            this.binding.getRoot().setVisibility(View.VISIBLE);
            this.binding.textView.setText(connectionDetailsHeaderItem.getText());
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // unit is null only when the item was null, so the root is hidden with goneView only in
        // that case.
        if (unit == null) {
            LinearLayout root = this.binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            UiExtensionsKt.goneView(root);
        }
    }
}
