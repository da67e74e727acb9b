/*
 * Writes a notification handler and a use-case factory straight into the matching fields of a
 * messaging service, one static setter for each field.
 */
package app.messaging;

import app.usecase2.UseCaseFactory;

import app.links.NotificationHandler;

import pl.torrevex.data.notification.TorrevexMessagingService;

public abstract class MessagingServiceInjector {

    public static void setMessagingHandler(TorrevexMessagingService object, NotificationHandler handler) {
        object.notificationSender = handler;
    }

    public static void setUseCaseFactory(TorrevexMessagingService service, UseCaseFactory factory) {
        service.useCaseFactory = factory;
    }
}
