/*
 * Serializable wrapper around a single discount code string.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class DiscountCodeRequest(val code: String) : Serializable
