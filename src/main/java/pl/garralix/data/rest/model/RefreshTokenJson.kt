/*
 * Request body for a refresh-token grant, carrying the domain RefreshToken's values under
 * snake_case JSON keys.
 */
package pl.garralix.data.rest.model

import com.google.gson.annotations.SerializedName
import core.domain.base.model.RefreshToken

data class RefreshTokenJson(
    @SerializedName("refresh_token")
    val refreshToken: String? = null,

    @SerializedName("grant_type")
    val grantType: String? = null,

    @SerializedName("client_id")
    val clientId: String? = null
) {

    companion object {

        /**
         * Arguments are passed by position, so they must stay in the refreshToken, grantType,
         * clientId order.
         */
        fun toJson(refreshToken: RefreshToken) =
            RefreshTokenJson(refreshToken.refreshToken, refreshToken.grantType, refreshToken.clientId)

    }

}
