package pl.torrevex.data.rest.model

import com.google.gson.annotations.SerializedName
import pl.torrevex.domain.model.Discount

/**
 * The two passenger percentages arrive as strings, but the flyer, express and season percentages
 * arrive as integers. The key is_company fills company, and discount_short_name fills shortName.
 */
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
    @SerializedName("rank") val rank: Int? = null,
    @SerializedName("discount_short_name") val shortName: String? = null,
) {
    /**
     * Nulls become 0, an empty string or an empty list. The two flags are true only when the JSON
     * value is exactly true, so a missing displayable reads as false.
     */
    fun toDomain() = Discount(
        id = id ?: 0,
        name = name ?: "",
        passengerPercentage = passengerPercentage ?: "",
        displayPassengerPercentage = displayPassengerPercentage ?: "",
        flyerSecondClassPercentage = flyerSecondClassPercentage ?: 0,
        flyerFirstClassPercentage = flyerFirstClassPercentage ?: 0,
        expressSecondClassPercentage = expressSecondClassPercentage ?: 0,
        expressFirstClassPercentage = expressFirstClassPercentage ?: 0,
        dependentOnIds = dependentOnIds ?: emptyList(),
        seasonPassengerPercentage = seasonPassengerPercentage ?: 0,
        isDisplayable = displayable == true,
        isCompany = company == true,
        rank = rank ?: 0,
        shortName = shortName ?: "",
    )
}
