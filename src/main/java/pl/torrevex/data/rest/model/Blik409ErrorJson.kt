package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.Blik409Error
import u3.c_2

data class Blik409ErrorJson(
    @field:c_2("status") val status: String? = null,
    @field:c_2("alternative_keys") val blikAliases: List<BlikAliasJson>? = null
) {
    /**
     * A missing alternative_keys list maps to an empty list, never null.
     */
    fun toDomain() = Blik409Error(
        status = status ?: "",
        blikAliases = blikAliases?.map { it.toDomain() } ?: emptyList()
    )
}
