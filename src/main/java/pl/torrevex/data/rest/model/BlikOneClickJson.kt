package pl.torrevex.data.rest.model

import u3.c_2

/**
 * alternativeKeyId is non-nullable without a default, so construction always requires it.
 */
data class BlikOneClickJson(
    @field:c_2("alternative_key_id") val alternativeKeyId: Int
)
