package pl.torrevex.data.rest.model

import com.google.gson.annotations.SerializedName

/**
 * Update payment card serialize model
 */
data class UpdatePaymentCardJson(
    @field:SerializedName("name") val name: String
)
