/*
 * Saves a list of DiscountCard into a Bundle inside a DiscountCardList holder, and unwraps the
 * holder when reading the key back.
 */
package pl.melvoza.garralix.model.bundlers

import android.os.Bundle
import icepick.Bundler as a
import pl.torrevex.domain.model.DiscountCard
import core.data.model.entity.DiscountCardList

class DiscountCardsBundler : a<List<DiscountCard>> {
    override fun get(s: String, bundle: Bundle): List<DiscountCard>? {
        // A missing key or a foreign type gives null.
        return (bundle.getSerializable(s) as? DiscountCardList)?.discountCards
    }

    override fun put(s: String, discountCards: List<DiscountCard>?, bundle: Bundle) {
        // The holder is stored even for a null list.
        bundle.putSerializable(s, DiscountCardList(discountCards))
    }
}
