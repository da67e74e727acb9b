/*
 * Saves a list of ReservationResponse into a Bundle wrapped in a ReservationResponseList, and
 * reads the responses back out of the holder.
 */
package pl.melvoza.garralix.model.bundlers

import android.os.Bundle
import icepick.Bundler as a
import pl.torrevex.domain.model.ReservationResponse
import core.data.model.entity.ReservationResponseList

class ReservationResponseListBundler : a<List<ReservationResponse>> {
    override fun get(s: String, bundle: Bundle): List<ReservationResponse>? {
        // Null when the key is missing or the stored value is not a ReservationResponseList.
        return (bundle.getSerializable(s) as? ReservationResponseList)?.reservationResponses
    }

    override fun put(s: String, reservationResponses: List<ReservationResponse>?, bundle: Bundle) {
        // A null list is still stored inside a holder.
        bundle.putSerializable(s, ReservationResponseList(reservationResponses))
    }
}
