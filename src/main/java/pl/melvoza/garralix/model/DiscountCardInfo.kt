/*
 * Pairs an integer discount card id with its name as plain values.
 */
package pl.melvoza.garralix.model

data class DiscountCardInfo(
    val id: Int,
    val name: String
)
