/*
 * Converts station search keywords from JSON into ConnectionData, folding each keyword to
 * lowercase ASCII on the way.
 */
package pl.garralix.data.rest.model

import com.google.gson.annotations.SerializedName
import garralix.core.domain.model.ConnectionData
import java.text.Normalizer
import java.util.Locale

data class StationKeywordJson(
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("keyword")
    val keyword: String? = null,
    @SerializedName("station_id")
    val stationId: Long? = null
) {
    companion object {
        @JvmStatic
        fun toDomains(keywords: List<StationKeywordJson>): List<ConnectionData> {
            return keywords.map { it.toDomain() }
        }
    }

    // "ł" has no NFD decomposition, so it is replaced by hand before stripping the marks
    private fun removeAccentsCharsFromString(text: String?) =
        Normalizer.normalize(text?.toLowerCase(Locale.getDefault())?.replace("ł", "l").orEmpty(), Normalizer.Form.NFD)
            .replace("[^\\p{ASCII}]".toRegex(), "")

    /**
     * id and stationId fall back to 0 and a null keyword becomes "". Example: "Łódź" lowercases to
     * "łódź", "ł" becomes "l", and NFD splits "ó" and "ź" into a letter plus a mark that is then
     * dropped, giving "lodz"; characters with no ASCII base are removed entirely.
     */
    fun toDomain() = ConnectionData(
        id = id ?: 0,
        keyword = removeAccentsCharsFromString(keyword),
        stationId = stationId ?: 0
    )
}
