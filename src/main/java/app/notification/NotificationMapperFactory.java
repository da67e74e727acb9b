/*
 * Dagger factory that builds a new ResourceNotificationMapper on every get call from the Context
 * its raw provider returns; create and createMapper are static shortcuts to the two constructors.
 */
package app.notification;

import android.content.Context;

public final class NotificationMapperFactory implements dagger.internal.Factory {

    private final javax.inject.Provider provider;

    public NotificationMapperFactory(javax.inject.Provider provider) {
        this.provider = provider;
    }

    public static NotificationMapperFactory create(javax.inject.Provider provider) {
        return new NotificationMapperFactory(provider);
    }

    public static ResourceNotificationMapper createMapper(Context context) {
        return new ResourceNotificationMapper(context);
    }

    @Override
    public ResourceNotificationMapper get() {
        return createMapper((Context) provider.get());
    }
}
