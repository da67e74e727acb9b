/*
 * Service that checks every minute whether to sync and runs the sync when allowed. Each tick zips
 * the due-time check with the host lookup, then asks the sync-check use case, and only on a true
 * answer runs the sync use case. A true result stores the sync time. onDestroy cancels the timer.
 */
package pl.melvoza.garralix.domain

import android.content.Intent
import android.os.IBinder
import dagger.android.DaggerService
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import modules.app.core.config.definition.ConfigurationDefinition
import modules.app.core.storage.DisposableHolder
import pl.melvoza.garralix.app.GarralixApp
import pl.melvoza.garralix.domain.usecases.factory.DataRepository

class SyncService : DaggerService() {

    private val disposables: CompositeDisposable = CompositeDisposable()


    private val timer: Timer = Timer()

    /**
     * Timer runs this task on its own thread; with no scheduler set here, the time check and host
     * lookup run on that thread.
     */
    private val syncTask: TimerTask = object : TimerTask() {
        override fun run() {
            runSyncCheck()
        }
    };

    @Inject
    lateinit var useCaseFactory: DataRepository

    @Inject
    lateinit var sharedPreferences: DisposableHolder

    @Inject
    lateinit var configurationDefinition: ConfigurationDefinition

    private fun addDisposable(d: Disposable) {
        disposables.c(d)
    }

    // A sync is due once the configured interval has passed since the last one
    private fun isSyncNeeded() = Single.fromCallable {
        // Interval 6 with unit HOURS gives 21,600,000 ms; a sync 5 hours ago leaves now minus that
        // still before it, so none is due.
        val millisDelta = configurationDefinition.syncIntervalUnit().toMillis(configurationDefinition.syncInterval())
        val lastFetchMillis = sharedPreferences.lastSyncMillis()
        System.currentTimeMillis() - millisDelta > lastFetchMillis
    }

    private fun isInternetAvailable() = Single.fromCallable(InternetChecker)

    private fun createSyncSingle() = useCaseFactory.provideSyncCheckUseCase().execute()
        .flatMap { shouldSync ->
            if (shouldSync)
                useCaseFactory.provideSyncUseCase(application as GarralixApp).execute()
            else
                Single.just(false)
        }

    private fun runSyncCheck() {
        addDisposable(
            Single.zip(isSyncNeeded(),
                isInternetAvailable(),
                SyncGateCombiner
            )
                .flatMap { isSyncNeeded -> if (isSyncNeeded) createSyncSingle() else Single.just(false) }
                .subscribe(
                    Consumer<Boolean> { isSyncSuccessful ->
                        if (isSyncSuccessful) {
                            // Only a true result stores the time, so skipped or failed syncs are
                            // retried on the next tick.
                            sharedPreferences.saveLastSyncMillis()
                        }
                    },
                    SyncErrorLogger
                )
        )
    }

    override fun onDestroy() {
        timer.cancel()
        disposables.f()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            // First run after 60 s, then every 60 s; scheduling the same task twice throws
            // IllegalStateException, which is caught here.
            timer.schedule(syncTask, 60000, 60000)
        } catch (ex: IllegalStateException) {
            o.a.a.b(ex)
        }

        return super.onStartCommand(intent, flags, startId)
    }
}
