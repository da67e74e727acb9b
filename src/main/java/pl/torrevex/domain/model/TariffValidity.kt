/*
 * Serializable record pairing a tariff's id and name with its Calendar validity range.
 */
package pl.torrevex.domain.model

import java.io.Serializable
import java.util.Calendar

data class TariffValidity(
    val tariffId: Int,
    val tariffName: String,
    val validFrom: Calendar,
    val validTo: Calendar
) : Serializable
