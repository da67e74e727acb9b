package core.domain

import app.links.NotificationHandler
import core.domain.model.NotificationParseResult
import javax.inject.Inject

/** Shows a parsed push notification through the program's notification handler. */
class NotificationSender @Inject constructor(private val handler: NotificationHandler) {
    fun send(notification: NotificationParseResult.Notification) {
        handler.handle(notification.message)
    }
}
