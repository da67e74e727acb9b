package pl.garralix.data.rest.model

import app.domain.base.model.Discount
import com.google.gson.annotations.SerializedName

data class DiscountJson(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("passenger_percentage") val passengerPercentage: String? = null,
    @SerializedName("display_passenger_percentage") val displayPassengerPercentage: String? = null,
    @SerializedName("flyer_second_class_percentage") val flyerSecondClassPercentage: Int? = null,
    @SerializedName("flyer_first_class_percentage") val flyerFirstClassPercentage: Int? = null,
    @SerializedName("express_second_class_percentage") val expressSecondClassPercentage: Int? = null,
    @SerializedName("express_first_class_percentage") val expressFirstClassPercentage: Int? = null,
    @SerializedName("dependent_on_ids") val dependentOnIds: List<Long>? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("season_passenger_percentage") val seasonPassengerPercentage: Int? = null,
    @SerializedName("displayable") val displayable: Boolean? = null,
    @SerializedName("is_company") val company: Boolean? = null,
    @SerializedName("rank") val rank: Int? = null
) {

    companion object {
        @JvmStatic
        fun toDomains(discounts: List<DiscountJson>): List<Discount> {
            return discounts.map { it.toDomain() }
        }
    }

    fun toDomain(): Discount {
        // Nulls become 0 for Int fields, "" for String fields (the two passenger percentages are
        // strings, so they get "" rather than 0) and an empty list for dependentOnIds. The
        // Booleans use == true, so null reads as false. For example, {"id":5} maps to id 5, name
        // "", rank 0, displayable false and company false.
        return Discount(
            id = id ?: 0,
            name = name.orEmpty(),
            passengerPercentage = passengerPercentage.orEmpty(),
            displayPassengerPercentage = displayPassengerPercentage.orEmpty(),
            flyerSecondClassPercentage = flyerSecondClassPercentage ?: 0,
            flyerFirstClassPercentage = flyerFirstClassPercentage ?: 0,
            expressSecondClassPercentage = expressSecondClassPercentage ?: 0,
            expressFirstClassPercentage = expressFirstClassPercentage ?: 0,
            dependentOnIds = dependentOnIds ?: emptyList(),
            seasonPassengerPercentage = seasonPassengerPercentage ?: 0,
            displayable = displayable == true,
            company = company == true,
            rank = rank ?: 0
        )
    }

}
