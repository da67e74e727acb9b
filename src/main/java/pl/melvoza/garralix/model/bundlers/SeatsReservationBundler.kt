/*
 * Saves a single SeatsReservation object into a Bundle under key s as a Serializable, without any
 * list holder, and casts it back on read.
 */
package pl.melvoza.garralix.model.bundlers

import android.os.Bundle
import icepick.Bundler as a
import app.core.domain.model.SeatsReservation

class SeatsReservationBundler : a<SeatsReservation> {
    override fun get(s: String, bundle: Bundle): SeatsReservation? {
        // Gives null on a missing key or a type mismatch.
        return bundle.getSerializable(s) as? SeatsReservation
    }

    override fun put(s: String, seatsReservation: SeatsReservation?, bundle: Bundle) {
        bundle.putSerializable(s, seatsReservation)
    }

}
