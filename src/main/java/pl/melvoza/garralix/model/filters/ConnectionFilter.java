/*
 * Holds connection filter settings: two nullable Boolean switches and two lists of BrandFilter
 * entries. getBrandIds flattens both lists into the ids of the selected brands. Builder assembles
 * an instance through the setters. ConnectionFiltersBundler stores and restores a filter in a
 * Bundle by wrapping it with Parceler, which relies on the parcel wrapper keeping the same field
 * order on write and read.
 */
package pl.melvoza.garralix.model.filters;

import android.os.Bundle;
import android.os.Parcelable;

import h.a;

import java.util.ArrayList;
import java.util.List;

import app.domain.model.filters.BrandFilter;

import org.parceler.Parcels;

public class ConnectionFilter {

    private Boolean onlyDirect;

    private Boolean onlyPurchasable;

    private List<BrandFilter> visibleBrands;

    private List<BrandFilter> expandableBrands;

    /**
     * Appends the ids of selected entries to brandsIds in list order. A null list adds nothing,
     * and an id is added again each time it appears selected.
     */
    private static void putBrands(List<Integer> brandsIds, List<BrandFilter> brandFilters) {
        if (brandFilters != null) {
            for (BrandFilter filter : brandFilters) {
                if (filter.isSelected()) {
                    brandsIds.add(filter.getBrandId());
                }
            }
        }
    }

    /**
     * Visible brands come before expandable ones. For example, visible [id 3 selected, id 5 not]
     * and expandable [id 7 selected] give [3, 7]. Each call returns a new list, which is empty
     * when nothing is selected or both lists are null.
     */
    public List<Integer> getBrandIds() {
        List<Integer> brandsIds = new ArrayList<>();
        putBrands(brandsIds, getVisibleBrands());
        putBrands(brandsIds, getExpandableBrands());
        return brandsIds;
    }

    public List<BrandFilter> getExpandableBrands() {
        return this.expandableBrands;
    }

    public Boolean getOnlyDirect() {
        return this.onlyDirect;
    }

    public Boolean getOnlyPurchasable() {
        return this.onlyPurchasable;
    }

    public List<BrandFilter> getVisibleBrands() {
        return this.visibleBrands;
    }

    public void setExpandableBrands(List<BrandFilter> expandableBrands) {
        this.expandableBrands = expandableBrands;
    }

    public void setOnlyDirect(Boolean onlyDirect) {
        this.onlyDirect = onlyDirect;
    }

    public void setOnlyPurchasable(Boolean onlyPurchasable) {
        this.onlyPurchasable = onlyPurchasable;
    }

    public void setVisibleBrands(List<BrandFilter> visibleBrands) {
        this.visibleBrands = visibleBrands;
    }

    /**
     * Fields left unset stay null in the built filter. build passes the list references as given,
     * so later changes to those lists show in the filter.
     */
    public static final class Builder {
        private Boolean onlyDirect;
        private Boolean onlyPurchasable;
        private List<BrandFilter> visibleBrands;
        private List<BrandFilter> expandableBrands;

        private Builder() {
        }

        /**
         * Outside ConnectionFilter this is the way to obtain a Builder, since the constructor is
         * private.
         */
        public static Builder aConnectionFilter() {
            return new Builder();
        }

        public ConnectionFilter build() {
            ConnectionFilter connectionFilter = new ConnectionFilter();
            connectionFilter.setOnlyDirect(this.onlyDirect);
            connectionFilter.setOnlyPurchasable(this.onlyPurchasable);
            connectionFilter.setVisibleBrands(this.visibleBrands);
            connectionFilter.setExpandableBrands(this.expandableBrands);
            return connectionFilter;
        }

        public Builder withExpandableBrands(List<BrandFilter> expandableBrands) {
            this.expandableBrands = expandableBrands;
            return this;
        }

        public Builder withOnlyDirect(Boolean onlyDirect) {
            this.onlyDirect = onlyDirect;
            return this;
        }

        public Builder withOnlyPurchasable(Boolean onlyPurchasable) {
            this.onlyPurchasable = onlyPurchasable;
            return this;
        }

        public Builder withVisibleBrands(List<BrandFilter> visibleBrands) {
            this.visibleBrands = visibleBrands;
            return this;
        }
    }

    /**
     * put wraps the filter with Parcels.wrap before storing it, and get unwraps the stored
     * Parcelable back into a ConnectionFilter, so both must be given the same key.
     */
    public static class ConnectionFiltersBundler implements a<ConnectionFilter> {
        @Override
        public ConnectionFilter get(String key, Bundle bundle) {
            Parcelable parcelable = bundle.getParcelable(key);
            return Parcels.unwrap(parcelable);
        }

        @Override
        public void put(String key, ConnectionFilter object, Bundle bundle) {
            bundle.putParcelable(key, Parcels.wrap(object));
        }
    }
}
