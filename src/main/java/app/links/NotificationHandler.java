/*
 * Declares one callback that receives a single Notification.Message.
 */
package app.links;

import pl.torrevex.domain.model.Notification;

public interface NotificationHandler {

    void handle(Notification.Message notification);

}
