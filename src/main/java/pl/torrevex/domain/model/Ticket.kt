/*
 * Holds one ticket's price, passenger, validity, owner, route and carrier values, all read-only
 * except the two station names, which are null by default and can be set after construction.
 */
package pl.torrevex.domain.model

import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy include the mutable station names, so setting one
 * changes equality. Java serialization also writes the nested Ptu, Extra, Section and TicketIssuer
 * objects and throws NotSerializableException if any of them is not Serializable.
 */
data class Ticket(
    val id: Long,
    val price: String,
    val totalPrice: String,
    val distance: Int?,
    val tariffName: String,
    val discountId: Int,
    val offerInfo: String,
    val normalPassengersInfo: String,
    val normalPassengersCount: Int,
    val discountedPassengersInfo: String,
    val discountedPassengersCount: Int,
    val discountCode: String?,
    val validFrom: String,
    val validTo: String,
    val ptu: List<Ptu>,
    val purchaseDate: String,
    val emergencyCode: String?,
    val extras: List<Extra>,
    val ownerName: String,
    val ownerDocumentNumber: String,
    val ownerDocumentTypeId: Int,
    val serialNumber: String,
    val verificationToken: String,
    val base64Img: String,
    val startStationId: Long,
    val endStationId: Long,
    val sections: List<Section>,
    val carrierId: Int,
    val carrierName: String,
    val trainClass: String?,
    val startDatetime: String,
    val endDatetime: String,
    val combinedInfo: String,
    val viaInfo: String,
    val isNetwork: Boolean,
    val isSeason: Boolean,
    val isReturn: Boolean,
    val isZonal: Boolean,
    val extract: String,
    val seatsInfo: String,
    val bikeInfo: String,
    val busInfo: String,
    val documentNotice: Boolean,
    val fullExtract: String,
    val isRegioCard: Boolean,
    val companyCodes: String,
    val issuer: TicketIssuer,
    val discountsExtract: String,
    val discountPrice: String?,
    var startStationName: String? = null,
    var endStationName: String? = null
) : Serializable
