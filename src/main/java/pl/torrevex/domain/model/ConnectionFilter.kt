/*
 * Holds the connection filter's direct-only and purchasable-only flags and its two brand lists.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class ConnectionFilter(
        var onlyDirect: Boolean = false,
        var onlyPurchasable: Boolean = false,
        var visibleBrands: List<Brand> = emptyList(),
        var expandableBrands: List<Brand> = emptyList()
) : Serializable {
    /**
     * Visible ids come first, then expandable ones, and any duplicates are kept.
     */
    val checkedBrandIds: List<Int>
        get() = (this.visibleBrands.filter { it.isChecked }.map { it.id } +
                this.expandableBrands.filter { it.isChecked }.map { it.id })
}
