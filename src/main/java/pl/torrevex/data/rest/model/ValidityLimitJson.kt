package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.ValidityLimit
import u3.c_2

data class ValidityLimitJson(
    @field:c_2("content") val content: String? = null
) {
    /**
     * A null content becomes "".
     */
    fun toDomain(): ValidityLimit = ValidityLimit(
        content = content ?: ""
    )
}
