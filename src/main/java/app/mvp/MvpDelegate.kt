package app.mvp

import android.content.Context
import android.os.Parcelable
import presentation.Presenter

/**
 * Joins a screen (fragment or activity) to its presenter over the screen's life: the presenter is
 * bound to the view while the screen is started and stopped when it stops; the presentation model
 * the screen creates is made once and kept across stops, so a returning screen gets the same one.
 * destroy disposes the presenter's work.
 */
class MvpDelegate(
    private val context: Context?,
    private val view: Any,
    private val presenter: Presenter<*, *>,
    private val createState: () -> Parcelable
) {
    private var state: Parcelable? = null

    /** The model the presenter is bound with; created from the screen on first use. */
    val presentationModel: Parcelable
        get() = state ?: createState().also { state = it }

    /** Called as the screen saves its state: the model is made now if it was not yet. */
    fun saveState() {
        presentationModel
    }

    @Suppress("UNCHECKED_CAST")
    fun attachView(view: Any) {
        (presenter as Presenter<Any, Any>).bind(view, presentationModel)
    }

    fun detachView() {
        presenter.stop()
    }

    fun destroy() {
        presenter.dispose()
    }
}
