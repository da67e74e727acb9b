/*
 * Dagger factory for the main-thread scheduler provider. getInstance returns one factory, created
 * on first access through the holder class, while get and create each return a new provider
 * object.
 */
package app.ui;

import dagger.internal.Factory;

public final class MainThreadSchedulerFactory implements Factory {
    public static MainThreadSchedulerFactory getInstance() {
        return Holder.getInstance();
    }

    public static MainThreadScheduler create() {
        return new MainThreadScheduler();
    }

    @Override
    public MainThreadScheduler get() {
        return create();
    }

    private static abstract class Holder {
        private static final MainThreadSchedulerFactory instance
                = new MainThreadSchedulerFactory();

        static MainThreadSchedulerFactory getInstance() {
            return instance;
        }
    }
}
