/*
 * Carries one search keyword linked to a station by stationId, decoded by Gson and mapped to
 * StationKeyword.
 */
package pl.torrevex.data.rest.model

import com.google.gson.annotations.SerializedName
import pl.torrevex.domain.model.StationKeyword
import app.util.TextUtils2

data class StationKeywordJson (

 @SerializedName ("id")
 var id : Long? = null,
 @SerializedName ("keyword")
 val keyword : String? = null,
 @SerializedName ("station_id")
 val stationId : Long? = null

) {
         /**
          * Only a present keyword goes through TextUtils2.normalizeText; a null keyword skips it
          * and becomes an empty string, while null ids become 0.
          */
         fun toDomain(): StationKeyword {
                  return StationKeyword(
                           id = id ?: 0L,
                           keyword = keyword?.let(TextUtils2::normalizeText) ?: "",
                           stationId = stationId ?: 0L
                  )
         }
}
