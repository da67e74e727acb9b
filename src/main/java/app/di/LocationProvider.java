/*
 * Supplies a NotificationMessageFactory by handing a ResourceNotificationMapper from the held
 * provider to AppModule.provideNotificationMessageFactory and refusing a null result.
 */
package app.di;

import app.links.NotificationMessageFactory;
import app.notification.ResourceNotificationMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocationProvider implements Factory<NotificationMessageFactory> {
    private final AppModule module;
    private final Provider<ResourceNotificationMapper> provider;

    public LocationProvider(AppModule module, Provider<ResourceNotificationMapper> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static LocationProvider create(AppModule module, Provider<ResourceNotificationMapper> provider) {
        return new LocationProvider(module, provider);
    }

    /**
     * Can be invoked directly by code that already has the mapper; throws NullPointerException if
     * the module returns null.
     */
    public static NotificationMessageFactory provideLocation(AppModule module, ResourceNotificationMapper resourceNotificationMapper) {
        return (NotificationMessageFactory) Preconditions.checkNotNullFromProvides(module.provideNotificationMessageFactory(resourceNotificationMapper));
    }

    @Override
    public NotificationMessageFactory get() {
        // Fetches the mapper anew on each call and stores nothing, so every call reaches the
        // module.
        return provideLocation(this.module, this.provider.get());
    }
}
