package pl.garralix.data.rest.model

import com.google.gson.annotations.SerializedName
import core.domain.shared.model.CarriageType

data class CarriageTypeJson(
    @SerializedName(value = "id")
    val id: Long? = null,

    @SerializedName(value = "key")
    val key: String? = null,

    @SerializedName(value = "seats")
    val seats: List<SeatJson>? = null
) {
    /**
     * A missing id gives 0L and a missing key gives an empty string. A missing seats array gives
     * an empty list rather than null.
     */
    fun toDomain(): CarriageType {
        return CarriageType(
            id = id ?: 0L,
            key = key ?: "",
            seats = seats?.map { it.toDomain() } ?: emptyList()
        )
    }

    companion object {
        @JvmStatic
        fun toDomains(carriageTypes: List<CarriageTypeJson>): List<CarriageType> {
            return carriageTypes.map { it.toDomain() }
        }
    }

}
