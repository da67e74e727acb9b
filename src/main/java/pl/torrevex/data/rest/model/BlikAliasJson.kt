package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.BlikAlias
import u3.c_2

data class BlikAliasJson(
    @field:c_2("id") val id: Int? = null,
    @field:c_2("app_label") val appLabel: String? = null
) {
    /**
     * An absent id becomes 0, and an absent label becomes an empty string.
     */
    fun toDomain() = BlikAlias(
        id = id ?: 0,
        appLabel = appLabel ?: ""
    )
}
