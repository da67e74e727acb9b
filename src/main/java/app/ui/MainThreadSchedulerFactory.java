package app.ui;

import X3.c_2;

/**
 * getInstance always returns one shared factory, created on first use through Holder; get() still
 * builds a new MainThreadScheduler on each call.
 */
public final class MainThreadSchedulerFactory implements c_2 {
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
