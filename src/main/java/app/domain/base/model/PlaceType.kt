package app.domain.base.model

/** The place type (seat class) chosen for one train of a connection. */
data class PlaceType(
    val trainNr: String,
    val placeTypeId: PlaceTypeId
) {
    /** The place type's id as the server numbers it. */
    data class PlaceTypeId(val number: Int)
}
