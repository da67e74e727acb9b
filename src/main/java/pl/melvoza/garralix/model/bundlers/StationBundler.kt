/*
 * Saves a Station into a Bundle under key s with putSerializable and casts it back on read.
 */
package pl.melvoza.garralix.model.bundlers

import android.os.Bundle
import icepick.Bundler as a
import pl.torrevex.domain.model.Station

class StationBundler : a<Station> {
    override fun get(s: String, bundle: Bundle): Station? {
        // Null when the key is missing or holds another type.
        return bundle.getSerializable(s) as? Station
    }

    override fun put(s: String, station: Station?, bundle: Bundle) {
        bundle.putSerializable(s, station)
    }

}
