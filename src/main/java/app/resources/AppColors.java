package app.resources;

/**
 * Colours of the app's own notifications (app.notification.LocalNotifier).
 */
public final class AppColors {

    public static final int notificationColor = pl.torrevex.R.color.uc_notification_color;

    private AppColors() {
    }
}
