package pl.melvoza.torrevex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.LocaleManager;
import android.content.res.Configuration;

import app.component.DaggerAppComponent;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import preferences.PreferencesProvider;

/**
 * The application's start as the manifest names it: the graph is built and injects the app, RxJava's
 * undeliverable errors go to the app's handler, and the language helper made while attaching
 * the base context applies a chosen language on a configuration change.
 */
@RunWith(RobolectricTestRunner.class)
public class TorrevexAppTest {

    @Test
    public void startBuildsTheGraphInjectsTheAppAndHandlesRxErrors() {
        TorrevexApp app = (TorrevexApp) RuntimeEnvironment.getApplication();

        assertTrue(app.getTorrevexAppComponent() instanceof DaggerAppComponent);
        assertNotNull(app.androidInjector());
        assertNotNull(RxJavaPlugins.getErrorHandler());
    }

    @Test
    public void configurationChangeAppliesTheChosenLanguage() {
        TorrevexApp app = (TorrevexApp) RuntimeEnvironment.getApplication();
        PreferencesProvider.get(app).edit().putString("APP_LANGUAGE", "pl").commit();

        app.onConfigurationChanged(new Configuration(app.getResources().getConfiguration()));

        assertEquals("pl", app.getSystemService(LocaleManager.class).getApplicationLocales().get(0).getLanguage());
    }
}
