/*
 * Pairs a header with body text from JSON and maps the pair to TextWithHeader.
 */
package pl.torrevex.data.rest.model

import com.google.gson.annotations.SerializedName
import pl.torrevex.domain.model.TextWithHeader

data class TextWithHeaderJson (

 @SerializedName ("header")
 val header : String? = null,
 @SerializedName ("text")
 val text : String? = null
) {

         /**
          * A null header or text becomes an empty string, so the domain object holds no nulls.
          */
         fun toDomain(): TextWithHeader {
                  return TextWithHeader(
                           header = header.orEmpty(),
                           text = text.orEmpty()
                  )
         }
}
