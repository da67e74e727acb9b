/*
 * Gson model of the P24 card registration response, converted to domain RegisterP24PaymentCard.
 */
package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.RegisterP24PaymentCard
import com.google.gson.annotations.SerializedName

data class RegisterP24PaymentCardJson(
    @SerializedName("orderId")
    val orderId: Long? = null,
    @SerializedName("redirectUrl")
    val redirectUrl: String? = null
) {
    /**
     * A missing orderId becomes -1 and a missing redirectUrl an empty string.
     */
    fun toDomain(): RegisterP24PaymentCard {
        return RegisterP24PaymentCard(
            orderId = orderId ?: -1,
            redirectUrl = redirectUrl.orEmpty()
        )
    }
}
