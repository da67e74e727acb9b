package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.FacebookLoginUser
import u3.c_2

data class FacebookLoginUserJson(
    @c_2("uid")
    val facebookUserId: String? = null,

    @c_2("token")
    val userFacebookToken: String? = null,

    @c_2("client_id")
    val clientId: String? = null
) {
    /**
     * Copies all three fields unchanged, with no checks on nulls or values.
     */
    constructor(facebookLoginUser: FacebookLoginUser) : this(
        facebookUserId = facebookLoginUser.facebookUserId,
        userFacebookToken = facebookLoginUser.userFacebookToken,
        clientId = facebookLoginUser.clientId
    )
}
