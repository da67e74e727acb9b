package pl.melvoza.garralix.model

import core.domain.model.entities.SeasonOffer
import org.threeten.bp.r

/**
 * Equality depends on viaStationsIds order, because List equality compares elements position by
 * position.
 */
data class SeasonReservationPricesRequestDomainModel(
        val startStationId: Long,
        val endStationId: Long,
        val viaStationsIds: List<Long>,
        val dateTime: r,
        val carrierId: Int,
        val seasonOffer: SeasonOffer)
