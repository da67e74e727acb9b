package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.ProviderAuthData
import u3.c_2

data class ProviderAuthDataJson(
    @c_2("token") val token: String? = null,
    @c_2("client_id") val clientId: String? = null
) {

    /**
     * Builds this from domain auth data, taking token and clientId in that order.
     */
    constructor(authData: ProviderAuthData) : this(authData.token, authData.clientId)
}
