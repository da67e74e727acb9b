/*
 * Gson model of a Facebook login that adds a numeric id under "id" to uid, token and client id. In
 * toJson, LoginProvider.FACEBOOK.check() is called before facebookUser.validate().
 */
package pl.garralix.data.rest.model

import app.domain.base.model.FacebookUser
import app.domain.base.model.LoginProvider
import com.google.gson.annotations.SerializedName

data class FacebookUserWithProviderIdJson(
    @SerializedName("id")
    val id: Long,
    @SerializedName("uid")
    val uid: String,
    @SerializedName("token")
    val userFacebookToken: String,
    @SerializedName("client_id")
    val clientId: String
) {
    companion object {
        fun toJson(facebookUser: FacebookUser): FacebookUserWithProviderIdJson {
            LoginProvider.FACEBOOK.check()
            facebookUser.validate()
            throw NullPointerException()
        }
    }
}
