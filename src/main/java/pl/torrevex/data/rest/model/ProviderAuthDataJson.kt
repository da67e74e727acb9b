/*
 * JSON body with a provider token and client id, built straight from domain ProviderAuthData
 * through the secondary constructor.
 */
package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.ProviderAuthData
import com.google.gson.annotations.SerializedName

data class ProviderAuthDataJson(
    @SerializedName("token") val token: String? = null,
    @SerializedName("client_id") val clientId: String? = null
) {

    constructor(authData: ProviderAuthData) : this(authData.token, authData.clientId)
}
