package app.analytics;

/**
 * An event for the analytics loggers (SuccessCallback): each one names itself, and loggers that
 * know the type read its details.
 */
public interface AnalyticsEvent {

    String eventName();
}
