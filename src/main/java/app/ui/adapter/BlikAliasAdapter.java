/*
 * Shows each BlikAlias as a list row from the blikAliasItem layout, labelled with a prefix string,
 * a space and the alias's app label. A tap on a row is passed to the optional listener as that
 * row's position in the list.
 */
package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

import pl.torrevex.domain.model.BlikAlias;

import app.resources3.LayoutIds;
import app.resources3.StringIds2;

import app.binding.SingleTextBinding2;

public final class BlikAliasAdapter extends ArrayAdapter<BlikAlias> {

    private final BlikAliasSelectionListener listener;

    public BlikAliasAdapter(Context context, List<BlikAlias> blikAliases, BlikAliasSelectionListener listener) {
        // Resource id 0 is given because getView inflates its own layout and never uses the
        // superclass's default row view.
        super(context, 0, blikAliases);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(blikAliases, "blikAliases");
        this.listener = listener;
    }

    private static final void handleItemClick(BlikAliasAdapter this$0, int position, View view) {

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BlikAliasSelectionListener listener = this$0.listener;
        // The listener is optional; with none set, taps do nothing.
        if (listener != null) listener.onAliasSelected(position);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // A recycled row is reused and only a missing one is inflated, which keeps scrolling
        // cheap.
        if (view == null) {
            view = LayoutInflater.from(getContext())
                    .inflate(LayoutIds.blikAliasItem, parent, false);
        }

        // The click handler is set again on every call, so a recycled row reports its current
        // position rather than the one it showed before.
        SingleTextBinding2 binding = SingleTextBinding2.bind(view);

        // Set item view onClickListener
        binding.getRoot().setOnClickListener(v -> handleItemClick(this, position, v));

        // Label text: prefix string followed by the alias's app label
        StringBuilder alias = new StringBuilder(getContext().getString(StringIds2.blikAliasPrefix))
                .append(' ');

        BlikAlias item = getItem(position);

        // A missing item or app label leaves the label empty, so the row shows the prefix with a
        // trailing space.
        String blikLabel = item == null || item.getAppLabel() == null ? "" : item.getAppLabel();

        binding.textView.setText(alias.append(blikLabel).toString());

        Intrinsics.checkNotNull(view);
        return view;
    }
}
