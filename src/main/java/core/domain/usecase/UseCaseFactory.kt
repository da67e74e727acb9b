package core.domain.usecase

import core.domain.model.NotificationParseResult
import io.reactivex.Completable
import io.reactivex.Single
import pl.torrevex.domain.model.Notification
import java.util.function.Supplier
import javax.inject.Inject
import app.usecase2.UseCaseFactory as ProgramUseCases

/**
 * The use cases the other version's messaging service runs, built on the program's own
 * (app.usecase2.UseCaseFactory): each call gives a supplier of the Rx source that does the work.
 */
class UseCaseFactory @Inject constructor(private val useCases: ProgramUseCases) {

    /** Registers the device's new push token with the server. */
    fun registerToken(token: String): Supplier<Completable> =
        Supplier { useCases.loginWithToken(token).execute() as Completable }

    /** Reads a push payload into what should be shown for it. */
    fun parseNotification(data: Map<String, String>): Supplier<Single<NotificationParseResult>> =
        Supplier {
            @Suppress("UNCHECKED_CAST")
            (useCases.createPushNotificationHandler(data).execute() as Single<Notification>)
                .map { NotificationParseResult.of(it) }
        }
}
