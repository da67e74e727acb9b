package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.Price
import u3.c_2

data class PricesJson(
    @c_2("prices")
    val prices: List<PriceJson>? = null,
) {

    /**
     * A null list gives an empty list. Entries keep their order.
     */
    fun toDomains(): List<Price> = prices?.map(PriceJson::toDomain).orEmpty()
}
