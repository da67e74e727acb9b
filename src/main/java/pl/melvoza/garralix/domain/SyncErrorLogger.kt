package pl.melvoza.garralix.domain

import io.reactivex.functions.Consumer

/**
 * With this handler in place, RxJava does not pass sync errors on to its global error handler.
 */
internal object SyncErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        // Sync errors are ignored
    }
}
