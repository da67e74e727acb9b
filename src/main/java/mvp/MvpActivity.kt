package mvp

import android.os.Parcelable
import app.mvp.Consumer2
import app.ui.DialogHelper
import presentation.Presenter
import ui.fragments.FragmentFactory

/**
 * The activity base as the main screen names it: the model comes from the screen's arguments, and
 * the screens it opens are built by the fragment factory.
 */
abstract class MvpActivity<P : Presenter<*, *>> : Consumer2() {

    var useCaseFactory: FragmentFactory = FragmentFactory()

    /** The presentation model built from the intent that started the activity. */
    abstract fun getScreenArgs(): Parcelable

    override fun createInitialState(): Parcelable = getScreenArgs()

    @Suppress("UNCHECKED_CAST")
    fun presenter(): P = super.presenter as P

    fun dialogHelper(): DialogHelper = super.dialogHelper
}
