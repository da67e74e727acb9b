/*
 * Handles push-messaging callbacks. A new token goes to a registration use case, and each incoming
 * message's data map goes to a parsing use case. Parsed regular or urgent notifications are then
 * passed to the injected sender. Both injected fields are lateinit, so injection in onCreate has
 * to finish before any callback reads them.
 */
package pl.garralix.data.notification

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import core.domain.NotificationSender
import core.domain.model.NotificationParseResult
import core.domain.usecase.UseCaseFactory
import dagger.android.AndroidInjection
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class GarralixMessagingService : FirebaseMessagingService() {

	@Inject lateinit var useCaseFactory: UseCaseFactory
	@Inject lateinit var notificationSender: NotificationSender

	override fun onCreate() {
		super.onCreate()
		AndroidInjection.inject(this)
	}

	override fun onNewToken(token: String) {
		super.onNewToken(token)
		useCaseFactory
			.registerToken(token)
			.get()
			.subscribe(NoOpAction, NoOpErrorConsumer)
	}

	override fun onMessageReceived(message: RemoteMessage) {
		super.onMessageReceived(message)
		val data = message.data
		useCaseFactory
			.parseNotification(data)
			.get()
			.subscribeBy(
				onError = { logParseError(it) },
				onSuccess = { sendNotification(it) }
			)
	}

	private fun logParseError(parseError: Throwable) {
		Log.e("Error parsing", parseError.message.orEmpty())
	}

	private fun sendNotification(parsed: NotificationParseResult) {
		when (parsed) {
			is NotificationParseResult.Notification.Regular -> notificationSender.send(parsed)
			is NotificationParseResult.Notification.Urgent -> notificationSender.send(parsed)
			is NotificationParseResult.Other -> {
			}
		}
	}

	private object NoOpErrorConsumer : Consumer<Throwable> {
		override fun accept(t: Throwable) {
		}
	}

	private object NoOpAction : Action {
		override fun run() {
		}
	}
}
