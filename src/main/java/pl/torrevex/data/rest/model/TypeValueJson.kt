package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.TypeValue
import u3.c_2

/**
 * Type value serialize model
 */
data class TypeValueJson(
    @field:c_2("type") val type: String? = null,
    @field:c_2("value") val value: String? = null
) {

    /**
     * Parses http client class to domain class
     */
    fun toDomain(): TypeValue = TypeValue(
        type = type ?: "",
        value = value ?: ""
    )
}
