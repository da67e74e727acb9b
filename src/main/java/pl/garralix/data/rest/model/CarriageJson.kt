/*
 * Converts carriage JSON to the domain Carriage and back. Since fromDomain copies the domain
 * values as they are, a round trip turns null fields into 0 or false.
 */
package pl.garralix.data.rest.model

import com.google.gson.annotations.SerializedName
import core.domain.shared.model.Carriage

data class CarriageJson(
    @SerializedName("carriage_type_id")
    val carriageTypeId: Long? = null,

    @SerializedName("nr")
    val nr: Int? = null,

    @SerializedName("bookable")
    val bookable: Boolean? = null
) {

    /**
     * bookable == true maps both null and false to false.
     */
    fun toDomain() = Carriage(
        carriageTypeId = carriageTypeId ?: 0,
        nr = nr ?: 0,
        bookable = bookable == true
    )

    companion object {
        fun fromDomain(carriage: Carriage) = CarriageJson(
            carriageTypeId = carriage.carriageTypeId,
            nr = carriage.nr,
            bookable = carriage.bookable
        )
    }

}
