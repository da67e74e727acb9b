/*
 * Describes one serializable train run: numbers, names, brand and attribute ids, start and end
 * station ids, departure and arrival times, stops and travel details.
 */
package pl.torrevex.domain.model

import java.io.Serializable
import java.util.Calendar

/**
 * startStation, endStation, brand and trainAttributes start null and, like stops, can be set after
 * construction; all still count in equals, and trainAttributeIds may hold null entries.
 */
data class Train(val id: Long,
                 val trainNr: String,
                 val trainName: String?,
                 val trainFullName: String,
                 val runDesc: String,
                 val changeTime: Int,
                 val trainId: Long,
                 val brandId: Int,
                 val trainAttributeIds: List<Long?>,
                 val startStationId: Long,
                 val endStationId: Long,
                 val departure: Calendar,
                 val arrival: Calendar,
                 var stops: List<TrainStop>,
                 val direction: String,
                 val travelTime: Int,
                 val fixedCarriageComposition: Boolean,
                 val isOptionGroupsAvailable: Boolean,
                 val trainAttributesDetails: String,
                 var startStation: Station? = null,
                 var endStation: Station? = null,
                 var brand : Brand? = null,
                 var trainAttributes : List<TrainAttribute>? = null) : Serializable
