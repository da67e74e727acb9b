/*
 * A serializable passenger with a nullable name, discount ids and optional price details.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class ReservationPassenger(
    val name: String?,

    val discountId: Int,

    val discountCardIds: List<Int>,

    val priceDetails: PriceDetails? = null,

    var discount: Discount? = null
) : Serializable
