/*
 * Dagger factory that builds a new LocalNotifier on every get call, casting the raw provider's
 * value to the Context it needs; create and createNotifier are static shortcuts for the
 * constructors.
 */
package app.notification;

import android.content.Context;

public final class LocalNotifierFactory implements dagger.internal.Factory {

    private final javax.inject.Provider provider;

    public LocalNotifierFactory(javax.inject.Provider provider) {
        this.provider = provider;
    }

    public static LocalNotifierFactory create(javax.inject.Provider provider) {
        return new LocalNotifierFactory(provider);
    }

    public static LocalNotifier createNotifier(Context context) {
        return new LocalNotifier(context);
    }

    @Override
    public LocalNotifier get() {
        return createNotifier((Context) provider.get());
    }
}
