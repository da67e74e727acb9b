/*
 * Holds a saved payment card as Gson parses it, with every field nullable because any key may be
 * missing, and converts it to the domain PaymentCard.
 */
package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.PaymentCard
import com.google.gson.annotations.SerializedName

data class PaymentCardJson(

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("token")
    val token: String? = null,

    @SerializedName("mask")
    val cardNumberMask: String? = null,

    @SerializedName("expires")
    val expires: String? = null,

    @SerializedName("card_type")
    val cardType: String? = null,

    @SerializedName("is_active")
    val isActive: Boolean? = null
) {

    /**
     * Each missing text field becomes an empty string and a missing isActive becomes false, while
     * id is passed on as it is, null included.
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
