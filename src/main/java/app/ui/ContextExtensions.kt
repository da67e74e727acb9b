package app.ui

import android.content.Context
import app.component.AppComponent
import pl.melvoza.torrevex.app.TorrevexApp

/**
 * Throws ClassCastException if the application context is not a TorrevexApp.
 */
val Context.appComponent: AppComponent
    get() = (applicationContext as TorrevexApp).torrevexAppComponent
