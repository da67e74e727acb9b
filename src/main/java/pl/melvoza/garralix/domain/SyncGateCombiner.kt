/*
 * Lets a sync proceed only when it is due and the host is reachable.
 */
package pl.melvoza.garralix.domain

import io.reactivex.functions.BiFunction

internal object SyncGateCombiner : BiFunction<Boolean, Boolean, Boolean> {
    override fun apply(
        isSyncNeeded: Boolean, isInternetAvailable: Boolean,
    ) = isSyncNeeded && isInternetAvailable
}
