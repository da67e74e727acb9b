/*
 * Saves a list of SeatReservation into a Bundle wrapped in a SeatReservationList, and reads the
 * seats back from the holder.
 */
package pl.melvoza.garralix.model.bundlers

import android.os.Bundle
import icepick.Bundler as a
import app.core.domain.model.SeatReservation
import core.data.model.entity.SeatReservationList

class SeatReservationBundler : a<List<SeatReservation>> {
    override fun get(s: String, bundle: Bundle): List<SeatReservation>? {
        // A missing key or a value of another type gives null.
        return (bundle.getSerializable(s) as? SeatReservationList)?.seats
    }

    override fun put(s: String, seats: List<SeatReservation>?, bundle: Bundle) {
        // A null list is still wrapped.
        bundle.putSerializable(s, SeatReservationList(seats))
    }

}
