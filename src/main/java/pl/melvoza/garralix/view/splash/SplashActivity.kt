/*
 * Runs the startup screen. On a fresh start it asks for the initial auth state and sends users
 * with incomplete data to the discount query screen first. It then loads stations and keywords
 * into the application object at the same time before opening the main screen. When the launch
 * intent is a VIEW intent with data, that data is resolved as a deep link and attached to the main
 * intent. An install-referrer connection opens during create and is closed once setup reports OK
 * on a first run.
 */
package pl.melvoza.garralix.view.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.gson.Gson
import core.app.data.DisposableHolder
import core.app.utils.CrashReporter
import core.app.utils.ErrorHandler
import core.app.utils.KoleoAppInfo
import core.domain.model.ConnectionData
import core.domain.model.DeepLinkResult
import core.domain.model.Station
import core.domain.usecase.UseCaseFactory
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import pl.melvoza.garralix.app.GarralixApp
import pl.melvoza.garralix.domain.usecase.AuthState
import pl.melvoza.garralix.domain.usecase.factory.DataRepository
import pl.melvoza.garralix.ui.creator.query.DiscountQueryActivity
import pl.melvoza.garralix.view.BaseActivity
import pl.melvoza.garralix.view.main.MainActivity
import pl.torrevex.R
import util.log.Logger

class SplashActivity : BaseActivity(), InstallReferrerStateListener {

    @Inject
    lateinit var garralixAppInfo: KoleoAppInfo
    @Inject
    lateinit var sharedPreferencesDataHelper: DisposableHolder
    @Inject
    lateinit var useCaseFactory: UseCaseFactory
    @Inject
    lateinit var appUseCaseFactory: DataRepository
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var networkUtils: ErrorHandler

    /**
     * Stays null if building the client throws, and the safe call in the setup callback then skips
     * endConnection.
     */
    private var installReferrerClient: InstallReferrerClient? = null

    private val disposables = CompositeDisposable()

    companion object {
        // Shared by startDiscountQueryActivity and onActivityResult, which resumes loading when
        // that screen returns.
        private const val REQ_CODE = 999
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Preferences are set up before the referrer connection starts, because the setup callback
        // reads isFirstRun.
        sharedPreferencesDataHelper.initPreferences()
        initInstallReferrer()
        // A recreated activity with saved state does not restart the startup flow.
        if (savedInstanceState == null) {
            appUseCaseFactory.getInitialState(this, gson, networkUtils)
                    .get()
                    .subscribe({ step ->
                        if (step == AuthState.AuthStep.USER_DATA_INCOMPLETE) {
                            // Loading is deferred until the discount query screen returns through
                            // onActivityResult.
                            startDiscountQueryActivity()
                        } else
                            loadAppData()
                    }, { error ->
                        ErrorLogger.accept(error)
                        loadAppData()
                    })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // The connection is closed only on a first run with an OK response. Every other case
        // returns early and leaves the client connected.
        if (!sharedPreferencesDataHelper.isFirstRun() || responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
            return
        }
        try {
            installReferrerClient?.endConnection()
        } catch (e: Exception) {
            Logger.log(e)
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
    }

    private fun loadAppData() {
        // With nothing to load, the main screen opens at once and the application caches are left
        // untouched.
        if (garralixAppInfo.hasDataToLoad()) {
            // Each source subscribes on the io scheduler, so zip can run both loads at the same
            // time and waits for both to finish.
            val stationsSource =
                    appUseCaseFactory.stations()
                            .get()
                            .subscribeOn(Schedulers.io())
            val connectionsSource =
                    appUseCaseFactory.keywords()
                            .get()
                            .subscribeOn(Schedulers.io())
            // Caches stations and keywords in the application before the main screen opens
            val zippedSource = Single.zip(stationsSource, connectionsSource,
                    BiFunction<List<Station>, List<ConnectionData>, Boolean> { stations, keywords ->
                        (application as GarralixApp).let {
                            it.stations = stations
                            it.connections = keywords
                        }
                        // The Boolean only signals completion; the success consumer ignores it.
                        true
                    })
            // The result is observed on the main thread because the success path starts an
            // activity.
            val disposable = zippedSource.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer { openMainScreen() },
                            Consumer { error -> handleError(error) })
            // Tracked so that onDestroy disposes the load if the activity is destroyed mid-load.
            disposables.add(disposable)
        } else {
            openMainScreen()
        }
    }

    private fun showError(e: Throwable) {
        DialogHelper.showDialog(this@SplashActivity, ErrorMapper.map(e))
    }

    private fun startActivityAndFinish(intent: Intent) {
        // The safe call tolerates a layout that has no progress bar.
        findViewById<ProgressBar>(R.id.splash_progress_bar)?.setVisibility(View.GONE)
        startActivity(intent)
        // Uses a fade in place of the default transition. Calling finish removes the splash
        // screen, so Back does not return to it.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
    }

    private fun startDiscountQueryActivity() {
        val i = Intent(this, DiscountQueryActivity::class.java)
        startActivityForResult(i, REQ_CODE)
    }

    private fun initInstallReferrer() {
        try {
            installReferrerClient = InstallReferrerClient.newBuilder(this).build()
            installReferrerClient!!.startConnection(this)
        } catch (e: Exception) {
            Logger.log(e)
        }
    }

    private fun handleDeepLink(intent: Intent, deepLink: String) {
        // get() returns a DeepLinkResult directly, so resolution completes before the main intent
        // is started.
        val result = useCaseFactory.resolveDeepLink(deepLink)
                .get()
        if (result is DeepLinkResult.Success) {
            val deepLinkExtra: DeepLinkResult = result
            intent.putExtra("mainActivityDeepLinkExtra", deepLinkExtra)
        } else if (result is DeepLinkResult.Failure) {
            // The main screen still opens right after this, without the extra, and the splash
            // screen finishes.
            showError(result.error)
        }
    }

    private fun openMainScreen() {
        val splashIntent = getIntent()
        val splashAction = splashIntent.action
        val splashData = splashIntent.dataString
        val mainIntent = Intent(this@SplashActivity, MainActivity::class.java)
        // Only a VIEW action that carries a data string counts as a deep link. For example, a
        // launcher start has a MAIN action and no data, so it opens the main screen without an
        // extra.
        if (Intent.ACTION_VIEW == splashAction && splashData != null) {
            handleDeepLink(mainIntent, splashData)
        }
        startActivityAndFinish(mainIntent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result code from the discount query screen, including cancel, continues to
        // loading; the returned data is not read.
        when (requestCode) {
            REQ_CODE -> {
                loadAppData()
            }
        }
    }

    /**
     * Records initial-state errors; onCreate then goes on to loadAppData as for a complete profile.
     */
    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            CrashReporter.record(t)
        }
    }
}
