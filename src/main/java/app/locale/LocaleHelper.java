package app.locale;

import android.app.LocaleManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

import preferences.PreferencesProvider;

import i7.ErrorReporting;

/**
 * Keeps the chosen language under the "APP_LANGUAGE" key, where "DEF" means follow the system.
 * Below API 33 the locale is applied by wrapping the context. From API 33 LocaleManager holds it.
 */
public final class LocaleHelper {

    private final SharedPreferences prefs;

    /**
     * @param context Контекст приложения.
     */
    public LocaleHelper(Context context) {
        this.prefs = PreferencesProvider.get(context);
    }

    // region Public API

    /**
     * Применяет сохранённую локаль к контексту.
     *
     * @param context Исходный контекст.
     * @return Обёрнутый контекст с применённой локалью.
     */
    public Context wrapContext(Context context) {
        // From API 33 the system applies per-app locales itself, so after the migration step the
        // context is returned as is.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? migrateLegacyLanguage(context)
                : applySavedLocale(context);
    }
    // endregion

    // region Applying Locale

    /**
     * Применяет сохранённую локаль к контексту вручную.
     * Используется для API < 33.
     *
     * @param context Исходный контекст.
     * @return Контекст с применённой локалью.
     */
    private Context applySavedLocale(Context context) {
        // With "DEF" or no saved value the system locale applies, so the context is not wrapped.
        if (isDefaultLanguage()) {
            return context;
        }

        String resolvedLanguage = resolveLanguage(context);
        // Only the base language is applied, so a saved "en-US" becomes the locale "en".
        return applyLocale(context, Locale.forLanguageTag(resolvedLanguage == null
                ? ""
                : resolvedLanguage));
    }

    /**
     * Миграция старого значения "APP_LANGUAGE" на API 33+.
     *
     * @param context Контекст приложения.
     * @return Исходный контекст без изменений.
     */
    private Context migrateLegacyLanguage(Context context) {
        String savedTag = prefs.getString("APP_LANGUAGE", null);
        // The key is removed after the move, so this runs only while an old value is still stored.
        if (savedTag != null) {
            applyAppLocale(context, "DEF".equals(savedTag) ? null : Locale.forLanguageTag(savedTag));
            prefs.edit().remove("APP_LANGUAGE").apply();
        }
        return context;
    }
    // endregion

    // region Language Resolution

    /**
     * Определяет язык для применения в зависимости от версии Android.
     *
     * @param context Контекст приложения.
     * @return Код языка или null.
     */
    private String resolveLanguage(Context context) {
        String raw = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? readSystemLanguage(context)
                : readSavedLanguage();
        return raw != null ? toBaseLanguage(raw) : null;
    }

    /**
     * Читает сохранённый язык из SharedPreferences (для API < 33).
     *
     * @return Код языка или "DEF".
     */
    private String readSavedLanguage() {
        return prefs.getString("APP_LANGUAGE", "DEF");
    }

    /**
     * Читает текущий язык приложения (для API 33+).
     *
     * @param context Контекст приложения.
     * @return Код языка или null.
     */
    private String readSystemLanguage(Context context) {
        try {
            // Any failure in this chain is caught and gives null, including an empty locale list
            // where get(0) yields null.
            return context.getSystemService(LocaleManager.class)
                    .getApplicationLocales()
                    .get(0)
                    .toLanguageTag();
        } catch (Throwable e) {
            ErrorReporting.INSTANCE.logNetworkError(e);
            return null;
        }
    }
    // endregion

    // region Preferences

    /**
     * Проверяет, установлен ли язык по умолчанию (DEF).
     *
     * @return true, если язык системный; false, если выбран пользовательский.
     */
    private boolean isDefaultLanguage() {
        return "DEF".equals(
                prefs.getString("APP_LANGUAGE", "DEF")
        );
    }

    /**
     * Сохраняет язык в SharedPreferences.
     *
     * @param tag Код языка.
     */
    private void saveLanguage(String tag) {
        prefs.edit().putString("APP_LANGUAGE", tag).apply();
    }
    // endregion

    // region Locale Application

    /**
     * Применяет локаль к контексту.
     *
     * @param context Исходный контекст.
     * @param locale  Локаль или null для по умолчанию.
     * @return Локализованный контекст.
     */
    private Context applyLocale(Context context, Locale locale) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? applyAppLocale(context, locale)
                : applyLegacyLocale(context, locale);
    }

    /**
     * Возвращает базовый язык без региона.
     *
     * @param languageTag Код языка.
     * @return Базовый код языка.
     */
    private String toBaseLanguage(String languageTag) {
        // limit -1 сохраняет пустые части, поэтому массив никогда не пуст
        String tag = languageTag.split("-", -1)[0];
        // Also cuts underscore-style tags: "pt_BR" gives "pt", and "en-US" gives "en".
        return tag.split("_", -1)[0];
    }

    /**
     * Применяет локаль вручную (API < 33).
     *
     * @param context Исходный контекст.
     * @param locale  Новая локаль.
     * @return Локализованный контекст.
     */
    private Context applyLegacyLocale(Context context, Locale locale) {
        // A null locale is stored as "DEF", so later starts follow the system language.
        saveLanguage(locale != null ? locale.toLanguageTag() : "DEF");

        // Below API 24 only the single, older locale field is available.
        Locale newLocale = locale != null ? locale : Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Resources.getSystem().getConfiguration().getLocales().get(0)
                : Resources.getSystem().getConfiguration().locale;

        return createLocalizedContext(context, newLocale);
    }

    /**
     * Применяет локаль через LocaleManager (API 33+).
     *
     * @param context Исходный контекст.
     * @param locale  Локаль для установки.
     * @return Контекст без изменений.
     */
    private Context applyAppLocale(Context context, Locale locale) {
        LocaleManager localeManager = context.getSystemService(LocaleManager.class);
        // An empty LocaleList clears the per-app setting, which returns the app to the system
        // language.
        localeManager.setApplicationLocales(locale != null
                ? new LocaleList(locale)
                : new LocaleList()
        );
        return context;
    }

    /**
     * Создаёт новый контекст с заданной локалью.
     *
     * @param context   Исходный контекст.
     * @param newLocale Локаль для генерации.
     * @return Локализованный контекст.
     */
    private Context createLocalizedContext(Context context, Locale newLocale) {
        // Changes the process-wide default too, so Locale-dependent formatting matches the
        // resources.
        Locale.setDefault(newLocale);
        Resources resources = context.getResources();
        // Works on a copy, so the configuration of the source resources stays unchanged.
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(newLocale);
        return context.createConfigurationContext(config);
    }
    // endregion
}
