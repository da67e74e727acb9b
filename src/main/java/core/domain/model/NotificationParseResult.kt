package core.domain.model

import pl.torrevex.domain.model.Notification as PushNotification

/**
 * What a push payload turned out to be for the other version's messaging service: a notification
 * to show (a ticket to fetch is Regular; a season ticket to renew, which has a deadline, is
 * Urgent) or anything else, which is not shown.
 */
sealed class NotificationParseResult {

    sealed class Notification(val message: PushNotification.Message) : NotificationParseResult() {
        class Regular(message: PushNotification.Message) : Notification(message)
        class Urgent(message: PushNotification.Message) : Notification(message)
    }

    object Other : NotificationParseResult()

    companion object {
        @JvmStatic
        fun of(notification: PushNotification): NotificationParseResult = when (notification) {
            is PushNotification.Message.GetTicket -> Notification.Regular(notification)
            is PushNotification.Message.RenewSeasonTicket -> Notification.Urgent(notification)
            else -> Other
        }
    }
}
