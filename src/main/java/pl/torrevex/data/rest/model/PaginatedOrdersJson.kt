/*
 * One page of an order listing: current page, page size, total result count and that page's
 * orders, each of which may be null.
 */
package pl.torrevex.data.rest.model

import com.google.gson.annotations.SerializedName

data class PaginatedOrdersJson(
        @SerializedName("current_page")
        val currentPage: Int? = null,
        @SerializedName("per_page")
        val perPage: Int? = null,
        @SerializedName("total_results")
        val totalResults: Int? = null,
        @SerializedName("orders")
        val orders: List<OrderJson>? = null
)
