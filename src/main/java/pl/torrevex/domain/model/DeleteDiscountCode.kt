/*
 * Serializable holder for an optional Payment, null when not given.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class DeleteDiscountCode(val payment: Payment? = null) : Serializable
