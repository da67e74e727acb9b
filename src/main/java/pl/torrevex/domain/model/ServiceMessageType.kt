/*
 * Closed set of incoming service message kinds, from a parameterless dictionary reload to Unknown,
 * which keeps the raw string map. The companion predicates classify such a map by its keys and
 * values and never build an instance.
 */
package pl.torrevex.domain.model

sealed class ServiceMessageType {

    object ReloadDictionaries : ServiceMessageType()

    data class ReloadOrder(val ticketId: Long) : ServiceMessageType()

    data class GetOrder(val notificationMessage: Notification.Message.GetTicket) : ServiceMessageType()

    data class RenewSeasonTicket(val notificationMessage: Notification.Message.RenewSeasonTicket) : ServiceMessageType()

    data class Unknown(val data: Map<String, String>) : ServiceMessageType()

    companion object {
        const val SUBSCRIPTION_VALID_TO_KEY = "valid_to"
        const val SUBSCRIPTION_ORDER_NAME_KEY = "order_name"

        const val MESSAGE_ORDER_ID_KEY = "order_id"
        const val MESSAGE_START_STOP_KEY = "start_stop"
        const val MESSAGE_END_STOP_KEY = "end_stop"

        private const val ACTION_KEY = "action"
        private const val ACTION_AUTO_REFUND_VALUE = "autorefund"
        private const val ACTION_RELOAD_ORDER_VALUE = "reload_order"
        private const val ACTION_SUBSCRIPTION_PROMPT_VALUE = "subscription_prompt"

        /**
         * True only when all three order keys are present; their values are not checked.
         */
        fun isOrderNotificationAction(data: Map<String, String>) =
            data.containsKey(MESSAGE_ORDER_ID_KEY)
                    && data.containsKey(MESSAGE_START_STOP_KEY)
                    && data.containsKey(MESSAGE_END_STOP_KEY)

        /**
         * Needs the action key, but the reload or autorefund value may sit under any key.
         */
        fun isReloadOrderAction(data: Map<String, String>) =
            data.containsKey(ACTION_KEY) && (data.containsValue(ACTION_RELOAD_ORDER_VALUE) || data.containsValue(ACTION_AUTO_REFUND_VALUE))

        /**
         * Like the reload check, matches the prompt value under any key once action exists.
         */
        fun isSeasonTicketRenewAction(data: Map<String, String>) =
            data.containsKey(ACTION_KEY) && data.containsValue(ACTION_SUBSCRIPTION_PROMPT_VALUE)
    }
}
