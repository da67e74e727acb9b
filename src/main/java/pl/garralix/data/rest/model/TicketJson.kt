package pl.garralix.data.rest.model

import com.google.gson.annotations.SerializedName
import app.domain.core.model.Extra
import app.domain.core.model.PassengerDialogFragment2
import app.domain.core.model.Section
import app.domain.core.model.Ticket

data class TicketJson (

	@SerializedName("id") val id : Int? = null,
	@SerializedName("price") val price : String? = null,
	@SerializedName("total_price") val totalPrice : String? = null,
	@SerializedName("distance") val distance : Int? = null,
	@SerializedName("tariff_name") val tariffName : String? = null,
	@SerializedName("discount_id") val discountId : Int? = null,
	@SerializedName("offer_info") val offerInfo : String? = null,
	@SerializedName("normal_passengers_info") val normalPassengersInfo : String? = null,
	@SerializedName("normal_passengers_count") val normalPassengersCount : Int? = null,
	@SerializedName("discounted_passengers_info") val discountedPassengersInfo : String? = null,
	@SerializedName("discounted_passengers_count") val discountedPassengersCount : Int? = null,
	@SerializedName("discount_code") val discountCode : String? = null,
	@SerializedName("valid_from") val validFrom : String? = null,
	@SerializedName("valid_to") val validTo : String? = null,
	@SerializedName("ptu") val ptu : List<PtuJson>? = null,
	@SerializedName("purchase_date") val purchaseDate : String? = null,
	@SerializedName("emergency_code") val emergencyCode : String? = null,
	@SerializedName("extras") val extras : List<ExtraJson>? = null,
	@SerializedName("owner_name") val ownerName : String? = null,
	@SerializedName("owner_document_number") val ownerDocumentNumber : String? = null,
	@SerializedName("owner_document_type_id") val ownerDocumentTypeId : Int? = null,
	@SerializedName("serial_number") val serialNumber : String? = null,
	@SerializedName("verification_token") val verificationToken : String? = null,
	@SerializedName("base64_img") val base64Img : String? = null,
	@SerializedName("start_station_id") val startStationId : Int? = null,
	@SerializedName("end_station_id") val endStationId : Int? = null,
	@SerializedName("sections") val sections : List<SectionJson>? = null,
	@SerializedName("carrier_id") val carrierId : Int? = null,
	@SerializedName("carrier_name") val carrierName : String? = null,
	@SerializedName("train_class") val trainClass : String? = null,
	@SerializedName("start_datetime") val startDatetime : String? = null,
	@SerializedName("end_datetime") val endDatetime : String? = null,
	@SerializedName("combined_info") val combinedInfo : String? = null,
	@SerializedName("via_info") val viaInfo : String? = null,
	@SerializedName("is_network") val isNetwork : Boolean? = null,
	@SerializedName("is_season") val isSeason : Boolean? = null,
	@SerializedName("is_return") val isReturn : Boolean? = null,
	@SerializedName("is_zonal") val isZonal : Boolean? = null,
	@SerializedName("extract") val extract : String? = null,
	@SerializedName("seats_info") val seatsInfo : String? = null,
	@SerializedName("bike_info") val bikeInfo : String? = null,
	@SerializedName("bus_info") val busInfo : String? = null,
	@SerializedName("document_notice") val documentNotice : Boolean? = null,
	@SerializedName("full_extract") val fullExtract : String? = null,
	@SerializedName("company_codes") val companyCodes : String? = null
) {

		// isActive is supplied by the caller and is placed second to last, just before
		// companyCodes.
		fun toDomain(isActive: Boolean): Ticket {
				// Null strings become "", null ids and counts become 0, null lists become empty,
				// and null flags become false through == true. Every argument is therefore
				// non-null except distance, which passes through as it is. For example, a payload
				// holding only id 7 yields id 7, price "" and isSeason false. Many neighbouring
				// arguments share a type, so swapping two String lines still compiles but
				// misplaces data.
				return Ticket(
			id ?: 0,
			price ?: "",
			totalPrice ?: "",
			distance,
			tariffName ?: "",
			discountId ?: 0,
			offerInfo ?: "",
			normalPassengersInfo ?: "",
			normalPassengersCount ?: 0,
			discountedPassengersInfo ?: "",
			discountedPassengersCount ?: 0,
			discountCode ?: "",
			validFrom ?: "",
			validTo ?: "",
			ptu?.map { it.toDomain() } ?: emptyList(),
			purchaseDate ?: "",
			emergencyCode ?: "",
			extras?.map { it.toDomain() } ?: emptyList(),
			ownerName ?: "",
			ownerDocumentNumber ?: "",
			ownerDocumentTypeId ?: 0,
			serialNumber ?: "",
			verificationToken ?: "",
			base64Img ?: "",
			startStationId ?: 0,
			endStationId ?: 0,
			sections?.map { it.toDomain() } ?: emptyList(),
			carrierId ?: 0,
			carrierName ?: "",
			trainClass ?: "",
			startDatetime ?: "",
			endDatetime ?: "",
			combinedInfo ?: "",
			viaInfo ?: "",
			isNetwork == true,
			isSeason == true,
			isReturn == true,
			isZonal == true,
			extract ?: "",
			seatsInfo ?: "",
			bikeInfo ?: "",
			busInfo ?: "",
			documentNotice == true,
			fullExtract ?: "",
			isActive,
			companyCodes ?: ""
		)
	}

		// Holds the reverse mapping, so it is called on the class without needing a TicketJson
		// instance.
		companion object {

			// companyCodes is not carried over from the domain ticket
			fun fromDomain(ticket: Ticket): TicketJson {
		return TicketJson(
			ticket.id,
			ticket.price,
			ticket.totalPrice,
			ticket.distance,
			ticket.tariffName,
			ticket.discountId,
			ticket.offerInfo,
			ticket.normalPassengersInfo,
			ticket.normalPassengersCount,
			ticket.discountedPassengersInfo,
			ticket.discountedPassengersCount,
			ticket.discountCode,
			ticket.validFrom,
			ticket.validTo,
			ticket.ptu.fromDomainPtus(),
			ticket.purchaseDate,
			ticket.emergencyCode,
			ticket.extras.fromDomainExtras(),
			ticket.ownerName,
			ticket.ownerDocumentNumber,
			ticket.ownerDocumentTypeId,
			ticket.serialNumber,
			ticket.verificationToken,
			ticket.base64Img,
			ticket.startStationId,
			ticket.endStationId,
			ticket.sections.fromDomainSections(),
			ticket.carrierId,
			ticket.carrierName,
			ticket.trainClass,
			ticket.startDatetime,
			ticket.endDatetime,
			ticket.combinedInfo,
			ticket.viaInfo,
			ticket.isNetwork,
			ticket.isSeason,
			ticket.isReturn,
			ticket.isZonal,
			ticket.extract,
			ticket.seatsInfo,
			ticket.bikeInfo,
			ticket.busInfo,
			ticket.documentNotice,
			ticket.fullExtract
		)
	}

			/**
			 * Copies id, name and zone of each element, in that positional order, into a PtuJson,
			 * keeping list order.
			 */
			private fun List<PassengerDialogFragment2>.fromDomainPtus(): List<PtuJson> {
				return this.map { p ->
					PtuJson(
						p.id,
						p.name,
						p.zone
					)
				}
			}

			/**
			 * Each Extra is copied as name, count, price and info. These are positional, so the
			 * order must match the ExtraJson constructor.
			 */
			private fun List<Extra>.fromDomainExtras(): List<ExtraJson> {
				return this.map { p ->
					ExtraJson(
						p.name,
						p.count,
						p.price,
						p.info
					)
				}
			}

			/**
			 * The six section fields are passed positionally, and several are likely strings, so
			 * the order must match the SectionJson constructor or values land in the wrong fields.
			 */
			private fun List<Section>.fromDomainSections(): List<SectionJson> {
				return this.map { p ->
					SectionJson(
						p.startStationName,
						p.endStationName,
						p.relation,
						p.brand,
						p.brandShort,
						p.trainClass
					)
				}
			}
		}
}
