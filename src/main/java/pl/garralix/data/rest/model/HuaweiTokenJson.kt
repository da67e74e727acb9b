/*
 * Wraps the string from a() of a y value, serialised under the firebase_token key.
 */
package pl.garralix.data.rest.model

import com.google.gson.u.c
import n.b.b.l.y

class HuaweiTokenJson(
    @c("firebase_token") val huaweiToken: String
) {
    companion object {

        fun toJson(huaweiToken: y) =
            HuaweiTokenJson(
                huaweiToken.a()
            )
    }
}
