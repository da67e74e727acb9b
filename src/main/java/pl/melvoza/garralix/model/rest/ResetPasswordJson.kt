/*
 * Gson maps these two string fields to and from JSON keys email and client_id.
 */
package pl.melvoza.garralix.model.rest

import com.google.gson.annotations.SerializedName

data class ResetPasswordJson (
    @SerializedName("email")
    val email: String,

    @SerializedName("client_id")
    val clientId: String
)
