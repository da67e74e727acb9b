/*
 * Saves an Order into a Bundle under key s as a Serializable and casts it back on read.
 */
package pl.melvoza.garralix.model.bundlers

import android.os.Bundle
import icepick.Bundler as a
import pl.torrevex.domain.model.Order

class OrderBundler : a<Order> {
    override fun get(s: String, bundle: Bundle): Order? {
        // Gives null on a missing key or a type mismatch.
        return bundle.getSerializable(s) as? Order
    }

    override fun put(s: String, order: Order?, bundle: Bundle) {
        bundle.putSerializable(s, order)
    }
}
