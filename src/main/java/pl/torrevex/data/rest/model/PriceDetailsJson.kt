package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.PriceDetails
import com.google.gson.annotations.SerializedName

data class PriceDetailsJson(
    @SerializedName("ticket_price") val ticketPrice: String? = null,
) {

    /**
     * Null or unparsable text such as abc yields 0.0, while 12.50 yields 12.5.
     */
    fun toDomain(): PriceDetails =
        PriceDetails(ticketPrice?.toDoubleOrNull() ?: 0.0)
}
