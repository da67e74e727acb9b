package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.ValidityLimit
import com.google.gson.annotations.SerializedName

data class ValidityLimitJson(
    @field:SerializedName("content") val content: String? = null
) {
    /**
     * A null content becomes "".
     */
    fun toDomain(): ValidityLimit = ValidityLimit(
        content = content ?: ""
    )
}
