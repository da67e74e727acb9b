/*
 * Shows a dialog that asks for a six-digit BLIK code and passes the entered code back to the
 * parent through the fragment result API. onCreateDialog builds the alert and inflates the input
 * layout. It attaches a text watcher that hides the keyboard once the field is full. After the
 * dialog is shown, submitCode becomes the positive button's click handler. submitCode checks the
 * code and then either posts a result bundle or shows an error on the input layout. The
 * isBlikOneClick argument, stored by newInstance, picks both the dialog text and the kind of
 * result.
 */
package app.blik.ui

import androidx.fragment.app.setFragmentResult
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import i7.ErrorReporting
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import app.resources3.StringIds2
import app.ui.PhoneTextWatcher
import app.ui.util.hideKeyboardFromActivity
import com.google.android.material.textfield.TextInputLayout

class BlikCodeDialogFragment2() : DialogFragment() {
    /**
     * Assigned in onCreateDialog; submitCode, attachShowListener and onDestroyView all rely on
     * that having happened first.
     */
    private lateinit var dialog: AlertDialog
    private var inputLayout: TextInputLayout? = null

    private fun submitCode() {
        // Spaces are stripped before the length check, so a field showing "123 456" counts as six
        // characters and passes, while an empty or missing field becomes "" and fails.
        val code = inputLayout?.editText?.text?.toString()?.replace(" ", "") ?: ""
        if (code.length == 6) {
            dialog.dismiss()
            try {
                val resultBundle = Bundle()
                val dialogResult = if (getArguments()?.getBoolean("isBlikOneClick") == true) {
                    // Blik one-click: no alias is passed along with the code
                    BlikCodeResult.AliasSelected(  null, code)
                } else {
                    BlikCodeResult.ErrorResult(code)
                }
                // The parent reads the serialized BlikCodeResult under this bundle key, from the
                // result posted under the request key on the next line.
                resultBundle.putSerializable("BlikCodeDialogFragmentResultBundleKey", dialogResult)
                setFragmentResult("BlikCodeDialogFragmentResultKey", resultBundle)
            } catch (exception: Throwable) {
                ErrorReporting.INSTANCE.logNetworkError(exception)
            }
        } else {
            // The dialog stays open here because the positive button no longer closes it on its
            // own.
            inputLayout?.error = getString(StringIds2.invalidCodeError)
        }
    }

    private fun attachShowListener() {
        // getButton returns null until the dialog is shown, so the click handler is swapped in
        // here; this replaces the default handling that would close the dialog before the code is
        // checked.
        dialog.setOnShowListener(DialogInterface.OnShowListener { dialogInterface ->
            val button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            button.setOnClickListener {
                submitCode()
            }
        })
    }

    private fun addTextWatcher() {
        inputLayout?.editText?.addTextChangedListener(object : PhoneTextWatcher(inputLayout) {
            override fun validate() {
                val code = inputLayout?.editText?.text ?: ""
                // Seven characters means six digits plus one space, the same input that submitCode
                // counts as six once spaces are stripped.
                if (code.length == 7) {
                    getActivity()?.let { hideKeyboardFromActivity(it) }
                }
            }
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext() ?: throw IllegalStateException("Null context")
        val alertDialogBuilder = AlertDialog.Builder(context)
            .setPositiveButton(getString(StringIds2.blikCodeTitle), null)
            .setNegativeButton(getString(StringIds2.positiveButton), { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
            })

        if (getArguments()?.getBoolean("isBlikOneClick") == true) {
            alertDialogBuilder.setTitle(StringIds2.oneClickTitle)
            alertDialogBuilder.setMessage(StringIds2.oneClickMessage)
        } else {
            alertDialogBuilder.setTitle(StringIds2.blikCodeMessage)
        }

        // With no attached activity, contentView and inputLayout stay null, and the null-safe
        // calls in the watcher and submitCode then do nothing.
        val contentView: View? = getActivity()?.layoutInflater?.inflate(LayoutIds.blikCodeDialog, null, false)
        inputLayout = contentView?.findViewById(ResourceIds.blikCodeInputLayout)
        addTextWatcher()
        alertDialogBuilder.setView(contentView)
        dialog = alertDialogBuilder.create()
        attachShowListener()
        return dialog
    }

    override fun onDestroyView() {
        inputLayout = null
        dialog.setView(null)
        super.onDestroyView()
    }

    companion object Factory {
        /**
         * Builds a dialog for the Blik Code with the specified parameters.
         * @param isBlikOneClick Whether the dialog is shown for Blik one-click.
         */

        fun newInstance(isBlikOneClick: Boolean): BlikCodeDialogFragment2 = BlikCodeDialogFragment2().apply {
            // Store parameters
            val bundle = Bundle()
            // Read back in onCreateDialog and submitCode; a missing or false value selects the
            // regular code flow.
            bundle.putBoolean("isBlikOneClick", isBlikOneClick)
            setArguments(bundle)
        }
    }
}
