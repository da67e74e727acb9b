/*
 * Saves a Train into a Bundle under key s as a Serializable and casts it back on read.
 */
package pl.melvoza.garralix.model.bundlers

import android.os.Bundle
import icepick.Bundler as a
import pl.torrevex.domain.model.Train

class TrainBundler : a<Train> {
    override fun get(s: String, bundle: Bundle): Train? {
        // Gives null on a missing key or a type mismatch.
        return bundle.getSerializable(s) as? Train
    }

    override fun put(s: String, train: Train?, bundle: Bundle) {
        bundle.putSerializable(s, train)
    }
}
