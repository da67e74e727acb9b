package mvp

import android.os.Parcelable

/**
 * The activity base as the new-card screen names it: its model is read from the launch intent.
 */
abstract class Consumer2 : app.mvp.Consumer2() {

    /** The presentation model built from the intent that started the activity. */
    abstract fun readLaunchState(): Parcelable

    override fun createInitialState(): Parcelable = readLaunchState()
}
