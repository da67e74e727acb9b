/*
 * Sets up the application process: the base context is wrapped by a locale helper first, then
 * onCreate installs multidex support, builds and stores the Dagger component, injects this object
 * and sends unhandled RxJava errors to ErrorLogger. The getters throw until their fields are set,
 * so the component and the injector are usable only after onCreate has run.
 */
package pl.melvoza.torrevex.app;

import app.component.AppComponent;
import app.component.DaggerAppComponent;

import app.locale.LocaleHelper;

import kotlin.jvm.internal.Intrinsics;

import dagger.android.HasAndroidInjector;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Inject;

import multidex.MultiDexSupport;

import io.reactivex.plugins.RxJavaPlugins;

import startup.StartupRecovery;

/**
 * The application class.
 */
public final class TorrevexApp extends Application implements HasAndroidInjector {

	public AppComponent torrevexAppComponent;

	@Inject
	public DispatchingAndroidInjector dispatchingAndroidInjector;

	private LocaleHelper languageManager;

	@Override
	public AndroidInjector androidInjector() {
		// Dagger takes the injector for activities and other components from here; it throws until
		// injectApp has filled the field.
		return getDispatchingAndroidInjector();
	}

	@Override
	protected void attachBaseContext(final Context base) {
		Intrinsics.checkNotNullParameter(base, "base");
		// Runs before onCreate, so the helper made here is also the one onConfigurationChanged
		// uses.
		languageManager = new LocaleHelper(base);
		super.attachBaseContext(languageManager.wrapContext(base));
	}

	public final DispatchingAndroidInjector getDispatchingAndroidInjector() {
		final DispatchingAndroidInjector dispatchingAndroidInjector = this.dispatchingAndroidInjector;
		if (dispatchingAndroidInjector != null) {
			return dispatchingAndroidInjector;
		}

		// This call throws, so the null return is never reached.
		Intrinsics.throwUninitializedPropertyAccessException("dispatchingAndroidInjector");
		return null;
	}

	public final AppComponent getTorrevexAppComponent() {
		final AppComponent torrevexAppComponent = this.torrevexAppComponent;
		if (torrevexAppComponent != null) {
			return torrevexAppComponent;
		}

		Intrinsics.throwUninitializedPropertyAccessException("torrevexAppComponent");
		return null;
	}

	public final void setTorrevexAppComponent(final AppComponent appComponent) {
		Intrinsics.checkNotNullParameter(appComponent, "<set-?>");
		torrevexAppComponent = appComponent;
	}

	@Override
	public void onConfigurationChanged(final Configuration configuration) {
		Intrinsics.checkNotNullParameter(configuration, "newConfig");
		super.onConfigurationChanged(configuration);

		if (languageManager == null) {
			Intrinsics.throwUninitializedPropertyAccessException("languageManager");
		}

		languageManager.wrapContext(this);
	}

	@Override
	public void onCreate() {
		try {
			MultiDexSupport.Companion.install(this);
		} catch (final Exception e) {
			// If the first install throws, the application context is handed to StartupRecovery
			// and the install is tried once more; a second failure leaves onCreate.
			final Context context = getApplicationContext();
			Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
			StartupRecovery.recover(context);
			MultiDexSupport.Companion.install(this);
		}

		super.onCreate();

		// injectApp fills dispatchingAndroidInjector, so it must follow storing the component.
		setTorrevexAppComponent(DaggerAppComponent.builder().application(this));
		getTorrevexAppComponent().injectApp(this);

		// Errors RxJava cannot deliver to a subscriber are reported through ErrorLogger.
		RxJavaPlugins.setErrorHandler(throwable -> ErrorLogger.INSTANCE.invoke(throwable));

	}
}
