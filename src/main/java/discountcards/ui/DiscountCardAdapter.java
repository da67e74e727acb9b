/*
 * Shows a list of DiscountCard rows as check boxes and reports each toggle as (card id, checked)
 * through the callback given at construction. Both setters replace their state wholesale and
 * trigger a full rebind. onBindViewHolder detaches the old listener before setting the box's
 * state, so a rebind never fires the callback.
 */
package discountcards.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.binding.CheckBoxBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import pl.torrevex.R;
import pl.torrevex.domain.model.DiscountCard;

/**
 * The discount cards step of the user creator: one check box per card offered for the user's
 * age. Ticking reports (card id, checked); while selection is disabled the boxes do not change.
 */
public final class DiscountCardAdapter extends RecyclerView.Adapter<DiscountCardAdapter.Holder> {
    /**
     * Receives the card id and the new checked state; its Unit result is ignored.
     */
    private final Function2<Integer, Boolean, Unit> onItemClicked;
    private List<DiscountCard> cards = new ArrayList<>();
    private boolean selectionEnabled = true;

    public DiscountCardAdapter(Function2<Integer, Boolean, Unit> onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    public final void setDiscountCards(List<DiscountCard> discountCards) {
        // Copies the list, so later changes to the caller's list do not alter rows until it is set
        // again.
        cards = new ArrayList<>(discountCards);
        notifyDataSetChanged();
    }

    public final void setSelectionEnabled(boolean enabled) {
        selectionEnabled = enabled;
        // A full rebind is needed because setEnabled is applied only while binding.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.check_box, parent, false);
        // Rows use the check_box layout; the holder keeps only its checkBox.
        return new Holder(CheckBoxBinding.bind(row).checkBox);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DiscountCard card = cards.get(position);
        // A recycled box still carries the previous card's listener; without clearing it,
        // setChecked below would report that old card's id.
        holder.box.setOnCheckedChangeListener(null);
        holder.box.setText(card.getName());
        holder.box.setChecked(card.isSelected());
        holder.box.setEnabled(selectionEnabled);
        // The lambda captures this card, so a toggle reports its id. The card's isSelected is not
        // changed here; the box shows the stored state again only once the owner sets a new list.
        holder.box.setOnCheckedChangeListener((button, checked) -> onItemClicked.invoke(card.getId(), checked));
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final CheckBox box;

        Holder(CheckBox box) {
            super(box);
            this.box = box;
        }
    }
}
