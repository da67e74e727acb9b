/*
 * Posts each handled message as a high-importance system notification whose tap opens MainActivity
 * with the message attached under notificationTypeTag. On API 26 and above the channel channel-01
 * is created before every post. Nothing is posted when the notification service is not a
 * NotificationManager. The current time in milliseconds, truncated to int, serves as both the
 * PendingIntent request code and the notification id, so separate posts normally get separate
 * notifications rather than replacing one another.
 */
package app.notification;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import app.resources.AppColors;
import app.resources.AppDrawables;
import app.resources.AppStrings;

import pl.melvoza.torrevex.ui.main.MainActivity;
import pl.torrevex.domain.model.Notification.Message;

import app.links.NotificationHandler;

/**
 * LocalNotifier is an implementation of the {@link app.links.NotificationHandler}.
 * Its {@link #handle(Message)} method posts a system notification that opens
 * {@link MainActivity} with the handled message.
 */
public final class LocalNotifier implements NotificationHandler {

    public static final Companion companion = new Companion(null);

    private final Context context;

    public LocalNotifier(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    private final void createChannel(NotificationManager notificationManager) {
        // Channels exist only from API 26; creating a channel whose id already exists is accepted
        // by the platform, so this runs on every post.
        if (Build.VERSION.SDK_INT >= 26) {
            // Importance 4 is NotificationManager.IMPORTANCE_HIGH.
            notificationManager.createNotificationChannel(new NotificationChannel(
                    "channel-01", context.getString(AppStrings.notificationChannelName),
                            4));
        }
    }

    private final Notification buildNotification(PendingIntent pendingIntent,
                                                 Message notificationMessage) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel-01")
                .setSmallIcon(AppDrawables.notificationIcon)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(notificationMessage.getMessage())
                )
                .setAutoCancel(false)
                .setColor(ContextCompat.getColor(context, AppColors.notificationColor))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent);

        Intrinsics.checkNotNullExpressionValue(builder, "setContentIntent(...)");

        // An empty title leaves the notification without a content title rather than showing a
        // blank one.
        if (notificationMessage.getTitle().length() > 0) {
            builder.setContentTitle(notificationMessage.getTitle());
        }
        Notification build = builder.build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }

    @Override
    public void handle(Message notificationMessage) {
        Intrinsics.checkNotNullParameter(notificationMessage, "notificationMessage");

        // Keeps only the low 32 bits of the clock, so the value can be negative and wraps about
        // every 49.7 days.
        int timestamp = (int) System.currentTimeMillis();

        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("notificationTypeTag", notificationMessage);
        // If MainActivity is already in the task, the activities above it are cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A distinct request code per post stops the system from reusing an earlier PendingIntent
        // that carries older extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                timestamp,
                intent,
                PendingIntent.FLAG_IMMUTABLE
        );

        Object systemService = context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationManager notificationManager =
                systemService instanceof NotificationManager ? (NotificationManager) systemService : null;

        if (notificationManager != null)
            createChannel(notificationManager);

        if (notificationManager != null) {
            Intrinsics.checkNotNull(pendingIntent);
            notificationManager.notify(timestamp, buildNotification(pendingIntent, notificationMessage));
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
