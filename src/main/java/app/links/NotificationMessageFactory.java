package app.links;

import java.util.Map;

import pl.torrevex.domain.model.Notification;

public interface NotificationMessageFactory {

    /**
     * Builds notification text and typed messages from a raw data map.
     */
    String buildText(Map notificationData);
    Notification.Message.GetTicket createGetTicket(Map notificationData);
    Notification.Message.RenewSeasonTicket createRenewSeasonTicket(Map notificationData);

}
