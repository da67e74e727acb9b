package reports;

/**
 * The formatter ReportsModule.provideReportsFormatter builds (app.di.SettingsBinding hands it on).
 * Nothing in the app formats through it: its callers only construct it.
 */
public final class ReportsFormatter {
}
