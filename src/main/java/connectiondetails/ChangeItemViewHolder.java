/*
 * Renders one change row of the connection details list as a single line of text. bind7 joins a
 * localized label, the station name and the change time formatted by TextFormatter. A null item
 * hides the row. The view binding is created once in the constructor and reused each time the
 * recycled holder is rebound.
 */
package connectiondetails;

import kotlin.jvm.internal.Intrinsics;

import app.binding.TextViewOnlyBinding;
import app.resources3.StringIds2;
import app.ui.TextFormatter;
import app.ui.util.UiExtensionsKt;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import pl.torrevex.domain.model.ConnectionDetailsListItem;

import kotlin.Unit;

public final class ChangeItemViewHolder extends RecyclerView.ViewHolder {

    private final TextViewOnlyBinding binding;

    public ChangeItemViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // The binding is looked up once here so that repeated bind7 calls on a recycled holder do
        // not search the view tree again.
        TextViewOnlyBinding textViewOnlyBinding = TextViewOnlyBinding.bind(itemView);
        Intrinsics.checkNotNullExpressionValue(textViewOnlyBinding, "bind(...)");
        this.binding = textViewOnlyBinding;
    }


    public final void bind7(ConnectionDetailsListItem.ConnectionDetailsChangeItem connectionDetailsChangeItem) {
        Unit unit;
        if (connectionDetailsChangeItem != null) {
            String string = this.binding.getRoot().getContext().getString(StringIds2.CHANGE);
            String station = connectionDetailsChangeItem.getStation();
            TextFormatter textFormatter = TextFormatter.instance;
            int changeTime = connectionDetailsChangeItem.getChangeTime();
            Context context = this.binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // The text is the label, a space, the station, a colon and space, then the formatted
            // change time, for example "<label> <station>: <formatted time>".
            String str = string + " " + station + ": " + textFormatter.formatCount(changeTime, context);
            this.binding.getRoot().setText(str);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // unit stays null only when the item was null, so only a null item reaches goneView and
        // hides the row.
        if (unit == null) {
            AppCompatTextView root = this.binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            UiExtensionsKt.goneView(root);
        }
    }
}
