/*
 * Produces a NotificationHandler by handing a LocalNotifier from the held provider to
 * AppModule.provideAppNotificationSender; the constructor and create only store the two
 * references.
 */
package app.di;

import app.links.NotificationHandler;
import app.notification.LocalNotifier;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CameraProvider implements Factory<NotificationHandler> {
    private final AppModule module;
    private final Provider<LocalNotifier> provider;

    public CameraProvider(AppModule module, Provider<LocalNotifier> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static CameraProvider create(AppModule module, Provider<LocalNotifier> provider) {
        return new CameraProvider(module, provider);
    }

    /**
     * Throws NullPointerException when the module method returns null, so callers never receive
     * null.
     */
    public static NotificationHandler provideCamera(AppModule module, LocalNotifier localNotifier) {
        return (NotificationHandler) Preconditions.checkNotNullFromProvides(module.provideAppNotificationSender(localNotifier));
    }

    @Override
    public NotificationHandler get() {
        // The provider is queried on every call, before the module, and nothing is cached here.
        return provideCamera(this.module, this.provider.get());
    }
}
