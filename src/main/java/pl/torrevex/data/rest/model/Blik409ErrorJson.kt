package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.Blik409Error
import com.google.gson.annotations.SerializedName

data class Blik409ErrorJson(
    @field:SerializedName("status") val status: String? = null,
    @field:SerializedName("alternative_keys") val blikAliases: List<BlikAliasJson>? = null
) {
    /**
     * A missing alternative_keys list maps to an empty list, never null.
     */
    fun toDomain() = Blik409Error(
        status = status ?: "",
        blikAliases = blikAliases?.map { it.toDomain() } ?: emptyList()
    )
}
