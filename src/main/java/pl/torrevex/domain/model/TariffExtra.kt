/*
 * Serializable tariff add-on whose values list and count stay reassignable after creation.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class TariffExtra(
    var values: List<Value>,
    val isPurchasable: Boolean,
    val type: String,
    val info: String,
    var count: Int = 0
) : Serializable
