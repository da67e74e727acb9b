package pl.torrevex.data.rest.model

import u3.c_2

/**
 * The refunded amount stays text. Nothing here parses it as a number.
 */
data class RefundResponseJson(
    @c_2("refunded_amount") val refundedAmount: String? = null
)
