/*
 * Request body that names one order by its id under order_id.
 */
package pl.torrevex.data.rest.model

import com.google.gson.annotations.SerializedName

data class OrderRequestJson(
        @SerializedName("order_id")
        val orderId: Long? = null
)
