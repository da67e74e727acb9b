/*
 * Describes one fare offer that can be selected as an item and serialized. The companion object
 * builds instances in two ways. The first comes from a SeasonOffer, copying its price, name,
 * tariff id, two-way flag, carrier and season details and filling the other fields with blanks.
 * The second is a blank instance. Season prices are marked isSeason and displayable and have an
 * empty validity list and no errors, while the blank instance is not displayable. Dates from the
 * offer are turned into text by DateUtils when the Price is created.
 */
package pl.torrevex.domain.model

import app.util.DateUtils.INSTANCE as DateUtils
import java.io.Serializable

/**
 * Only value and header are var, so these two can change after construction and also take part in
 * equals and hashCode. The last five parameters default to null or false when a caller omits them.
 */
data class Price(
        var value: String,
        val tariffNames: List<String>,
        val tariffIds: List<Int>,
        val validity: List<TariffValidity>,
        val validityText: String,
        val areaExtract: String,
        val isDocumentRequired: Boolean,
        val isChangesAllowed: Boolean,
        val uncertain: Boolean,
        val extrasUnavailable: Boolean,
        val returnTariff: Boolean,
        val type: String,
        val connectionId: Long,
        val isSeatBooking: Boolean,
        val isBookingAfterPurchaseAvailable: Boolean,
        val isTwoWay: Boolean,
        val isOptionsReloadRequired: Boolean,
        val validPrice: Boolean,
        val errors: List<String>,
        val isRequiresMainTicket: Boolean,
        val mainTicketNrInfo: String?,
        val carrierId: Int?,
        val isDisplayable: Boolean,
        val category: String? = null,
        var header: String? = null,
        val isSeason: Boolean = false,
        val validFrom: String? = null,
        val mobilExtract: String? = null,
        val discountName: String? = null
) : SelectableItem(), Serializable {

        companion object {
                /**
                 * validityExtractPlaceholder is only used when the offer carries no validity
                 * extract of its own.
                 */
                fun createFromSeasonOffer(seasonOffer: SeasonOffer, validityExtractPlaceholder: String): Price {
                        // If validityExtract is empty, the result is the placeholder, one space,
                        // then validTo formatted by formatLongDate. For example, the placeholder
                        // "Valid until" gives "Valid until " followed by the formatted date.
                        val validityString =
                                if (seasonOffer.validityExtract.isEmpty()) {
                                        "$validityExtractPlaceholder ${DateUtils.formatLongDate(seasonOffer.validTo)}"
                                } else {
                                        // A non-empty extract is used as it is, and validTo is
                                        // then ignored.
                                        seasonOffer.validityExtract
                                }
                        // Fields with no counterpart in SeasonOffer get false, 0, "" or an empty
                        // list, so validPrice is false. validFrom is reformatted with
                        // formatIsoDateTime, while category, mobilExtract and discountName are
                        // copied unchanged.
                        return Price(
                                value = seasonOffer.price,
                                tariffNames = listOf(seasonOffer.name),
                                tariffIds = listOf(seasonOffer.tariffId),
                                validity = listOf(),
                                validityText = validityString,
                                areaExtract = "",
                                isDocumentRequired = false,
                                isChangesAllowed = false,
                                uncertain = false,
                                extrasUnavailable = false,
                                returnTariff = false,
                                type = "",
                                connectionId = 0,
                                isSeatBooking = false,
                                isBookingAfterPurchaseAvailable = false,
                                isTwoWay = seasonOffer.isTwoWay,
                                isOptionsReloadRequired = false,
                                validPrice = false,
                                errors = listOf(),
                                isRequiresMainTicket = seasonOffer.requiresMainTicket,
                                mainTicketNrInfo = seasonOffer.mainTicketNrInfo,
                                category = seasonOffer.category,
                                isSeason = true,
                                validFrom = DateUtils.formatIsoDateTime(seasonOffer.validFrom),
                                mobilExtract = seasonOffer.mobilExtract,
                                discountName = seasonOffer.discountName,
                                carrierId = seasonOffer.carrierId,
                                isDisplayable = true
                        )
                }

                /**
                 * Builds a new instance on each call, so changing one result's value or header
                 * leaves other results unaffected. It sets mainTicketNrInfo to "" rather than
                 * null, leaves the defaulted fields at null or false, and marks the instance not
                 * displayable.
                 */
                fun getEmpty() =
                        Price(
                                value = "",
                                tariffNames = listOf(),
                                tariffIds = listOf(),
                                validity = listOf(),
                                validityText = "",
                                areaExtract = "",
                                isDocumentRequired = false,
                                isChangesAllowed = false,
                                uncertain = false,
                                extrasUnavailable = false,
                                returnTariff = false,
                                type = "",
                                connectionId = 0,
                                isSeatBooking = false,
                                isBookingAfterPurchaseAvailable = false,
                                isTwoWay = false,
                                isOptionsReloadRequired = false,
                                validPrice = false,
                                errors = listOf(),
                                isRequiresMainTicket = false,
                                mainTicketNrInfo = "",
                                carrierId = null,
                                isDisplayable = false
                        )
        }
}
