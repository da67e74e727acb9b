/*
 * Shows the travel time of a direct connection in the text-only layout, formatted by
 * TextFormatter.formatCountWithDuration. A null item hides the row. A non-null item sets the text
 * and makes the row visible again. Because of that, a recycled holder that an earlier null bind
 * had hidden reappears once it gets a real item.
 */
package connectiondetails;

import kotlin.jvm.internal.Intrinsics;

import app.binding.TextViewOnlyBinding;
import app.ui.TextFormatter;
import app.ui.util.UiExtensionsKt;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import pl.torrevex.domain.model.ConnectionDetailsListItem;

import kotlin.Unit;

public final class DirectConnectionViewHolder extends RecyclerView.ViewHolder {

    private final TextViewOnlyBinding binding;

    public DirectConnectionViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // The binding is created once per holder and reused on every bind8 call.
        TextViewOnlyBinding textViewOnlyBinding = TextViewOnlyBinding.bind(itemView);
        Intrinsics.checkNotNullExpressionValue(textViewOnlyBinding, "bind(...)");
        this.binding = textViewOnlyBinding;
    }

    public final void bind8(ConnectionDetailsListItem.ConnectionDetailsDirectConnectionItem connectionDetailsDirectConnectionItem) {
        Unit unit;
        if (connectionDetailsDirectConnectionItem != null) {
            TextView textView = this.binding.getRoot();
            TextFormatter textFormatter = TextFormatter.instance;
            long travelTime = connectionDetailsDirectConnectionItem.getTravelTime();
            Context context = this.binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // The first argument is fixed at 0 here. Only the item's travel time, a long, changes
            // from row to row.
            textView.setText(textFormatter.formatCountWithDuration(0, travelTime, context));
            // Visibility has to be restored because this holder may be recycled from a position
            // where a null item made it gone.
            textView.setVisibility(View.VISIBLE);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // unit is null exactly when the item was null, and only that case hides the root through
        // goneView.
        if (unit == null) {
            AppCompatTextView root = this.binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            UiExtensionsKt.goneView(root);
        }
    }
}
