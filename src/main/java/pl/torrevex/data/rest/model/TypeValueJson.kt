package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.TypeValue
import com.google.gson.annotations.SerializedName

/**
 * Type value serialize model
 */
data class TypeValueJson(
    @field:SerializedName("type") val type: String? = null,
    @field:SerializedName("value") val value: String? = null
) {

    /**
     * Parses http client class to domain class
     */
    fun toDomain(): TypeValue = TypeValue(
        type = type ?: "",
        value = value ?: ""
    )
}
