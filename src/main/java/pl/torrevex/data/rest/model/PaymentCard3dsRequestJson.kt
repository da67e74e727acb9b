package pl.torrevex.data.rest.model

import u3.c_2

/**
 * Only paymentId is required. operatorId may be null, and saveCard defaults to null.
 */
data class PaymentCard3dsRequestJson(

    @c_2("payment_id")
    val paymentId: String,

    @c_2("payment_operator_id")
    val operatorId: String?,

    @c_2("save_card")
    val saveCard: Boolean? = null
)
