package app.resources;

/**
 * Strings of the app's own notifications (app.notification.LocalNotifier).
 */
public final class AppStrings {

    public static final int notificationChannelName = pl.torrevex.R.string.uc_notification_channel_name;

    private AppStrings() {
    }
}
