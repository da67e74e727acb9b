/*
 * Maps a JSON content string to CombinedInfo, turning a missing value into an empty string.
 */
package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.CombinedInfo

import com.google.gson.annotations.SerializedName

data class CombinedInfoJson(
    @SerializedName("content")
    val content: String? = null
) {
    fun toDomain() = CombinedInfo(
        content ?: ""
    )
}
