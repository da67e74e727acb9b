package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.SeasonOffer
import u3.c_2
import java.util.Calendar

data class SeasonOfferJson(
    @c_2("id")
    val id: Int? = null,

    @c_2("key")
    val key: String? = null,

    @c_2("tariff_id")
    val tariffId: Int? = null,

    @c_2("name")
    val name: String? = null,

    @c_2("validity_type")
    val validityType: String? = null,

    @c_2("valid_from")
    val validFrom: Calendar? = null,

    @c_2("valid_to")
    val validTo: Calendar? = null,

    @c_2("price")
    val price: String? = null,

    @c_2("relational")
    val relational: Boolean? = null,

    @c_2("max_preorder_date")
    val maxPreOrderDate: Calendar? = null,

    @c_2("start_hour_required")
    val startHourRequired: Boolean? = null,

    @c_2("category")
    val category: String? = null,

    @c_2("validity_extract")
    val validityExtract: String? = null,

    @c_2("mobil_extract")
    val mobilExtract: String? = null,

    @c_2("discount_name")
    val discountName: String? = null,

    @c_2("requires_main_ticket_nr")
    val requiresMainTicket: Boolean? = null,

    @c_2("main_ticket_nr_info")
    val mainTicketNrInfo: String? = null,

    @c_2("carrier_id")
    val carrierId: Int? = null,

    @c_2("is_two_way")
    val isTwoWay: Boolean? = null
) {
    /**
     * A missing carrierId becomes -1, while the other missing ids become 0. A missing date becomes
     * the current time at the moment this runs, in a fresh Calendar for each field. Missing flags
     * read as false and missing text as empty, but mainTicketNrInfo can still be null.
     */
    fun toDomain() = SeasonOffer(
        id = id ?: 0,
        key = key.orEmpty(),
        tariffId = tariffId ?: 0,
        name = name.orEmpty(),
        validityType = validityType.orEmpty(),
        validFrom = validFrom ?: Calendar.getInstance(),
        validTo = validTo ?: Calendar.getInstance(),
        price = price.orEmpty(),
        relational = relational ?: false,
        maxPreOrderDate = maxPreOrderDate ?: Calendar.getInstance(),
        startHourRequired = startHourRequired ?: false,
        category = category.orEmpty(),
        validityExtract = validityExtract.orEmpty(),
        mobilExtract = mobilExtract.orEmpty(),
        discountName = discountName.orEmpty(),
        requiresMainTicketNumber = requiresMainTicket == true,
        mainTicketNrInfo = mainTicketNrInfo,
        carrierId = carrierId ?: -1,
        isTwoWay = isTwoWay == true
    )
}
