package pl.garralix.data.rest.model

import com.google.gson.annotations.SerializedName
import garralix.core.domain.model.Tos

data class TosJson(
        @SerializedName("name") val name: String? = null,
        @SerializedName("url") val url: String? = null
) {
    /**
     * Missing name or url become empty strings, never null.
     */
    fun toDomain() = Tos(
            name = name.orEmpty(),
            url = url.orEmpty()
    )
}
