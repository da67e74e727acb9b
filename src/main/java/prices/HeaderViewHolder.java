package prices;

import L4.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SingleTextBinding;

/**
 * Holder for a header row. It carries no radio button and only sets the label text.
 */
public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    private final SingleTextBinding binding;

    public HeaderViewHolder(View view) {
        Intrinsics.g(view, "itemView");
        super(view);
        SingleTextBinding bind = SingleTextBinding.bind(view);
        Intrinsics.f(bind, "bind(...)");
        this.binding = bind;
    }

    /**
     * The adapter passes "" when a price has no header.
     */
    public final void bindHeader(String str) {
        Intrinsics.g(str, "headerText");
        this.binding.label.setText(str);
    }
}
