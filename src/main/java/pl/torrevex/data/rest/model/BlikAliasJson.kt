package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.BlikAlias
import com.google.gson.annotations.SerializedName

data class BlikAliasJson(
    @field:SerializedName("id") val id: Int? = null,
    @field:SerializedName("app_label") val appLabel: String? = null
) {
    /**
     * An absent id becomes 0, and an absent label becomes an empty string.
     */
    fun toDomain() = BlikAlias(
        id = id ?: 0,
        appLabel = appLabel ?: ""
    )
}
