/*
 * Saves a list of Order into a Bundle wrapped in an OrderList, and unwraps it on read.
 */
package pl.melvoza.garralix.model.bundlers

import android.os.Bundle
import icepick.Bundler as a
import pl.torrevex.domain.model.Order
import core.data.model.entity.OrderList

class OrderListBundler : a<List<Order>> {
    override fun get(s: String, bundle: Bundle): List<Order>? {
        // A missing key or a non-OrderList value gives null.
        return (bundle.getSerializable(s) as? OrderList)?.orders
    }

    override fun put(s: String, orders: List<Order>?, bundle: Bundle) {
        // A null list is still wrapped.
        bundle.putSerializable(s, OrderList(orders))

    }
}
