/*
 * Saves a list of Price into a Bundle wrapped in a PriceList, and reads the prices back from that
 * holder.
 */
package pl.melvoza.garralix.model.bundlers

import android.os.Bundle
import icepick.Bundler as a
import pl.torrevex.domain.model.Price
import core.data.model.entity.PriceList

class PriceListBundler : a<List<Price>> {
    override fun get(s: String, bundle: Bundle): List<Price>? {
        // A missing key or a foreign type gives null.
        return (bundle.getSerializable(s) as? PriceList)?.prices
    }

    override fun put(s: String, prices: List<Price>?, bundle: Bundle) {
        // A null list is still wrapped.
        bundle.putSerializable(s, PriceList(prices))

    }
}
