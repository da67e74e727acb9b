/*
 * Gson model of a PTU entry with type, value and rate strings, converted to domain Ptu.
 */
package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.Ptu
import com.google.gson.annotations.SerializedName

data class PtuJson(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("rate")
    val rate: String? = null
) {

    /**
     * Each missing field becomes an empty string, so Ptu gets no nulls.
     */
    fun toDomain(): Ptu = Ptu(
        type = type.orEmpty(),
        value = value.orEmpty(),
        rate = rate.orEmpty()
    )
}
