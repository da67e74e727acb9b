/*
 * Static helper that returns the app.booking3 PassengerPresenter a NotificationModule builds from
 * a UseCaseFactory; a null result throws NullPointerException.
 */
package app.di;

import app.booking3.PassengerPresenter;
import app.usecase2.UseCaseFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NotificationBinding implements Factory {
    public static PassengerPresenter provideNotifications(NotificationModule notificationModule, UseCaseFactory useCaseFactory) {
        return (PassengerPresenter) Preconditions.checkNotNullFromProvides(notificationModule.provideNotificationService(useCaseFactory));
    }
}
