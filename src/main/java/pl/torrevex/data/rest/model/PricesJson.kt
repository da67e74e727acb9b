/*
 * Holds the JSON prices array and maps it to domain Price values.
 */
package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.Price
import com.google.gson.annotations.SerializedName

data class PricesJson(
    @SerializedName("prices")
    val prices: List<PriceJson>? = null,
) {

    /**
     * A missing array yields an empty list.
     */
    fun toDomains(): List<Price> = prices?.map(PriceJson::toDomain).orEmpty()
}
