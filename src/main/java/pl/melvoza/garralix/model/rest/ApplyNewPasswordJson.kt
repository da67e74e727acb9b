/*
 * Gson request body for setting a new password, with each property mapped to the snake_case JSON
 * key named in its annotation.
 */
package pl.melvoza.garralix.model.rest

import com.google.gson.annotations.SerializedName

class ApplyNewPasswordJson(
    @SerializedName(value = "token")
    val token: String,
    @SerializedName(value = "password")
    val password: String,
    @SerializedName(value = "password_confirmation")
    val passwordConfirmation: String,
    @SerializedName(value = "client_id")
    val clientId: String
)
