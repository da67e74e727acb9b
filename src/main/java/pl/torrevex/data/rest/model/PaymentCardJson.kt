package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.PaymentCard
import u3.c_2

data class PaymentCardJson(

    @c_2("id")
    val id: Int? = null,

    @c_2("name")
    val name: String? = null,

    @c_2("token")
    val token: String? = null,

    @c_2("mask")
    val cardNumberMask: String? = null,

    @c_2("expires")
    val expires: String? = null,

    @c_2("card_type")
    val cardType: String? = null,

    @c_2("is_active")
    val isActive: Boolean? = null
) {

    /**
     * Missing text fields become empty strings and a null isActive becomes false. A null id is
     * passed through unchanged.
     */
    fun toDomain(): PaymentCard {
        return PaymentCard(
            id,
            name ?: "",
            token ?: "",
            cardNumberMask ?: "",
            expires ?: "",
            cardType ?: "",
            isActive == true
        )
    }
}
