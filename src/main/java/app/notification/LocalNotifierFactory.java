package app.notification;

import android.content.Context;

public final class LocalNotifierFactory implements X3.c_2 {

    private final w4.a_2 provider;

    public LocalNotifierFactory(w4.a_2 provider) {
        this.provider = provider;
    }

    public static LocalNotifierFactory create(w4.a_2 provider) {
        return new LocalNotifierFactory(provider);
    }

    public static LocalNotifier createNotifier(Context context) {
        return new LocalNotifier(context);
    }

    /**
     * Each call creates a new notifier. The provider must supply a Context, otherwise the cast
     * throws.
     */
    @Override
    public LocalNotifier get() {
        return createNotifier((Context) provider.get());
    }
}
