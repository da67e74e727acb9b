/*
 * Saves a Passenger into a Bundle under key s with putSerializable and casts it back on read.
 */
package pl.melvoza.garralix.model.bundlers

import android.os.Bundle
import icepick.Bundler as a
import pl.torrevex.domain.model.Passenger

class PassengerBundler : a<Passenger> {
    override fun get(s: String, bundle: Bundle): Passenger? {
        // Gives null on a missing key or a type mismatch.
        return bundle.getSerializable(s) as? Passenger
    }

    override fun put(s: String, passenger: Passenger?, bundle: Bundle) {
        bundle.putSerializable(s, passenger)
    }
}
