package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.Payment
import com.google.gson.annotations.SerializedName

data class PaymentJson(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("paid_at") val paidAt: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("sum") val sum: String? = null,
    @SerializedName("order_ids") val orderIds: List<Long>? = null,
    @SerializedName("payment_decline_reason") val paymentDeclineReason: String? = null,
    @SerializedName("summary_info") val summaryInfo: String? = null,
) {

    /**
     * Nulls go straight through, so code using Payment must handle them itself.
     */
    fun toDomain(): Payment =
        Payment(
            id = id,
            createdAt = createdAt,
            paidAt = paidAt,
            status = status,
            sum = sum,
            orderIds = orderIds,
            paymentDeclineReason = paymentDeclineReason,
            summaryInfo = summaryInfo
        )
}
