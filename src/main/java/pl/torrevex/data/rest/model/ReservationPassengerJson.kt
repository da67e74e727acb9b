package pl.torrevex.data.rest.model

import com.google.gson.annotations.SerializedName
import pl.torrevex.domain.model.ReservationPassenger

data class ReservationPassengerJson(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("discount_id")
    val discountId: Int? = null,
    @SerializedName("discount_card_ids")
    val discountCardIds: List<Int>? = null,
    @SerializedName("price_details")
    val priceDetails: PriceDetailsJson? = null
) {
    /**
     * The name passes through even when null. A missing discountId becomes 0 and missing card IDs
     * become an empty list, while missing price details stay null.
     */
    fun toDomain(): ReservationPassenger {
        return ReservationPassenger(
            name = name,
            discountId = discountId ?: 0,
            discountCardIds = discountCardIds ?: listOf(),
            priceDetails = priceDetails?.toDomain()
        )
    }
}
