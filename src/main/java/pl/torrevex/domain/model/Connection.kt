/*
 * Connection describes one travel connection between two stations: times, trains, brand ids and
 * purchase flags. It is Serializable, so it can travel as a single object. Stations, prices and
 * the loading and price-unavailable flags are mutable and start null or false, so they can be set
 * after construction.
 */
package pl.torrevex.domain.model

import java.io.Serializable
import java.util.Calendar

data class Connection(
        val id: Long,
        val distance: Long,
        val purchasable: Boolean,
        val purchasableErrors: List<TypeValue>,
        val travelTime: Long,
        val changes: Int,
        val needsDocument: Boolean,
        val brandIds: List<Int>,
        val startStationId: Long,
        val endStationId: Long,
        val departure: Calendar,
        val arrival: Calendar,
        val bookable: Boolean,
        val specialEventSlug: String?,
        var trains: List<Train>,
        val isAdvancedTravelOptions: Boolean,
        val isChildBirthdayRequired: Boolean,
        val constrictionInfo: List<String>,
        var priceNotAvailable: Boolean = false,
        var startStation: Station? = null,
        var endStation: Station? = null,
        var prices: List<Price>? = null,
        var isLoadingPrice: Boolean = false
) : Serializable {

        /**
         * Joins the constrictionInfo lines with newlines and adds none at the end, so ["a", "b"]
         * gives "a\nb" and an empty list gives an empty string.
         */
        fun provideConstrictionInfoText(): String {
                return StringBuilder().apply {
                        constrictionInfo.forEachIndexed { index, item ->
                                append(item)
                                // The last item gets no separator.
                                if (index != constrictionInfo.size - 1)
                                        append("\n")
                        }
                }.toString()
        }

}
