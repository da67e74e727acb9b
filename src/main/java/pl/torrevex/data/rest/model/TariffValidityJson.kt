/*
 * Holds a tariff's name and validity window as decoded from JSON into Calendar fields, and maps it
 * to TariffValidity.
 */
package pl.torrevex.data.rest.model

import com.google.gson.annotations.SerializedName
import pl.torrevex.domain.model.TariffValidity
import java.util.Calendar

data class TariffValidityJson (

 @SerializedName ("tariff_id")
 val tariffId : Int? = null,
 @SerializedName ("tariff_name")
 val tariffName : String? = null,
 @SerializedName ("valid_from")
 val validFrom : Calendar? = null,
 @SerializedName ("valid_to")
 val validTo : Calendar? = null

) {

         /**
          * A missing bound is replaced by Calendar.getInstance(), the moment of this call, so with
          * both absent the window collapses to roughly now; each call builds new Calendar objects.
          */
         fun toDomain(): TariffValidity {
                  return TariffValidity(
                           tariffId = tariffId ?: 0,
                           tariffName = tariffName.orEmpty(),
                           validFrom = validFrom ?: Calendar.getInstance(),
                           validTo = validTo ?: Calendar.getInstance()
                  )
         }
}
