/*
 * Saves a list of Connection into a Bundle by wrapping it in a ConnectionList, and unwraps it on
 * read.
 */
package pl.melvoza.garralix.model.bundlers

import android.os.Bundle
import icepick.Bundler as a
import pl.torrevex.domain.model.Connection
import core.data.model.entity.ConnectionList

class ConnectionListBundler : a<List<Connection>> {
    override fun get(s: String, bundle: Bundle): List<Connection>? {
        // A missing key or a value that is not a ConnectionList gives null.
        return (bundle.getSerializable(s) as? ConnectionList)?.connections
    }

    override fun put(s: String, connections: List<Connection>?, bundle: Bundle) {
        // A null list is still wrapped.
        bundle.putSerializable(s, ConnectionList(connections))
    }
}
