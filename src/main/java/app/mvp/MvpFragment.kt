/*
 * Base screen fragment that binds an injected presenter to an MvpDelegate across the fragment
 * lifecycle. onAttach injects and builds the error handler, and onCreate then casts the presenter
 * and builds the delegate, so the presenter must be set after onAttach. onStart hides the soft
 * keyboard and attaches the view, and onStop detaches it. A lazily built DialogHelper over the
 * host activity serves as the message displayer. State saving trims the bundle after the delegate
 * saves, and failures there or in result sending are logged, not thrown.
 */
package app.mvp

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.content.Context
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import app.ui.CrashHandler
import app.ui.DialogHelper
import app.ui.ErrorHandler
import app.ui.util.trimParcelableStates
import i7.ErrorReporting
import injection.FragmentInjector
import presentation.Presenter
import results.FragmentResults
import java.io.Serializable
import app.ui.util.mainScreenActivity

abstract class MvpFragment<M : Parcelable, V, P : Any> : Fragment() {

    protected lateinit var presenter: P
    protected lateinit var errorUtils: ErrorHandler
    private lateinit var mvpDelegate: MvpDelegate

    /**
     * Handed to the delegate as a lambda in onCreate, so it runs whenever the delegate invokes it.
     */
    abstract fun createSavedState(): Parcelable

    override fun onSaveInstanceState(outState: Bundle) {
        try {
            mvpDelegate.saveState()
            // super gets the trimmed bundle. An exception anywhere skips super and is only logged.
            val trimmed = outState.trimParcelableStates()
            super.onSaveInstanceState(trimmed)
        } catch (t: Throwable) {
            ErrorReporting.INSTANCE.logNetworkError(t)
        }
    }

    override fun onStart() {
        // Keep the soft keyboard hidden when the screen comes up.
        getActivity()?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        super.onStart()
        // The view is attached only after super.onStart, and detached in onStop after
        // super.onStop.
        mvpDelegate.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        mvpDelegate.detachView()
    }

    /**
     * Built on first access to hostActivity and then kept, so it holds the activity seen at that
     * moment. A first access while detached throws IllegalStateException.
     */
    private val hostHolder = lazy {
        DialogHelper(getActivity() ?: throw IllegalStateException("Activity is null"))
    }

    protected val hostActivity: DialogHelper
        get() = hostHolder.value

    /**
     * Checks the lateinit presenter without the access exception. The getter is exposed to Java as
     * hasPresenter().
     */
    @get:JvmName("hasPresenter")
    protected val hasPresenter: Boolean
        get() = this::presenter.isInitialized

    /** Where short messages of the screen are shown: the screen's dialog helper. */
    protected val messageDisplayer: ui.MessageDisplayer
        get() = hostActivity

    fun handleError(throwable: Throwable) {
        errorUtils.handleError(throwable)
    }

    /**
     * Before API 33 the as? cast yields null for a value of another type instead of throwing.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun <T : Serializable> Bundle.getSerializableCompat(key: String, clazz: Class<T>): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSerializable(key, clazz)
        } else {
            @Suppress("DEPRECATION")
            getSerializable(key) as? T
        }

    protected fun sendFragmentResult(requestKey: String, result: Bundle) {
        // Send failures are logged and swallowed, so the caller gets no signal of failure.
        runCatching {
            FragmentResults.send(this, requestKey, result)
        }.onFailure { ErrorReporting.INSTANCE.logNetworkError(it) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        FragmentInjector.inject(this)
        errorUtils = ErrorHandler(context)
        // Falls back from the tag to the simple class name, which is null for anonymous classes,
        // then to UNKNOWN.
        CrashHandler.setContextDetail(getTag() ?: this::class.simpleName ?: "UNKNOWN")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mvpDelegate = MvpDelegate(getActivity()?.applicationContext, this, presenter as Presenter<*, *>) { createSavedState() }
    }

    override fun onDestroy() {
        // The delegate is released before the base class finishes destruction.
        mvpDelegate.destroy()
        super.onDestroy()
    }

    /**
     * When hosted by MainActivity, setSupportActionBar(null) is called before children are removed and super runs.
     */
    override fun onDestroyView() {
        getActivity()?.mainScreenActivity()?.setSupportActionBar(null)
        (getView() as? ViewGroup)?.removeAllViews()
        (getView() as? ViewGroup)?.removeAllViewsInLayout()
        super.onDestroyView()
    }



}
