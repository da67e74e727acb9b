/*
 * Static helper that has a NotificationModule build a TicketFormPresenter from a UseCaseFactory
 * and throws NullPointerException if null comes back.
 */
package app.di;

import app.usecase2.UseCaseFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ticket.presentation2.TicketFormPresenter;

public abstract class ChatBinding implements Factory {
    public static TicketFormPresenter provideChat(NotificationModule notificationModule, UseCaseFactory useCaseFactory) {
        return (TicketFormPresenter) Preconditions.checkNotNullFromProvides(notificationModule.provideChatService(useCaseFactory));
    }
}
