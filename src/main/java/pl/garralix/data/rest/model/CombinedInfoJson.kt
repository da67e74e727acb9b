/*
 * Wraps the JSON content string in a domain CombinedInfo, turning a missing content key into an
 * empty string.
 */
package pl.garralix.data.rest.model

import com.google.gson.annotations.SerializedName
import core.domain.shared.model.CombinedInfo

data class CombinedInfoJson(
    @SerializedName(value = "content")
    val content: String? = null
) {
    fun toDomain(): CombinedInfo =
        CombinedInfo(
            content = content ?: ""
        )

}
