package app.mvp

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * Shows a ready-made dialog (an AlertDialog built by the caller) as a DialogFragment, so it is
 * managed with the screen. Recreated by the system it has no dialog to show and closes.
 */
class PresentationModel(private val dialog: Dialog?) : DialogFragment() {

    constructor() : this(null)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val shown = dialog
        if (shown == null) {
            showsDialog = false
            dismissAllowingStateLoss()
            return super.onCreateDialog(savedInstanceState)
        }
        return shown
    }
}
