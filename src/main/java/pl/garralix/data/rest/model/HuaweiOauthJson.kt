/*
 * Carries the token, email and client id for a Huawei sign-in request body.
 */
package pl.garralix.data.rest.model

import com.google.gson.u.c
import n.b.b.l.x

class HuaweiOauthJson(
        @c("token") val token: String,
        @c("email") val email: String,
        @c("client_id") val clientId: String
) {
    companion object {

        @JvmStatic
        fun toJson(huaweiOauth: x) =
                huaweiOauth.let {
                    // Filled by position: a(), b() and c() become token, email and client id.
                    HuaweiOauthJson(
                            it.a(),
                            it.b(),
                            it.c()
                    )
                }
    }
}
