package pl.torrevex.domain.model

import u3.c_2

/**
 * Both fields are mutable and default to null, so an empty instance can still be created.
 */
data class TorrevexError(
    @c_2("status")
    var status: String? = null,
    @c_2("message")
    var message: String? = null
)
