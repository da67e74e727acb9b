/*
 * Carries parsed terms-of-service details and maps them to the domain model only when both parts
 * are usable.
 */
package pl.torrevex.data.rest.model

import com.google.gson.annotations.SerializedName
import pl.torrevex.domain.model.Tos

data class TosJson(

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("url")
    val url: String? = null
) {
    fun toDomain(): Tos? {
        // Gives null when either field is null, empty or whitespace only, so callers must handle a
        // missing Tos.
        return if (name.isNullOrBlank() || url.isNullOrBlank()) {
            null
        } else {
            Tos(name, url)
        }
    }
}
