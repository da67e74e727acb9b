package pl.torrevex.domain.model

/** A point on the map: the user's position or a station's, in degrees. */
data class Location(val latitude: Double, val longitude: Double)
