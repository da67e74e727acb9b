/*
 * Pairs a passenger with a flag telling whether it is an update; serializable.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class PassengerDto (val isUpdate: Boolean,
                         val passenger: Passenger): Serializable
