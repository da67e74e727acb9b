package pl.torrevex.data.rest.model

import u3.c_2

/**
 * Both fields default to null, so a missing key leaves them null.
 */
data class TypeIdJson(
    @field:c_2("type") val type: String? = null,
    @field:c_2("id") val id: Int? = null
)
