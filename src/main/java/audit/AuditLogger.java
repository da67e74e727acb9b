package audit;

/**
 * The audit logger AnalyticsModule.provideAuditLogger builds. Nothing in the app writes to it: its
 * callers only construct it.
 */
public final class AuditLogger {
}
