/*
 * Builds Android Handlers for a looper, asynchronous where the platform allows, and exposes a
 * dispatcher over the main looper that is null if building it throws.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlers {
    /**
     * Built once when the object is initialized. runCatching turns any exception from
     * createHandler or HandlerContext into null, so callers must handle a missing dispatcher.
     */
    @JvmField
    val mainHandler: HandlerDispatcher? =
        runCatching { HandlerContext(createHandler(Looper.getMainLooper(), async = true)) }.getOrNull()

    @Volatile private var choreographer: Choreographer? = null


    // Prefers an asynchronous handler: createAsync on API 28+, otherwise the hidden async constructor.
    @JvmStatic
    @Suppress("DEPRECATION")
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (!async) return Handler(looper)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Reflection errors on this branch are not caught here, so they reach the caller.
            val m = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            m.invoke(null, looper) as Handler
        } else {
            try {
                val c = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                // A null callback with true builds an asynchronous handler; only a missing
                // constructor falls back to a plain Handler.
                c.newInstance(looper, null, true)
            } catch (_: NoSuchMethodException) {
                Handler(looper)
            }
        }
    }


}
