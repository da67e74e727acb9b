/*
 * Gson request body for a Facebook-based login, mapping uid, token and client_id onto nullable
 * fields filled from the domain FacebookLoginUser.
 */
package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.FacebookLoginUser
import com.google.gson.annotations.SerializedName

data class FacebookLoginUserJson(
    @SerializedName("uid")
    val facebookUserId: String? = null,

    @SerializedName("token")
    val userFacebookToken: String? = null,

    @SerializedName("client_id")
    val clientId: String? = null
) {
    /**
     * Copies the three domain fields one to one into their JSON-named counterparts.
     */
    constructor(facebookLoginUser: FacebookLoginUser) : this(
        facebookUserId = facebookLoginUser.facebookUserId,
        userFacebookToken = facebookLoginUser.userFacebookToken,
        clientId = facebookLoginUser.clientId
    )
}
