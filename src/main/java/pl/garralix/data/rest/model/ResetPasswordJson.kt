/*
 * Gson payload pairing an email with a client identifier.
 */
package pl.garralix.data.rest.model

import com.google.gson.annotations.SerializedName

data class ResetPasswordJson(
    @SerializedName("email") val email: String,
    @SerializedName("client_id") val clientId: String
)
