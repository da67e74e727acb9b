package pl.torrevex.data.rest.model

import u3.c_2

/**
 * Every field defaults to null, so paging values and orders may each be absent.
 */
data class PaginatedOrdersJson(
        @c_2("current_page")
        val currentPage: Int? = null,
        @c_2("per_page")
        val perPage: Int? = null,
        @c_2("total_results")
        val totalResults: Int? = null,
        @c_2("orders")
        val orders: List<OrderJson>? = null
)
