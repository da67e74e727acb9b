package pl.torrevex.data.rest.model

import u3.c_2

/**
 * Update payment card serialize model
 */
data class UpdatePaymentCardJson(
    @field:c_2("name") val name: String
)
