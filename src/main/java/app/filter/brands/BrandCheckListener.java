/*
 * Callback that receives a brand and the new checked state of its checkbox.
 */
package app.filter.brands;

import pl.torrevex.domain.model.Brand;

public interface BrandCheckListener {

    void onBrandChecked(Brand brand, boolean value);
}
