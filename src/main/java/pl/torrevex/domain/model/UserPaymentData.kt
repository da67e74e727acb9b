/*
 * Bundles a user's payment cards, BLIK aliases, user record and selected card operator into one
 * Serializable value.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class UserPaymentData(
    val paymentCardList: List<PaymentCard>?,
    val blikAliases: List<BlikAlias>,
    val user: User?,
    val selectedCardOperator: SelectedCardOperator
): Serializable
