package app.resources;

/**
 * Drawables of the app's own notifications (app.notification.LocalNotifier).
 */
public final class AppDrawables {

    public static final int notificationIcon = pl.torrevex.R.drawable.uc_notification_icon;

    private AppDrawables() {
    }
}
