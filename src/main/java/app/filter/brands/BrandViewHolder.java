/*
 * Binds one Brand into a checkbox row, showing its brand view and display name. Checkbox changes
 * are reported to a BrandCheckListener, and tapping the footer toggles the checkbox, which reports
 * in the same way.
 */
package app.filter.brands;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.LinearBrandBinding;

import pl.torrevex.domain.model.Brand;

public final class BrandViewHolder extends RecyclerView.ViewHolder {

    private final LinearBrandBinding binding;

    public BrandViewHolder(final View itemView) {
        super(itemView);
        binding = LinearBrandBinding.bind(itemView);
    }

    private static void toggleCheckbox(final BrandViewHolder holder, final View it) {
        holder.binding.checkBox.setChecked(!holder.binding.checkBox.isChecked());
    }

    private static void notifyBrandChecked(final BrandCheckListener listener, final Brand item, final CompoundButton it, final boolean isChecked) {
        if (listener != null) {
            listener.onBrandChecked(item, isChecked);
        }
    }

    public final void bind(final Brand brand, final BrandCheckListener listener) {
        // A null brand leaves the row exactly as it was last bound.
        if (brand != null) {
            // Clearing the listener first stops the setChecked below from reporting the bound
            // state as a user change, including to a listener left by an earlier brand on a
            // recycled row.
            binding.checkBox.setOnCheckedChangeListener(null);
            binding.checkBox.setChecked(brand.isChecked());
            // Toggling fires the change listener installed on the next line, so footer taps and
            // direct checkbox taps report alike.
            binding.footerLayout.setOnClickListener(it -> toggleCheckbox(this, it));
            binding.checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> notifyBrandChecked(listener, brand, compoundButton, isChecked));
            binding.brandView.setupBrand(brand);
            binding.checkBox.setText(brand.getDisplayName());
        }
    }
}
