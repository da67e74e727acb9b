package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.Ptu
import u3.c_2

data class PtuJson(
    @c_2("type")
    val type: String? = null,
    @c_2("value")
    val value: String? = null,
    @c_2("rate")
    val rate: String? = null
) {

    /**
     * Missing fields become empty strings. Value and rate stay text and are never parsed here.
     */
    fun toDomain(): Ptu = Ptu(
        type = type.orEmpty(),
        value = value.orEmpty(),
        rate = rate.orEmpty()
    )
}
