@file:JvmName("ContextExtensions")

package di

import android.content.Context
import app.component.AppComponent
import pl.melvoza.torrevex.app.TorrevexApp

/**
 * The application's component, for views that inject themselves. Throws ClassCastException when
 * the application is not TorrevexApp.
 */
fun Context.getAppComponent(): AppComponent =
    (applicationContext as TorrevexApp).torrevexAppComponent
