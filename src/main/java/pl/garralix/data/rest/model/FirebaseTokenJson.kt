/*
 * Wraps a FirebaseToken's string in a body that Gson writes under the firebase_token key.
 */
package pl.garralix.data.rest.model

import com.google.gson.annotations.SerializedName as c
import pl.melvoza.garralix.model.user.FirebaseToken as v

data class FirebaseTokenJson(
        @c("firebase_token") val firebaseToken : String
)
{
    companion object {

        fun toJson(firebaseToken : v) = FirebaseTokenJson(firebaseToken.firebaseToken)
    }
}
