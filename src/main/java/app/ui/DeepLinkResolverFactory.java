/*
 * Dagger factory for the link resolver. getInstance hands out one shared factory, held in a nested
 * class so it is created on first use, while create and get build a new resolver on each call.
 */
package app.ui;

import dagger.internal.Factory;

public final class DeepLinkResolverFactory implements Factory {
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
