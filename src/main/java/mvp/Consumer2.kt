package mvp

import android.os.Parcelable

/**
 * The activity base as the new-card screen names it: its model is read from the launch intent.
 */
abstract class Consumer2 : app.mvp.Consumer2() {

    /** The presentation model built from the intent that started the activity. */
    abstract fun readLaunchState(): Parcelable

    override fun createInitialState(): Parcelable = readLaunchState()

    // The names the new-card screen calls (booking part).

    /** The screen's presenter. */
    fun getBasePresenter(): presentation.Presenter<*, *> = presenter

    /** A DTO the launching screen put into the intent's bundle; null when absent or of another type. */
    fun <T : java.io.Serializable> readParcelable(bundle: android.os.Bundle, key: String, clazz: Class<T>): T? =
        bundle.getSerializable(key)?.takeIf { clazz.isInstance(it) }?.let { clazz.cast(it) }
}
