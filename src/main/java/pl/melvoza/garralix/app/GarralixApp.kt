/*
 * Application class that sets up locale and dependency injection and starts the sync service.
 * attachBaseContext runs before onCreate, so it creates appInitializer and localeManager, which
 * onCreate and onConfigurationChanged rely on. onCreate builds the Dagger component and injects
 * the app, filling the injector that androidInjector returns. stations and connections are
 * app-wide lists left null until something assigns them.
 */
package pl.melvoza.garralix.app

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import modules.app.core.di.AppComponent
import modules.app.core.di.DaggerAppComponentFactory
import modules.app.core.locale.LocaleManager
import modules.domain.core.model.ConnectionData
import modules.domain.core.model.Station
import pl.melvoza.garralix.app.initializer.AppInitializer
import pl.melvoza.garralix.app.initializer.AppInitializerFactory
import pl.melvoza.garralix.domain.SyncService

class GarralixApp : Application(), HasAndroidInjector {
    private lateinit var appInitializer: AppInitializer
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>
    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }
    lateinit var garralixAppComponent: AppComponent
    private lateinit var localeManager: LocaleManager

    var stations: List<Station>? = null
    var connections: List<ConnectionData>? = null

    override fun attachBaseContext(base: Context) {
        appInitializer = AppInitializerFactory.create(this)
        appInitializer.onAttachBaseContext(base)
        initLocaleManager(base);
        // Super receives the context returned by setLocale, so resources resolved through the base
        // context use the managed locale.
        super.attachBaseContext(localeManager.setLocale(base))
    }
    
    private fun initLocaleManager(context: Context) {
        localeManager = LocaleManager(context);
    }
    
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        localeManager.setLocale(this)
    }

    override fun onCreate() {
        appInitializer.onCreate()
        super.onCreate()
        garralixAppComponent = DaggerAppComponentFactory.factory().create(this)

        // Until this runs, dispatchingAndroidInjector is unset and androidInjector throws
        // UninitializedPropertyAccessException.
        garralixAppComponent.inject(this)
        try {
            val synchronizationService = SyncService::class.java
            // startService throws IllegalStateException when the system refuses a start from the
            // background; it is caught here so app startup continues.
            startService(Intent(this, synchronizationService))
        } catch (ex: IllegalStateException) {
            o.a.a.b(ex)
        }
    }
}
