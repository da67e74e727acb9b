/*
 * Serializable bundle of discount cards together with a user flag.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class DiscountCardsDto(val isUser: Boolean, val discountCards: List<DiscountCard>) : Serializable
