package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.LoginUser
import u3.c_2

data class LoginUserJson(
    @c_2("username")
    val userName: String? = null,

    @c_2("password")
    val password: String? = null,

    @c_2("grant_type")
    val grantType: String? = null,

    @c_2("client_id")
    val clientId: String? = null,

    @c_2("payment_id")
    val paymentId: String? = null
) {
    /**
     * Copies all five fields unchanged, including the password, with no checks on nulls or values.
     */
    constructor(loginUser: LoginUser) : this(
        userName = loginUser.userName,
        password = loginUser.password,
        grantType = loginUser.grantType,
        clientId = loginUser.clientId,
        paymentId = loginUser.paymentId
    )
}
