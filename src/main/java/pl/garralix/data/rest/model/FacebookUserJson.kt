/*
 * Gson model of a Facebook login with uid, token and client id; the companion's toJson first calls
 * validate on the domain user.
 */
package pl.garralix.data.rest.model

import app.domain.base.model.FacebookUser
import com.google.gson.annotations.SerializedName

data class FacebookUserJson(
    @SerializedName("uid")
    val uid: String,
    @SerializedName("token")
    val userFacebookToken: String,
    @SerializedName("client_id")
    val clientId: String
) {
    companion object {
        fun toJson(facebookUser: FacebookUser): FacebookUserJson {
            facebookUser.validate()
            throw NullPointerException()
        }
    }

}
