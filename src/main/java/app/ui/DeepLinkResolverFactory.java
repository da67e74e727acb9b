package app.ui;

import X3.c_2;

/**
 * getInstance always returns the one Holder-created factory; get() and create() build a new
 * resolver on each call.
 */
public final class DeepLinkResolverFactory implements c_2 {
    public static DeepLinkResolverFactory getInstance() {
        return Holder.getInstance();
    }

    public static DeepLinkResolver create() {
        return new DeepLinkResolver();
    }

    @Override
    public DeepLinkResolver get() {
        return create();
    }

    private static abstract class Holder {
        private static final DeepLinkResolverFactory instance
                = new DeepLinkResolverFactory();

        static DeepLinkResolverFactory getInstance() {
            return instance;
        }
    }
}
