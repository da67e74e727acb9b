/*
 * Each test writes the APP_LANGUAGE preference, or leaves it out, and then calls wrapContext on
 * the application. It then reads back the system LocaleManager's application locales and checks
 * whether the key is still stored.
 */
package app.locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.LocaleManager;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import preferences.PreferencesProvider;

/**
 * The app language chosen in the settings: from API 33 a stored choice is handed to the system's
 * per-app language once and then forgotten; with no choice the context is left as it is.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocaleHelperTest {

    @Test
    public void storedLanguageBecomesTheAppsLanguage() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferencesProvider.get(app);
        // commit writes synchronously, so the helper reads the value on its next line.
        prefs.edit().putString("APP_LANGUAGE", "de").commit();

        Context wrapped = new LocaleHelper(app).wrapContext(app);

        // The same application object comes back, with no wrapped context.
        assertSame(app, wrapped);
        assertEquals("de", app.getSystemService(LocaleManager.class).getApplicationLocales().get(0).getLanguage());
        // The key is removed once handed to the system, so a later call does not apply it again.
        assertFalse(prefs.contains("APP_LANGUAGE"));
    }

    @Test
    public void storedFollowTheSystemChoiceLeavesNoAppLanguage() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferencesProvider.get(app);
        // "DEF" must leave the application locales empty rather than set a locale of that name.
        prefs.edit().putString("APP_LANGUAGE", "DEF").commit();

        new LocaleHelper(app).wrapContext(app);

        assertTrue(app.getSystemService(LocaleManager.class).getApplicationLocales().isEmpty());
        assertFalse(prefs.contains("APP_LANGUAGE"));
    }

    @Test
    public void noChoiceKeepsTheSystemLanguage() {
        Application app = RuntimeEnvironment.getApplication();

        // Nothing is written first, so the key is absent; the context comes back unchanged and no
        // app locale is set.
        assertSame(app, new LocaleHelper(app).wrapContext(app));
        assertTrue(app.getSystemService(LocaleManager.class).getApplicationLocales().isEmpty());
    }
}
