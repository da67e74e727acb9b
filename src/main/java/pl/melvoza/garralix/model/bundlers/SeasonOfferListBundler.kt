/*
 * Saves a list of SeasonOffer into a Bundle wrapped in a SeasonOfferList, and unwraps the offers
 * when reading key s.
 */
package pl.melvoza.garralix.model.bundlers

import android.os.Bundle
import icepick.Bundler as a
import pl.torrevex.domain.model.SeasonOffer
import core.data.model.entity.SeasonOfferList

class SeasonOfferListBundler : a<List<SeasonOffer>> {
    override fun get(s: String, bundle: Bundle): List<SeasonOffer>? {
        // A missing key or another type gives null.
        return (bundle.getSerializable(s) as? SeasonOfferList)?.seasonOffers
    }

    override fun put(s: String, seasonOffers: List<SeasonOffer>?, bundle: Bundle) {
        // The holder is stored even for a null list.
        bundle.putSerializable(s, SeasonOfferList(seasonOffers))
    }
}
