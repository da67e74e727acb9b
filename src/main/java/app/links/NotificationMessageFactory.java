/*
 * Declares three builders that each read a string-to-string notification map and return either
 * text or one of two nested Notification.Message types.
 */
package app.links;

import java.util.Map;

import pl.torrevex.domain.model.Notification;

public interface NotificationMessageFactory {

    String buildText(Map<String, String> notificationData);
    Notification.Message.GetTicket createGetTicket(Map<String, String> notificationData);
    Notification.Message.RenewSeasonTicket createRenewSeasonTicket(Map<String, String> notificationData);

}
