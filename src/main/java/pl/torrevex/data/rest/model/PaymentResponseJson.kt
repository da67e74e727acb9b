package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.PaymentResponse
import com.google.gson.annotations.SerializedName

data class PaymentResponseJson(
    @SerializedName("order_ids") val orderIds: List<Long>? = null,
    @SerializedName("redirect_url") val redirectUrl: String? = null,
) {

    /**
     * Missing order ids become an empty list, while redirectUrl may stay null.
     */
    fun toDomain(): PaymentResponse =
        PaymentResponse(
            orderIds = orderIds.orEmpty(),
            redirectUrl = redirectUrl
        )
}
