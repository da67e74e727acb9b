/*
 * RecyclerView adapter for a list of brands. Each row is inflated from the brand item layout and
 * bound through BrandViewHolder with the one listener shared by all rows.
 */
package app.filter.brands;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.torrevex.domain.model.Brand;

import app.resources3.LayoutIds;

import kotlin.collections.CollectionsKt;

public final class BrandsAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, so getItemCount reads the caller's list size at each call.
     */
    private final List<Brand> brands;

    private final BrandCheckListener listener;

    public BrandsAdapter(final List<Brand> brands, final BrandCheckListener listener) {
        this.brands = brands;
        this.listener = listener;
    }

    public void bindBrand(final BrandViewHolder holder, final int position) {
        // getOrNull yields null for a position outside the list, which bind then ignores instead
        // of throwing.
        holder.bind((Brand) CollectionsKt.getOrNull(brands, position), listener);
    }

    @Override
    public BrandViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View layoutView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.brandItem, parent, false);
        return new BrandViewHolder(layoutView);
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindBrand((BrandViewHolder) holder, position);
    }
}
