/*
 * Saves a list of Passenger into a Bundle wrapped in a PassengerList, and unwraps the passengers
 * on read.
 */
package pl.melvoza.garralix.model.bundlers

import android.os.Bundle
import icepick.Bundler as a
import pl.torrevex.domain.model.Passenger
import core.data.model.entity.PassengerList

class PassengerListBundler : a<List<Passenger>> {
    override fun get(s: String, bundle: Bundle): List<Passenger>? {
        // A missing key or a non-PassengerList value gives null.
        return (bundle.getSerializable(s) as? PassengerList)?.passengers
    }

    override fun put(s: String, passengers: List<Passenger>?, bundle: Bundle) {
        // A null list is still wrapped.
        bundle.putSerializable(s, PassengerList(passengers))

    }
}
