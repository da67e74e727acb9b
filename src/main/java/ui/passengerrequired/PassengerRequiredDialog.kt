/*
 * Lets the user pick a passenger from a spinner, enter first and last names and, when needed, an
 * identity document, and sends each user action to the presenter as a PassengerInteraction.
 * onCreateDialog inflates the layout and caches its child views. The showPassengers view callback
 * fills the spinner, the message and the document view, and attaches the name watchers. Pressing
 * the positive button runs submitForm, and the presenter answers through showProgress, showError
 * or onSaveCompleted. Only onSaveCompleted posts the fragment result and closes the dialog.
 */
package ui.passengerrequired

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.mvp.MvpDialogFragment
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import app.resources3.StringIds
import app.ui.NameTextWatcher
import app.ui.util.disableView
import app.ui.util.enableView
import app.ui.util.goneView
import app.ui.util.hideKeyboardFromActivity
import app.ui.util.showView
import com.google.android.material.textfield.TextInputLayout
import passengers2.PassengerInteraction
import passengers2.PassengerPresenter
import passengers2.PassengerView
import pl.melvoza.torrevex.view.IdentityDocumentView
import pl.melvoza.torrevex.view.ProgressOverlayView
import pl.torrevex.domain.model.Passenger

/**
 * Dialog produces event:
 *
 * KEY: "PassengerRequiredDataDialogResultKey"
 *      DATA: none
 */
