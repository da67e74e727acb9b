/*
 * Response model wrapping a single PlacesType value; as a data class, equality compares that
 * value.
 */
package pl.melvoza.garralix.model

import pl.melvoza.garralix.model.rest.PlacesType

data class PlacesTypeResponseApi (
    val placesType: PlacesType
)
