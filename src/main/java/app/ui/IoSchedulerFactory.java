/*
 * Dagger factory for the I/O scheduler provider. One factory is created lazily through the holder
 * class, and each get or create builds a new provider.
 */
package app.ui;

import dagger.internal.Factory;

public final class IoSchedulerFactory implements Factory {
    public static IoSchedulerFactory getInstance() {
        return Holder.getInstance();
    }

    public static IoScheduler create() {
        return new IoScheduler();
    }

    @Override
    public IoScheduler get() {
        return create();
    }

    private static abstract class Holder {
        private static final IoSchedulerFactory instance
                = new IoSchedulerFactory();

        static IoSchedulerFactory getInstance() {
            return instance;
        }
    }
}
