/*
 * Groups the selected card operator, saved cards and BLIK aliases with a mutable amount to pay;
 * @JvmOverloads lets Java callers omit amountToPay, which then defaults to 0.0.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class PaymentMethodsAdditionalData @JvmOverloads constructor(
    val selectedCardOperator: SelectedCardOperator,
    val paymentCards: List<PaymentCard>,
    val blikAliases: List<BlikAlias>,
    var amountToPay: Double = 0.0
) : Serializable
