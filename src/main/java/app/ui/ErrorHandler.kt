/*
 * Turns a failed request into one user-facing dialog and, in most cases, an error log entry.
 * handleError checks cases in a fixed order. No usable network shows a settings dialog, HTTP 426
 * shows a rate dialog and logs, HTTP 401 shows an unauthorized message, and anything else shows a
 * titled message and logs. With a null context, isNetworkAvailable is false, so handleError
 * returns at the first step without showing or logging anything.
 */
package app.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.resources3.StringIds2
import i7.ErrorReporting
import io.reactivex.exceptions.CompositeException
import pl.torrevex.data.rest.model.HttpExceptionWithMessage
import pl.torrevex.domain.model.TorrevexErrorKt.toTorrevexError
import retrofit2.HttpException

class ErrorHandler(private val context: Context?) {
    private val errorView = context?.let { DialogHelper(it) }

    private fun isUnauthorized(throwable: Throwable): Boolean=
        (throwable as? HttpException)?.code() == 401

    /**
     * True only when the active network reports Wi-Fi, cellular or Ethernet transport; a null
     * context, no active network, missing capabilities or a SecurityException all give false, and
     * any other transport alone counts as offline.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = try {
            connectivityManager.getNetworkCapabilities(network) ?: return false
        } catch (securityException: SecurityException) {
            return false
        }
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

    /**
     * Generates a one-argument overload for Java callers, with customMessage null.
     */
    @JvmOverloads
    fun handleError(throwable: Throwable, customMessage: String? = null) {
        if (!isNetworkAvailable()) {
            return errorView?.showSettingsDialog() ?: Unit
        }
        (throwable as? HttpException)?.let { exception ->
            if (exception.code() == 426) {
                errorView?.showRateDialog()
                ErrorReporting.INSTANCE.logNetworkError(HttpExceptionWithMessage(exception,
                    exception.code(), "Old app version error" ,
                    exception.response()!!.raw().request.url.toString()))
                return
            }
        }
        // A 401 is found at the top level, in any inner exception of a CompositeException, or in
        // the direct cause one level down; deeper causes are not searched. This path shows a
        // message and logs nothing.
        if ((throwable as? CompositeException)?.exceptions
            ?.any { isUnauthorized(it) } == true ||
            isUnauthorized(throwable) ||
            throwable.cause?.let { isUnauthorized(it) } == true)
        {
            return context?.let {
                errorView?.showMessage(
                    it.getString(StringIds2.error_unauthorized))
            } ?: Unit
        }
        val appError = toTorrevexError(throwable)

        // Message priority: the mapped error's message, then customMessage, then the generic
        // string.
        context?.let {
            errorView?.showTitledMessage(
                it.getString(StringIds2.error_title),
                appError?.message ?: customMessage ?: it.getString(StringIds2.error_generic))
        }
        // Logs a wrapped HttpExceptionWithMessage only when mapping gave an error and the
        // throwable is an HttpException, with a null message becoming empty; otherwise the
        // original throwable is logged.
        ErrorReporting.INSTANCE.logNetworkError(appError?.let { error ->
            (throwable as? HttpException)?.let {
                HttpExceptionWithMessage(it, it.code(), error.message ?: "",
                    it.response()!!.raw().request.url.toString())
            }
        } ?: throwable)
    }

    companion object
}
