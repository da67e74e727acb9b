/*
 * Gson request body for credential login, holding username, password, grant_type, client_id and
 * payment_id, built from the domain LoginUser.
 */
package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.LoginUser
import com.google.gson.annotations.SerializedName

data class LoginUserJson(
    @SerializedName("username")
    val userName: String? = null,

    @SerializedName("password")
    val password: String? = null,

    @SerializedName("grant_type")
    val grantType: String? = null,

    @SerializedName("client_id")
    val clientId: String? = null,

    @SerializedName("payment_id")
    val paymentId: String? = null
) {
    /**
     * Copies all five domain fields straight across, so a new field must be added both here and in
     * the primary constructor.
     */
    constructor(loginUser: LoginUser) : this(
        userName = loginUser.userName,
        password = loginUser.password,
        grantType = loginUser.grantType,
        clientId = loginUser.clientId,
        paymentId = loginUser.paymentId
    )
}
