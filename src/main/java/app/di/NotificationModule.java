/*
 * Builds two kinds of presenter, each created with new on every call from a single UseCaseFactory.
 */
package app.di;

import app.booking3.PassengerPresenter;
import app.usecase2.UseCaseFactory;
import kotlin.jvm.internal.Intrinsics;
import ticket.presentation2.TicketFormPresenter;

public final class NotificationModule {
    public final TicketFormPresenter provideChatService(UseCaseFactory useCaseFactory) {
        // If the factory is null, an exception naming the parameter is thrown before any presenter
        // is created.
        Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
        return new TicketFormPresenter(useCaseFactory);
    }

    public final PassengerPresenter provideNotificationService(UseCaseFactory useCaseFactory) {
        Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
        return new PassengerPresenter(useCaseFactory);
    }
}
