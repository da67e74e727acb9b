package pl.torrevex.data.rest.model

import java.util.Calendar

import pl.torrevex.domain.model.Connection

import com.google.gson.annotations.SerializedName

data class ConnectionJson(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("distance")
    val distance: Long? = null,
    @SerializedName("purchasable")
    val purchasable: Boolean? = null,
    @SerializedName("purchasable_errors")
    val purchasableErrors: List<TypeValueJson>? = null,
    @SerializedName("travel_time")
    val travelTime: Long? = null,
    @SerializedName("changes")
    val changes: Int? = null,
    @SerializedName("needs_document")
    val needsDocument: Boolean? = null,
    @SerializedName("brand_ids")
    val brandIds: List<Int>? = null,
    @SerializedName("start_station_id")
    val startStationId: Long? = null,
    @SerializedName("end_station_id")
    val endStationId: Long? = null,
    @SerializedName("departure")
    val departure: Calendar? = null,
    @SerializedName("arrival")
    val arrival: Calendar? = null,
    @SerializedName("bookable")
    val bookable: Boolean? = null,
    @SerializedName("special_event_slug")
    val specialEventSlug: String? = null,
    @SerializedName("trains")
    val trains: List<TrainJson>? = null,
    @SerializedName("is_advanced_travel_options")
    val isAdvancedTravelOptions: Boolean? = null,
    @SerializedName("is_child_birthday_required")
    val isChildBirthdayRequired: Boolean? = null,
    @SerializedName("constriction_info")
    val constrictionInfo: List<String>? = null
) {
    /**
     * A missing departure or arrival becomes the current time from Calendar.getInstance(). Each
     * default is read separately, so an absent time cannot be told apart from a real one.
     */
    fun toDomain() = Connection(
        id ?: 0L,
        distance ?: 0L,
        purchasable ?: false,
        purchasableErrors?.map { it.toDomain() } ?: emptyList(),
        travelTime ?: 0L,
        changes ?: 0,
        needsDocument ?: false,
        brandIds ?: emptyList(),
        startStationId ?: 0L,
        endStationId ?: 0L,
        departure ?: Calendar.getInstance(),
        arrival ?: Calendar.getInstance(),
        bookable ?: false,
        specialEventSlug ?: "",
        trains?.map { it.toDomain() } ?: emptyList(),
        isAdvancedTravelOptions ?: false,
        isChildBirthdayRequired ?: false,
        constrictionInfo ?: emptyList()
    )
}
