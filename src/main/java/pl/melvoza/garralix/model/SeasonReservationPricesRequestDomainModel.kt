/*
 * Groups the inputs for pricing a season reservation: start, end and via station ids, a date-time,
 * a carrier id and a season offer.
 */
package pl.melvoza.garralix.model

import pl.torrevex.domain.model.SeasonOffer
import org.threeten.bp.LocalDateTime as r

/**
 * dateTime is a threeten LocalDateTime, imported under the alias r.
 */
data class SeasonReservationPricesRequestDomainModel(
        val startStationId: Long,
        val endStationId: Long,
        val viaStationsIds: List<Long>,
        val dateTime: r,
        val carrierId: Int,
        val seasonOffer: SeasonOffer)
