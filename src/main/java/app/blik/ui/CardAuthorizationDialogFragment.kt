/*
 * Runs a card authorization page in a full-screen WebView dialog and reports how it ended through
 * callbacks held in the companion object. show passes the start URL as an argument, and
 * onCreateView inflates the binding. onViewCreated takes the URL from saved state first, then from
 * the arguments, and loads it with JavaScript enabled. When a URL containing
 * "mobile_payment_success" is reached, at start or when a page finishes, notifyResult closes the
 * dialog and hands that URL to the result callback. Closing through the image or cancelling runs
 * the dismiss callback, and a failed inflation runs the error callback. The callbacks are static,
 * so every instance shares them; they must be set before show, and each is cleared after it fires.
 */
package app.blik.ui

import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.binding.ConstraintWebViewBinding
import i7.ErrorReporting
import app.resources3.StringIds2
import app.resources3.StyleIds
import app.ui.DialogHelper
import app.ui.util.goneView
import app.ui.util.showView

class CardAuthorizationDialogFragment : DialogFragment() {
    private var binding: ConstraintWebViewBinding? = null
    private var startUrl: String? = null

    companion object Factory {
        /** Java callers reach the companion as INSTANCE. */
        @JvmField
        val INSTANCE: Factory = this


        /**
         * Static, so it outlives any single dialog; it is cleared after its first call, so it has
         * to be set again before the next show.
         */
        private var dismissCallback: (() -> Unit)? = null

        private var errorCallback: (() -> Unit)? = null

        private var resultCallback: ((String) -> Unit)? = null

        fun show(activity: AppCompatActivity, startUrl: String) {
            val fragment = CardAuthorizationDialogFragment()
            fragment.setArguments(Bundle().apply {
                putString("START_URL_KEY", startUrl)
            })
            fragment.show(activity.getSupportFragmentManager(), "CardAuthorizationDialog")
        }

        fun setDismissCallback(callback: (() -> Unit)?) {
            dismissCallback = callback
        }

        fun setErrorCallback(callback: (() -> Unit)?) {
            errorCallback = callback
        }

        fun setResultCallback(callback: ((String) -> Unit)?) {
            resultCallback = callback
        }
    }

    /**
     * A dismiss that throws, for example after state has been saved, is swallowed so that the
     * callback still runs and is then cleared.
     */
    private fun invokeDismissCallback() {
        try {
            dismiss()
        } catch (exception: Throwable) {
            // Ignored
        }
        dismissCallback?.invoke()
        dismissCallback = null
    }

    /**
     * A back press or outside touch ends up here and reports the same outcome as the close image.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismissCallback?.invoke()
        dismissCallback = null
    }

    /**
     * Works like invokeDismissCallback, but hands the success URL to the result callback, which is
     * then cleared.
     */
    private fun notifyResult(result: String) {
        try {
            dismiss()
        } catch (exception: Throwable) {
            // Ignored
        }
        resultCallback?.invoke(result)
        resultCallback = null
    }

    private fun fitWindowToScreen() {
        val dialog = getDialog()
        val attributes = dialog?.window?.attributes
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Writing the attributes back makes the new size take effect; without a dialog window,
        // attributes is null and the cast throws.
        getDialog()?.window?.attributes = attributes as WindowManager.LayoutParams
    }

    override fun onResume() {
        super.onResume()
        fitWindowToScreen()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved so that a recreated dialog loads the same page; onViewCreated prefers this value
        // over the original argument.
        outState.putString("START_URL_KEY", startUrl)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        getDialog()?.window?.setWindowAnimations(StyleIds.windowAnimation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startUrl = savedInstanceState?.getString("START_URL_KEY") ?: getArguments()?.getString("START_URL_KEY")

        // A start URL that already holds the success marker is reported at once and never loaded.
        if (startUrl?.contains("mobile_payment_success") ?: false) {
            startUrl?.let { notifyResult(it) }
            return
        }

        // contentLayout serves as the status overlay; it is shown whenever a page starts loading
        // and hidden in onPageFinished.
        binding?.textView?.text = getString(StringIds2.paymentStatus)
        binding?.contentLayout?.showView()

        binding?.imageView?.setOnClickListener {
            ErrorReporting.INSTANCE.logNetworkError(Exception("Card authorization dialog closed by user - payment cancelled"))
            invokeDismissCallback()
        }

        binding?.webView?.apply {
            settings.javaScriptEnabled = true
            startUrl?.let {
                // With no URL there is nothing to authorize, so the dialog simply closes.
                loadUrl(it)
            } ?: dismiss()

            setWebViewClient(object: WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // Checked on every finished page, so a redirect to the success URL ends the
                    // flow at whatever depth it happens; any other page swaps the overlay for the
                    // WebView.
                    if (url != null && url.contains("mobile_payment_success")) {
                        notifyResult(url)
                    } else {
                        binding?.contentLayout?.goneView()
                        binding?.webView?.showView()
                        super.onPageFinished(view, url)
                    }
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    binding?.contentLayout?.showView()
                    super.onPageStarted(view, url, favicon)
                }
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout? {
        return try {
            // If inflation fails, an error message is shown, the dialog closes and the error
            // callback fires; returning null means onViewCreated is never called.
            binding = ConstraintWebViewBinding.inflate(inflater, container, false)
            binding?.root
        } catch (exception: Throwable) {
            requireContext()?.let {
                DialogHelper(it)
                    .showTitledMessage(getString(StringIds2.errorTitle), getString(StringIds2.errorMessage))
            }
            try {
                dismiss()
            } catch (exception: Throwable) {
                // Ignored
            }
            errorCallback?.invoke()
            errorCallback = null
            null
        }
    }

    override fun onDestroyView() {
        // Replacing the client keeps page events that arrive late away from the binding, which is
        // cleared next.
        binding?.webView?.webViewClient = WebViewClient()
        binding = null
        super.onDestroyView()
    }
}
