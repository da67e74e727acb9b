/*
 * Lists prices with section header rows and keeps one price selected through radio buttons. Each
 * Price carries its own selected flag, and the adapter also remembers a selected index, set at
 * construction to the first selected price. A radio click clears the flag on the other price rows,
 * records the new index, sets the clicked row's flag and reports the index to the
 * PriceSelectionListener. Rows whose Price has a header are drawn with HeaderViewHolder and the
 * others with PriceViewHolder.
 */
package prices;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.List;

import pl.torrevex.domain.model.Price;
import pl.torrevex.domain.model.SelectableItem;

import app.resources3.LayoutIds;

import kotlin.collections.CollectionsKt;

public final class PriceAdapter extends RecyclerView.Adapter {
    public static final Companion Companion = new Companion(null);
    private final List<Price> prices;
    private final PriceSelectionListener radioButtonListener;
    private int selectedPosition;

    public PriceAdapter(List<Price> prices, PriceSelectionListener radioButtonListener) {
        Intrinsics.checkNotNullParameter(prices, "prices");
        Intrinsics.checkNotNullParameter(radioButtonListener, "radioButtonListener");
        this.prices = prices;
        this.radioButtonListener = radioButtonListener;
        // selectedPosition becomes the index of the first price with isSelected true, or -1 if
        // none is; flags false, true, true give 1.
        Iterator<Price> it = prices.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (it.next().isSelected()) {
                break;
            } else {
                i++;
            }
        }
        this.selectedPosition = i;
    }

    /**
     * An out-of-range index skips setting the flag, but the listener is still told that index.
     */
    private final void selectPrice(int i) {
        SelectableItem selectableItem = (Price) CollectionsKt.getOrNull(this.prices, i);
        if (selectableItem != null) {
            selectableItem.setSelected(true);
        }
        this.radioButtonListener.onPriceSelected(i);
    }

    /**
     * Each deselect calls notifyDataSetChanged, so a click refreshes the whole list once for every
     * row it clears.
     */
    private final void deselectPrice(int i) {
        SelectableItem selectableItem = (Price) CollectionsKt.getOrNull(this.prices, i);
        if (selectableItem != null) {
            selectableItem.setSelected(false);
        }
        notifyDataSetChanged();
    }

    /**
     * The position is stored both as the tag, which the click handler reads back, and in the
     * listener's closure.
     */
    private final void bindRadioButton(RadioButton radioButton, boolean z, int i) {
        radioButton.setChecked(z);
        radioButton.setTag(Integer.valueOf(i));
        radioButton.setOnClickListener(view -> onRadioButtonClick(this, i, view));
    }

    private static void onRadioButtonClick(PriceAdapter priceAdapter, int i, View view) {
        Object obj;
        Intrinsics.checkNotNullParameter(priceAdapter, "this$0");
        RadioButton radioButton = null;
        if (view instanceof RadioButton) {
            radioButton = (RadioButton) view;
        }
        if (radioButton != null) {
            radioButton.setChecked(true);
        }
        if (radioButton == null) {
            obj = null;
        } else {
            obj = radioButton.getTag();
        }
        Integer num = obj instanceof Integer ? (Integer) obj : null;
        int i2 = priceAdapter.selectedPosition;
        // Clears other rows only when the clicked tag differs from the stored index; a click on
        // the already selected row just sets its flag again and notifies the listener again.
        // Example: rows header, A (selected), B give selectedPosition 1; clicking B at position 2
        // clears A, skips the header and B, stores 2, then marks B and reports 2.
        if (num == null || num.intValue() != i2) {
            int i3 = 0;
            for (Object obj2 : priceAdapter.prices) {
                int i4 = i3 + 1;
                if (i3 < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                // Header rows are skipped, and so is the clicked position i.
                if (((Price) obj2).getHeader() == null && i3 != i) {
                    priceAdapter.deselectPrice(i3);
                }
                i3 = i4;
            }
            // A missing or non-Integer tag falls back to index 0, both here and in the selectPrice
            // call below.
            priceAdapter.selectedPosition = num == null ? 0 : num.intValue();
        }
        priceAdapter.selectPrice(num == null ? 0 : num.intValue());
    }

    @Override
    public int getItemCount() {
        return this.prices.size();
    }

    // Rows with a header text use view type 1, price rows view type 0.
    @Override
    public int getItemViewType(int i) {
        Price header = (Price) CollectionsKt.getOrNull(this.prices, i);
        return (header == null ? null : header.getHeader()) == null ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A position outside the list binds nothing.
        Price price = (Price) CollectionsKt.getOrNull(this.prices, i);
        if (price != null) {
            if (holder instanceof PriceViewHolder) {
                PriceViewHolder priceViewHolder = (PriceViewHolder) holder;
                bindRadioButton(priceViewHolder.getRadioButton(), price.isSelected(), i);
                priceViewHolder.bindPrice(price);
            } else if (holder instanceof HeaderViewHolder) {
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                String header = price.getHeader();
                if (header == null) {
                    header = "";
                }
                headerViewHolder.bindHeader(header);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Type 1 from getItemViewType inflates the header layout; every other type gets a price
        // row.
        if (i == 1) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.itemPriceHeader, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
            return new HeaderViewHolder(inflate);
        }
        View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.itemPrice, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(...)");
        return new PriceViewHolder(inflate2);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
