package pl.garralix.data.rest.model

import com.google.gson.annotations.SerializedName
import core.domain.model.entity.Connection
import org.threeten.bp.ZonedDateTime

/**
 * Property names follow Kotlin style, while the SerializedName annotations keep the snake_case
 * JSON keys for both reading and writing.
 */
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
    val departure: ZonedDateTime? = null,
    @SerializedName("arrival")
    val arrival: ZonedDateTime? = null,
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
     * Replaces each null with a default so the domain object never sees a null. Numbers become 0,
     * flags become false, and lists and the slug become empty. A missing departure or arrival
     * becomes the current time. These are two separate now() calls, so the arrival can fall a
     * moment after the departure. For example, JSON holding only "id": 5 gives id 5, distance 0,
     * purchasable false and no trains.
     */
    fun toDomain(): Connection {
        return Connection(
            id = id ?: 0,
            distance = distance ?: 0,
            purchasable = purchasable ?: false,
            purchasableErrors = purchasableErrors?.map { it.toDomain() } ?: emptyList(),
            travelTime = travelTime ?: 0,
            changes = changes ?: 0,
            needsDocument = needsDocument ?: false,
            brandIds = brandIds ?: emptyList(),
            startStationId = startStationId ?: 0,
            endStationId = endStationId ?: 0,
            departure = departure ?: ZonedDateTime.now(),
            arrival = arrival ?: ZonedDateTime.now(),
            bookable = bookable ?: false,
            specialEventSlug = specialEventSlug ?: "",
            trains = trains?.map { it.toDomain() } ?: emptyList(),
            isAdvancedTravelOptions = isAdvancedTravelOptions ?: false,
            isChildBirthdayRequired = isChildBirthdayRequired ?: false,
            constrictionInfo = constrictionInfo ?: emptyList()
        )
    }


    companion object {
        @JvmStatic
        fun fromDomain(connection: Connection): ConnectionJson {
            // Maps each field one to one. Only purchasableErrors and trains need per-element
            // conversion, and each of those lists keeps its order and size.
            return ConnectionJson(
                id = connection.id,
                distance = connection.distance,
                purchasable = connection.purchasable,
                purchasableErrors = connection.purchasableErrors.map { TypeValueJson.fromDomain(it) },
                travelTime = connection.travelTime,
                changes = connection.changes,
                needsDocument = connection.needsDocument,
                brandIds = connection.brandIds,
                startStationId = connection.startStationId,
                endStationId = connection.endStationId,
                departure = connection.departure,
                arrival = connection.arrival,
                bookable = connection.bookable,
                specialEventSlug = connection.specialEventSlug,
                trains = connection.trains.map { TrainJson.fromDomain(it) },
                isAdvancedTravelOptions = connection.isAdvancedTravelOptions,
                isChildBirthdayRequired = connection.isChildBirthdayRequired,
                constrictionInfo = connection.constrictionInfo
            )
        }
    }
}
