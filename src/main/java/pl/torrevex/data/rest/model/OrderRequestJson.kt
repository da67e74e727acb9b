package pl.torrevex.data.rest.model

import u3.c_2

/**
 * orderId defaults to null, so a request can be built without an id.
 */
data class OrderRequestJson(
        @c_2("order_id")
        val orderId: Long? = null
)
