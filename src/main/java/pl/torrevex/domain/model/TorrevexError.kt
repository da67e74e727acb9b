/*
 * Gson fills status and message from the JSON keys of the same names; both default to null.
 */
package pl.torrevex.domain.model

import com.google.gson.annotations.SerializedName

data class TorrevexError(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("message")
    var message: String? = null
)
