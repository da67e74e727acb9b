/*
 * Holds a discount's integer id, name and value, the value kept as text.
 */
package pl.melvoza.garralix.model

data class DiscountInfo(
    val id: Int,
    val name: String,
    val value: String
)
