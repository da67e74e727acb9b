/*
 * Base dialog fragment that drives an MvpDelegate through the fragment lifecycle around an
 * injected presenter. Injection happens in onAttach, and onCreate then casts the presenter and
 * builds the delegate, so the presenter must be set by then. onStart and onStop attach and detach
 * the view. Unlike the other bases, onDestroy lets the base class finish before destroying the
 * delegate. Failures in state saving and result sending are logged, not thrown.
 */
package app.mvp

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.CrashHandler
import app.ui.ErrorHandler
import app.ui.util.trimParcelableStates
import i7.ErrorReporting
import injection.FragmentInjector
import presentation.Presenter
import results.FragmentResults
import java.io.Serializable

abstract class MvpDialogFragment<M : Parcelable, V, P : Any> : DialogFragment() {

    protected lateinit var presenter: P
    /**
     * Subclasses may use it directly. It is assigned in onAttach, so reading it earlier throws.
     */
    protected lateinit var errorUtils: ErrorHandler
    private lateinit var mvpDelegate: MvpDelegate
    /**
     * Supplied to the delegate as a lambda, so it runs only when the delegate calls it.
     */
    abstract fun createSavedState(): Parcelable

    override fun onSaveInstanceState(outState: Bundle) {
        try {
            mvpDelegate.saveState()
            // If the delegate or the trimming throws, super.onSaveInstanceState never runs and the
            // error is only logged.
            val trimmed = outState.trimParcelableStates()
            super.onSaveInstanceState(trimmed)
        } catch (t: Throwable) {
            ErrorReporting.INSTANCE.logNetworkError(t)
        }
    }


    override fun onStart() {
        super.onStart()
        mvpDelegate.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        mvpDelegate.detachView()
    }

    fun handleError(throwable: Throwable) {
        errorUtils.handleError(throwable)
    }

    /**
     * On older platforms the as? cast returns null for a stored value of the wrong type.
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
        // Exceptions are logged and swallowed, so delivery is not confirmed to the caller.
        runCatching {
            FragmentResults.send(this, requestKey, result)
        }.onFailure { ErrorReporting.INSTANCE.logNetworkError(it) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        FragmentInjector.inject(this)
        errorUtils = ErrorHandler(context)
        // Uses the tag, then the class simple name, which is null for anonymous classes, then the
        // literal UNKNOWN.
        CrashHandler.setContextDetail(getTag() ?: this::class.simpleName ?: "UNKNOWN")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mvpDelegate = MvpDelegate(getActivity()?.applicationContext, this, presenter as Presenter<*, *>) { createSavedState() }
    }

    override fun onDestroy() {
        super.onDestroy()
        mvpDelegate.destroy()
    }
    override fun onDestroyView() {
        (getView() as? ViewGroup)?.removeAllViews()
        (getView() as? ViewGroup)?.removeAllViewsInLayout()
        super.onDestroyView()
    }


}
