package pl.garralix.data.rest.model

import com.google.gson.u.c
import n.b.b.l.w

data class GoogleOuathJson(
        @c("token") val token: String,
        @c("client_id") val clientId: String
) {
    companion object {

        /**
         * Named arguments pin a() to "token" and b() to "client_id".
         */
        fun toJson(googleOauth: w) =
                googleOauth.let {
                    GoogleOuathJson(
                            token = it.a(),
                            clientId = it.b()
                    )
                }
    }
}
