package app.discounts.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.binding.CheckedItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import pl.torrevex.R;
import pl.torrevex.domain.model.Discount;

/**
 * The discount list of the user creator's discount search: one checkable row per discount (name
 * and percentage), the selected one checked. A tap reports the discount id.
 */
public final class DiscountListAdapter extends RecyclerView.Adapter<DiscountListAdapter.Holder> {
    private final Function1<Integer, Unit> onItemClicked;
    private List<Discount> allItems = new ArrayList<>();
    private List<Discount> items = new ArrayList<>();

    public DiscountListAdapter(Function1<Integer, Unit> onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    /** Shows the given discounts; unless filtered, they also become the full list. */
    public final void setItems(List<Discount> discounts, boolean filtered) {
        if (!filtered) {
            allItems = new ArrayList<>(discounts);
        }
        items = new ArrayList<>(discounts);
        notifyDataSetChanged();
    }

    /** Kotlin default-argument form of setItems (mask bit 2: filtered = false). */
    public static void setItems$default(DiscountListAdapter adapter, List<Discount> discounts, boolean filtered, int mask, Object marker) {
        adapter.setItems(discounts, (mask & 2) != 0 ? false : filtered);
    }

    /** Shows a search result without forgetting the full list. */
    public final void setFilteredItems(List<Discount> discounts) {
        setItems(discounts, true);
    }

    public final List<Discount> getAllItems() {
        return allItems;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.checked_item, parent, false);
        return new Holder(CheckedItemBinding.bind(row).checkedText);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Discount discount = items.get(position);
        holder.row.setText(discount.getName() + " " + discount.getFormattedDiscountValue() + "%");
        holder.row.setChecked(discount.isSelected());
        holder.row.setOnClickListener(view -> onItemClicked.invoke(discount.getId()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final CheckedTextView row;

        Holder(CheckedTextView row) {
            super(row);
            this.row = row;
        }
    }
}
