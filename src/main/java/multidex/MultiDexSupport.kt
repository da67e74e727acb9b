package multidex

import android.content.Context
import android.os.Build
import androidx.multidex.MultiDex

/**
 * Loads the app's secondary dex files where the platform does not (below API 21); ART loads them
 * itself.
 */
class MultiDexSupport {
    companion object {
        fun install(context: Context) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                MultiDex.install(context)
            }
        }
    }
}
