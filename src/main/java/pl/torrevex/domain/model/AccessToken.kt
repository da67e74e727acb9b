/*
 * Token data with a relative lifetime; toApiTokens turns it into ApiTokens whose expiry is an
 * absolute millisecond timestamp.
 */
package pl.torrevex.domain.model

import java.io.Serializable
import java.util.Calendar

data class AccessToken(val accessToken: String,
                       val tokenType: String,
                       val expiresIn: Long,
                       val refreshToken: String,
                       val createdAt: String
) : Serializable {
    fun toApiTokens(): ApiTokens{
        // expiresIn is treated as seconds, so 3600 gives the current time plus 3,600,000 ms.
        return ApiTokens(accessToken, refreshToken, Calendar.getInstance().timeInMillis + expiresIn * 1000)
    }
}
