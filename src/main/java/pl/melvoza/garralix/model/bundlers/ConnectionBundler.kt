/*
 * Saves a Connection into an Android Bundle under key s with putSerializable and reads it back
 * with getSerializable.
 */
package pl.melvoza.garralix.model.bundlers

import android.os.Bundle
import icepick.Bundler as a
import pl.torrevex.domain.model.Connection

class ConnectionBundler : a<Connection> {
    override fun get(s: String, bundle: Bundle): Connection? {
        // A missing key or a value of another type gives null.
        return bundle.getSerializable(s) as? Connection
    }

    override fun put(s: String, connection: Connection?, bundle: Bundle) {
        bundle.putSerializable(s, connection)
    }
}
