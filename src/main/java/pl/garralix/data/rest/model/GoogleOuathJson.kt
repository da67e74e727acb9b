/*
 * Builds the JSON body for a Google login, copying the token and client id from a GoogleLoginUser
 * into fields Gson names token and client_id.
 */
package pl.garralix.data.rest.model

import com.google.gson.annotations.SerializedName as c
import pl.melvoza.garralix.model.user.GoogleLoginUser as w

data class GoogleOuathJson(
        @c("token") val token: String,
        @c("client_id") val clientId: String
) {
    companion object {

        fun toJson(googleOauth: w) =
                googleOauth.let {
                    GoogleOuathJson(
                            token = it.token,
                            clientId = it.clientId
                    )
                }
    }
}
