package di

import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection

/**
 * Injects a screen's fields (its presenter and helpers) from the app's graph, through the
 * dagger-android injector of the application (TorrevexApp is the HasAndroidInjector).
 */
object FragmentInjector {
    @JvmStatic
    fun inject(fragment: Fragment) {
        AndroidSupportInjection.inject(fragment)
    }
}
