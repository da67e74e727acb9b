/*
 * Holds the username, password, grant type, client id and payment id sent for a login, copied from
 * a z value.
 */
package pl.garralix.data.rest.model

import com.google.gson.u.c
import n.b.b.l.z

data class LoginUserJson(
    @c("username") val userName: String,
    @c("password") val password: String,
    @c("grant_type") val grantType: String,
    @c("client_id") val clientId: String,
    @c("payment_id") val paymentId: String
) {
    companion object {

        fun toJson(loginUser: z) =
            loginUser.let {
                // Named arguments tie a() through e() to the fields in declaration order.
                LoginUserJson(
                    userName = it.a(),
                    password = it.b(),
                    grantType = it.c(),
                    clientId = it.d(),
                    paymentId = it.e()
                )
            }
    }
}
