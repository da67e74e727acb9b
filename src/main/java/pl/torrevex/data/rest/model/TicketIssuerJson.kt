/*
 * Holds a ticket issuer parsed by Gson with optional fields and maps it to the domain model,
 * turning each null into an empty string.
 */
package pl.torrevex.data.rest.model

import com.google.gson.annotations.SerializedName
import pl.torrevex.domain.model.TicketIssuer

data class TicketIssuerJson(

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("nip")
    val nip: String? = null
) {
    fun toDomain() = TicketIssuer(
        name = name.orEmpty(),
        nip = nip.orEmpty()
    )
}
