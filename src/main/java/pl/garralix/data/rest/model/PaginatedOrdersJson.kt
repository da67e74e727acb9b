/*
 * Gson maps one page of a paginated orders response: the page number, page size, total count and
 * that page's orders.
 */
package pl.garralix.data.rest.model

import com.google.gson.annotations.SerializedName

data class PaginatedOrdersJson(
    @SerializedName("current_page")
    val currentPage: Int,
    @SerializedName("per_page")
    val perPage: Int,
    @SerializedName("total_results")
    val totalResults: Int,
    @SerializedName("orders")
    val orders: List<OrderJson>
)
