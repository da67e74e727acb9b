/*
 * Turns the extras array into domain TariffExtra items, and returns an empty list when the extras
 * key is missing or null.
 */
package pl.torrevex.data.rest.model

import com.google.gson.annotations.SerializedName
import pl.torrevex.domain.model.TariffExtra

data class ExtrasResponseJson(
    @SerializedName("extras") val extraList: List<TariffExtraJson>? = null,
) {
    fun toExtraList(): List<TariffExtra> {
        return extraList?.map { it.toDomain() } ?: emptyList()
    }
}
