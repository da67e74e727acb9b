package pl.garralix.data.rest.model

import com.google.gson.u.c
import n.b.b.l.v

data class FirebaseTokenJson(
        @c("firebase_token") val firebaseToken : String
)
{
    companion object {

        /**
         * Sends v.a() as the only field, under key "firebase_token".
         */
        fun toJson(firebaseToken : v) = FirebaseTokenJson(firebaseToken.a())
    }
}
