package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.SpecialEventConnection
import u3.c_2

data class SpecialEventConnectionJson(
    @c_2("arrival")
    val arrival: String? = null,
    @c_2("departure")
    val departure: String? = null,
    @c_2("fully_booked")
    val fullyBooked: Boolean? = null,
    @c_2("id")
    val id: Long? = null,
    @c_2("name")
    val name: String? = null,
    @c_2("start_date")
    val startDate: String? = null,
    @c_2("start_station")
    val startStation: String? = null,
    @c_2("end_station")
    val endStation: String? = null,
    @c_2("train_id")
    val trainId: Long? = null,
    @c_2("travel_time")
    val travelTime: String? = null
) {
    /**
     * A missing fully_booked counts as false, not booked. Missing id and trainId become -1, and
     * missing strings become empty, so the domain object never holds null.
     */
    fun toDomain() = SpecialEventConnection(
        arrival ?: "",
        departure ?: "",
        fullyBooked == true,
        id ?: -1L,
        name ?: "",
        startDate ?: "",
        startStation ?: "",
        endStation ?: "",
        trainId ?: -1L,
        travelTime ?: ""
    )
}
