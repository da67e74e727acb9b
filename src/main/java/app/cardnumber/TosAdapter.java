/*
 * Lists an operator's terms of service, one row per Tos, each showing the term's name as a
 * clickable link that opens its URL. Rows are inflated from the tosItem layout and filled by
 * TosViewHolder, which wraps the row in a ConstraintImageTextBinding on each bind.
 */
package app.cardnumber;

import kotlin.jvm.internal.Intrinsics;

import app.binding.ConstraintImageTextBinding;
import app.resources3.LayoutIds;
import app.ui.UiUtils;
import app.ui.util.UiExtensionsKt;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.torrevex.domain.model.Tos;

public final class TosAdapter extends RecyclerView.Adapter {
    /**
     * Kept as given rather than copied; getItemCount follows its current size.
     */
    private final List tosList;

    public TosAdapter(List tos) {
        Intrinsics.checkNotNullParameter(tos, "tos");
        this.tosList = tos;
    }

    public void bindTos(TosViewHolder tosViewHolder, int index) {
        Intrinsics.checkNotNullParameter(tosViewHolder, "holder");
        // getOrNull returns null for an index out of range, and in that case the holder keeps
        // whatever it showed before.
        Tos tos = (Tos) kotlin.collections.CollectionsKt.getOrNull(this.tosList, index);
        if (tos != null) {
            tosViewHolder.bind(tos);
        }
    }

    @Override
    public TosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.tosItem, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return new TosViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.tosList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates TosViewHolder.
        this.bindTos((TosViewHolder) viewHolder, position);
    }

    public static final class TosViewHolder extends RecyclerView.ViewHolder {
        public TosViewHolder(View itemView) {
            super(itemView);
        }

        private static void openTos(ConstraintImageTextBinding binding, Tos tos, View view) {
            Context context = binding.getRoot().getContext();
            Activity activity;
            // Links open only when the row's context is an Activity; any other context makes the
            // click do nothing.
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else {
                activity = null;
            }
            if (activity != null) {
                UiExtensionsKt.openUrl(activity, tos.getUrl());
            }
        }

        public final void bind(Tos tos) {
            Intrinsics.checkNotNullParameter(tos, "tos");
            // The binding is made anew from itemView on each bind, so nothing is cached in the
            // holder.
            ConstraintImageTextBinding binding = ConstraintImageTextBinding.bind(this.itemView);
            Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
            UiUtils uiUtils = UiUtils.instance;
            SpannableString text = uiUtils.createClickableText(tos.getName(), view -> openTos(binding, tos, view));
            binding.itemCardFeeInfoTosText.setText(text);
            AppCompatTextView textView = binding.itemCardFeeInfoTosText;
            Intrinsics.checkNotNullExpressionValue(textView, "itemCardFeeInfoTosText");
            uiUtils.enableLinkClicks(textView);
        }
    }
}
