/*
 * Maps the response's "prices" array to domain Price objects, one per entry, in order.
 */
package pl.garralix.data.rest.model

import com.google.gson.annotations.SerializedName
import core.domain.base.model.Price

data class PricesJson(
    @SerializedName("prices")
    val prices: List<PriceJson>,
) {
    fun toDomains(): List<Price> = prices.map { it.toDomain() }
}
