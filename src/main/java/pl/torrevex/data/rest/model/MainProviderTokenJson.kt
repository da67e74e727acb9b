package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.MainProviderToken
import u3.c_2

data class MainProviderTokenJson(
    @c_2("firebase_token")
    val token: String? = null
) {

    /**
     * Only the token string is taken from MainProviderToken.
     */
    constructor(token: MainProviderToken) : this(
        token = token.token
    )
}
