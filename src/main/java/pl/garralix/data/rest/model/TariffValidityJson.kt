/*
 * Holds a tariff's validity window as read from JSON and turns it into the domain TariffValidity;
 * being Serializable, instances can go through Java serialization.
 */
package pl.garralix.data.rest.model

import com.google.gson.annotations.SerializedName
import garralix.core.domain.model.TariffValidity
import org.threeten.bp.ZonedDateTime
import java.io.Serializable

data class TariffValidityJson(
        @SerializedName("tariff_id")
        val tariffId: Int? = null,
        @SerializedName("tariff_name")
        val tariffName: String? = null,
        @SerializedName("valid_from")
        val validFrom: ZonedDateTime? = null,
        @SerializedName("valid_to")
        val validTo: ZonedDateTime? = null
) : Serializable {
    /**
     * A missing validFrom or validTo is replaced by the current time, each from its own now()
     * call, so a window missing both dates comes out close to zero length.
     */
    fun toDomain() = TariffValidity(
            tariffId = tariffId ?: 0,
            tariffName = tariffName.orEmpty(),
            validFrom = validFrom ?: ZonedDateTime.now(),
            validTo = validTo ?: ZonedDateTime.now()
    )
}
