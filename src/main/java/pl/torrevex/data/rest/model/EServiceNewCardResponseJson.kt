/*
 * Checks an eService new-card response and returns its card token, throwing when the check fails.
 */
package pl.torrevex.data.rest.model

import com.google.gson.annotations.SerializedName

data class EServiceNewCardResponseJson(
    @SerializedName("result") val result: String? = null,
    @SerializedName("cardToken") val cardToken: String? = null,
) {
    fun toDomain(): String {
        if (cardToken.isNullOrBlank()) {
            throw Exception("eService null or blank cardToken")
        }
        // This check runs after the token check, so a blank token fails first even when result is
        // success.
        if (result != "success") {
            throw Exception("eService new card request failure")
        }
        return cardToken
    }
}
