/*
 * Decodes one price relation from JSON and converts it to a domain PriceCalculator.
 */
package pl.garralix.data.rest.model

import com.google.gson.annotations.SerializedName
import core.domain.base.model.PriceCalculator

data class RelationJson(
    @SerializedName("relation")
    val relation: String? = null,

    @SerializedName("value")
    val value: Int? = null
) {

    /**
     * Missing values fall back to empty text and zero. For example, an object with only value 5
     * yields PriceCalculator("", 5).
     */
    fun toDomain() = PriceCalculator(relation.orEmpty(), value ?: 0)
}
