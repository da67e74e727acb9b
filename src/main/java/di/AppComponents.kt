package di

import android.content.Context
import app.component.AppComponent
import app.ui.appComponent

/** The app's graph, reached from any context of the app. */
fun Context.getAppComponent(): AppComponent = appComponent
