/*
 * Wraps a single non-null code under the JSON key blik_code, with no domain mapping.
 */
package pl.torrevex.data.rest.model

import com.google.gson.annotations.SerializedName

data class BlikCodeJson(
    @field:SerializedName("blik_code") val blikCode: String
)
