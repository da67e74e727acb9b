package app.mvp

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import app.locale.LocaleHelper
import app.ui.DialogHelper
import app.ui.ErrorHandler
import dagger.android.AndroidInjection
import i7.ErrorReporting
import presentation.Presenter

/**
 * Base of the app's activities: the activity is injected (its presenter set) before it is created,
 * its context follows the language chosen in the settings, and its presenter is bound to it from
 * start to stop with the model createInitialState makes.
 */
abstract class Consumer2 : AppCompatActivity() {

    lateinit var presenter: Presenter<*, *>

    lateinit var errorUtils: ErrorHandler

    private lateinit var mvpDelegate: MvpDelegate

    val dialogHelper: DialogHelper by lazy { DialogHelper(this) }

    /** The presentation model the presenter starts from. */
    abstract fun createInitialState(): Parcelable

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper(newBase).wrapContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        errorUtils = ErrorHandler(this)
        mvpDelegate = MvpDelegate(applicationContext, this, presenter) { createInitialState() }
    }

    override fun onStart() {
        super.onStart()
        mvpDelegate.attachView(this)
    }

    override fun onStop() {
        mvpDelegate.detachView()
        super.onStop()
    }

    override fun onDestroy() {
        mvpDelegate.destroy()
        super.onDestroy()
    }

    fun handleError(throwable: Throwable) {
        errorUtils.handleError(throwable)
    }

    /** Opens the address in a browser; with no app to open it the failure is only logged. */
    fun openUrl(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            ErrorReporting.INSTANCE.logNetworkError(e)
        }
    }
}
