/*
 * Wraps one token sent under the JSON key firebase_token, built from the domain MainProviderToken.
 */
package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.MainProviderToken
import com.google.gson.annotations.SerializedName

data class MainProviderTokenJson(
    @SerializedName("firebase_token")
    val token: String? = null
) {

    constructor(token: MainProviderToken) : this(
        token = token.token
    )
}