class PassengerRequiredDialog :
    MvpDialogFragment<CarriageTypeDao, PassengerView, PassengerPresenter>(),
    PassengerView,
    IdentityDocumentListener {

    /**
     * These view references are set in onCreateDialog and cleared in onDestroyView, so every use
     * goes through a safe call and does nothing once they are null.
     */
    private var dialogView: View? = null
    private var passengerSpinner: Spinner? = null
    private var progressOverlay: ProgressOverlayView? = null
    private var firstNameLayout: TextInputLayout? = null
    private var lastNameLayout: TextInputLayout? = null
    private var firstNameWatcher: NameTextWatcher? = null
    private var lastNameWatcher: NameTextWatcher? = null
    private var messageView: TextView? = null
    private var identityDocumentView: IdentityDocumentView? = null
    private var loadingLayout: LinearLayout? = null

    /**
     * Builds the adapter only when the spinner has a context, then installs a listener that sends
     * each selected Passenger to the presenter.
     */
    private fun setPassengers(passengers: List<Passenger>) {
        passengerSpinner?.let { spinner ->
            spinner.adapter = spinner.context?.let { PassengerSpinnerAdapter(it, passengers) }
            spinner.onItemSelectedListener = PassengerSpinnerListener(spinner, this)
        }
    }

    private fun submitForm() {
        val firstName = firstNameLayout?.editText?.text.toString().trim()
        val lastName = lastNameLayout?.editText?.text.toString().trim()

        // All three checks always run, so every field is validated and none is skipped after an
        // earlier failure; a missing view or watcher counts as invalid. The presenter receives the
        // flags together with the raw values and decides whether to save.
        val isDocumentCorrect = identityDocumentView?.validate(true) ?: false
        val isFirstNameCorrect = firstNameWatcher?.validate() ?: false
        val isLastNameCorrect = lastNameWatcher?.validate() ?: false

        val documentNumber = identityDocumentView?.documentNumber ?: ""

        presenter.onInteraction(
            PassengerInteraction.SubmitInteraction(
                isDocumentCorrect,
                isFirstNameCorrect,
                isLastNameCorrect,
                firstName,
                lastName,
                documentNumber,
            ),
        )
    }

    private fun bindEnterKey() {
        lastNameLayout?.editText?.apply {
            // Reacting only to ACTION_DOWN keeps one Enter press, which sends both a down and an
            // up event, from firing twice. Enter on the last-name field opens the document-type
            // spinner and consumes the key.
            setOnKeyListener { _, keyCode, keyEvent ->
                when {
                    keyEvent.action != KeyEvent.ACTION_DOWN -> false
                    keyCode == KeyEvent.KEYCODE_ENTER -> {
                        identityDocumentView?.performSpinnerClick()
                        true
                    }
                    else -> false
                }
            }
        }
    }

    private fun updateMessage(isDocumentRequired: Boolean) {
        messageView?.text =
            getString(
                if (isDocumentRequired) {
                    StringIds.TITLE_DIALOG_PASSENGER_DOCUMENT_REQUIRED
                } else {
                    StringIds.TITLE_DIALOG_PASSENGER_DOCUMENT_NOT_REQUIRED
                },
            )
    }

    /**
     * When a document is required, binds the view with an empty number, the current type and this
     * dialog as listener, so type changes come back through onDocumentTypeChanged; otherwise the
     * view is hidden.
     */
    private fun updateIdentityDocument(isDocumentRequired: Boolean, currentDocumentType: Int) {
        if (isDocumentRequired) {
            identityDocumentView?.bind("", currentDocumentType, this)
        } else {
            identityDocumentView?.goneView()
        }
    }

    override fun onDocumentTypeChanged(documentTypeId: Int) {
        presenter.onInteraction(PassengerInteraction.ChangeDocumentTypeInteraction(documentTypeId))
    }

    /**
     * Shows the loading layout; clearNameErrors hides it again.
     */
    override fun showNameErrors() {
        loadingLayout?.showView()
    }

    override fun clearNameErrors() {
        loadingLayout?.goneView()
    }

    /**
     * A nested class rather than an inner one, so it receives the dialog explicitly. It reads the
     * item at the selected position from the spinner's adapter and ignores any item that is not a
     * Passenger.
     */
    class PassengerSpinnerListener(
        private val spinner: Spinner,
        private val passengerRequiredDialog: PassengerRequiredDialog,
    ) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long,
        ) {
            (spinner.adapter.getItem(position) as? Passenger)?.let {
                passengerRequiredDialog.presenter.onInteraction(
                    PassengerInteraction.SelectPassengerInteraction(it),
                )
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            // NOOP
        }
    }

    //region DialogFragment lifecycle
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with a null root because the AlertDialog supplies the container; if there is no
        // activity, this and every lookup below stay null.
        dialogView = activity?.layoutInflater?.inflate(LayoutIds.DIALOG_PASSENGER_REQUIRED, null, false)
        passengerSpinner = dialogView?.findViewById(ResourceIds.PASSENGER_SPINNER)
        progressOverlay = dialogView?.findViewById(ResourceIds.PROGRESS_OVERLAY)
        firstNameLayout = dialogView?.findViewById(ResourceIds.PASSENGER_FIRST_NAME)
        lastNameLayout = dialogView?.findViewById(ResourceIds.PASSENGER_LAST_NAME)
        messageView = dialogView?.findViewById(ResourceIds.PASSENGER_INFO_REQUIRED)
        identityDocumentView = dialogView?.findViewById(ResourceIds.DOCUMENT_VIEW)
        loadingLayout = dialogView?.findViewById(ResourceIds.LOADING_LAYOUT)

        val dialog =
            AlertDialog.Builder(
                context ?: throw IllegalStateException("Null context"),
            )
                .setTitle(StringIds.PASSENGER_SELECTION)
                .setNegativeButton(getString(StringIds.CANCEL), null)
                .setPositiveButton(getString(StringIds.POSITIVE)) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
                .setView(dialogView)
                .create()
        // The button exists only once the dialog is shown, so the click listener is replaced here.
        // This overrides the builder's dismissing handler, and the dialog then stays open until
        // onSaveCompleted.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                submitForm()
            }
            bindEnterKey()
        }
        return dialog
    }

    /**
     * Drops every cached view and watcher before the superclass tears the view down.
     */
    override fun onDestroyView() {
        firstNameWatcher = null
        lastNameWatcher = null
        dialogView = null
        passengerSpinner = null
        progressOverlay = null
        lastNameLayout = null
        firstNameLayout = null
        messageView = null
        identityDocumentView = null
        loadingLayout = null
        super.onDestroyView()
    }
    //endregion

    // region MVP overrides
    override fun createSavedState(): CarriageTypeDao {
        // With no arguments or no DTO under the key, the state starts as CarriageTypeDao(false,
        // emptyList()), so no document is required.
        val dto = arguments?.let {
            getParcelableCompat(it, "passengerRequiredDialogDtoTag", PassengerRequiredDialogDto::class.java)
        }
        return CarriageTypeDao(dto?.isDocumentRequired ?: false, emptyList())
    }

    /**
     * Re-enables the positive button that showProgress disabled, so the user can submit again
     * after a failure.
     */
    override fun showError(error: Throwable) {
        handleError(error)
        progressOverlay?.hide()
        (dialog as? AlertDialog)?.getButton(AlertDialog.BUTTON_POSITIVE)?.enableView()
    }

    override fun showProgress() {
        progressOverlay?.showMessageRes(StringIds.PASSENGER_SAVING)
        (dialog as? AlertDialog)?.let {
            it.getButton(AlertDialog.BUTTON_POSITIVE)?.disableView()
        }
    }

    override fun showPassengers(
        passengers: List<Passenger>,
        isDocumentRequired: Boolean,
        currentDocumentType: Int,
    ) {
        setPassengers(passengers)
        updateMessage(isDocumentRequired)
        updateIdentityDocument(isDocumentRequired, currentDocumentType)

        // The watchers are created only here; until showPassengers runs they are null, and
        // submitForm treats both names as invalid.
        firstNameWatcher = NameTextWatcher(firstNameLayout, StringIds.ERROR_FIRST_NAME)
        firstNameLayout?.editText?.addTextChangedListener(firstNameWatcher)
        lastNameWatcher = NameTextWatcher(lastNameLayout, StringIds.ERROR_LAST_NAME)
        lastNameLayout?.editText?.addTextChangedListener(lastNameWatcher)
    }

    override fun onSaveCompleted() {
        // Hides the keyboard, posts an empty Bundle under the key named in the class comment, and
        // only then dismisses.
        activity?.hideKeyboardFromActivity()
        sendFragmentResult("PassengerRequiredDataDialogResultKey", Bundle())
        dismiss()
    }
    // endregion

    companion object
}
