package pl.torrevex.data.rest.model

import u3.c_2

/**
 * blikCode is non-nullable with no default, so every instance needs one.
 */
data class BlikCodeJson(
    @field:c_2("blik_code") val blikCode: String
)
