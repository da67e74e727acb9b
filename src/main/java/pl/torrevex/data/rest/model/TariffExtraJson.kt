/*
 * Describes one tariff extra as decoded by Gson, including its nested ValueJson entries, and
 * converts it to TariffExtra.
 */
package pl.torrevex.data.rest.model

import com.google.gson.annotations.SerializedName
import pl.torrevex.domain.model.TariffExtra

data class TariffExtraJson (

 @SerializedName ("values")
 val values : List<ValueJson>? = null,
 @SerializedName ("is_purchasable")
 val isPurchasable : Boolean? = null,
 @SerializedName ("type")
 val type : String? = null,
 @SerializedName ("info")
 val info : String? = null

) {
         fun toDomain(): TariffExtra {
                  return TariffExtra(
                           values = values?.map { it.toDomain() }.orEmpty(),
                           isPurchasable = isPurchasable ?: false,
                           type = type.orEmpty(),
                           info = info.orEmpty()
                  )
         }
}
