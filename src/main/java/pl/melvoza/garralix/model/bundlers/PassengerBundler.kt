package pl.melvoza.garralix.model.bundlers

import android.os.Bundle
import h.a
import core.data.model.entity.Passenger

class PassengerBundler : a<Passenger> {
    override fun get(s: String, bundle: Bundle): Passenger? {
        // Returns null for a missing key or a value of another type.
        return bundle.getSerializable(s) as? Passenger
    }

    override fun put(s: String, passenger: Passenger?, bundle: Bundle) {
        bundle.putSerializable(s, passenger)
    }
}
