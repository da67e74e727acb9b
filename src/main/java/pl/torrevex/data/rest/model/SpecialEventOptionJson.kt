/*
 * Gson-mapped option attached to a special event, converted into the domain SpecialEventOption.
 */
package pl.torrevex.data.rest.model

import com.google.gson.annotations.SerializedName
import pl.torrevex.domain.model.SpecialEventOption

data class SpecialEventOptionJson(
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("catchphrase")
        val catchphrase: String? = null,
        @SerializedName("type")
        val type: String? = null
) {
    /**
     * Each null field becomes an empty string, so the domain option never carries null text.
     */
    fun toDomain() = SpecialEventOption(
            description = description ?: "",
            catchphrase = catchphrase ?: "",
            type = type ?: ""
    )
}
