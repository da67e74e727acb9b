package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.RegisterP24PaymentCard
import u3.c_2

data class RegisterP24PaymentCardJson(
    @c_2("orderId")
    val orderId: Long? = null,
    @c_2("redirectUrl")
    val redirectUrl: String? = null
) {
    /**
     * A missing orderId becomes -1 and a missing redirectUrl becomes an empty string.
     */
    fun toDomain(): RegisterP24PaymentCard {
        return RegisterP24PaymentCard(
            orderId = orderId ?: -1,
            redirectUrl = redirectUrl.orEmpty()
        )
    }
}
