/*
 * Saves a list of OrderWithTickets into a Bundle by wrapping it in an OrderListHolder, and reads
 * the orders back out of the holder.
 */
package pl.melvoza.garralix.model.bundlers

import android.os.Bundle
import icepick.Bundler as a
import pl.torrevex.domain.model.OrderWithTickets
import core.data.model.entity.OrderListHolder

class OrderWithTicketsListBundler : a<List<OrderWithTickets>> {
    override fun get(s: String, bundle: Bundle): List<OrderWithTickets>? {
        // Null when the key is missing or holds another type.
        return (bundle.getSerializable(s) as? OrderListHolder)?.orders
    }

    override fun put(s: String, orders: List<OrderWithTickets>?, bundle: Bundle) {
        // The holder is written even when the list is null.
        bundle.putSerializable(s, OrderListHolder(orders))
    }
}
