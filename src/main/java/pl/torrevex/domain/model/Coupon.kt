/*
 * Holds coupon details: nullable sum, code and percentage strings, plus terms.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class Coupon(
  val sum: String?,
  val code: String?,
  val percentage: String?,
  val isAffiliate: Boolean,
  val tos: List<Tos>
) : Serializable
