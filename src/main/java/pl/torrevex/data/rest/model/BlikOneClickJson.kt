/*
 * Wraps a single non-null alternative key id under the JSON key alternative_key_id.
 */
package pl.torrevex.data.rest.model

import com.google.gson.annotations.SerializedName

data class BlikOneClickJson(
    @field:SerializedName("alternative_key_id") val alternativeKeyId: Int
)
