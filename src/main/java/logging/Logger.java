package logging;

/**
 * The logger AnalyticsModule.provideLogger builds (app.di.LoggerProvider hands it on). Nothing in
 * the app logs through it: its callers only construct it.
 */
public final class Logger {
}
