/*
 * Dagger factory with one shared instance held by Companion. getInstance returns that instance,
 * while get and newInstance construct a new UrlStreamFetcher on every call.
 */
package pl.torrevex.data.rest.repositories;

import dagger.internal.Factory;

public final class UrlStreamFetcherFactory implements Factory {

    public static UrlStreamFetcherFactory getInstance() {
        return Companion.getInstance();
    }

    public static UrlStreamFetcher newInstance() {
        return new UrlStreamFetcher();
    }

    @Override
    public UrlStreamFetcher get() {
        return newInstance();
    }

    // Lazily holds the shared factory instance.
    private abstract static class Companion {
        private static final UrlStreamFetcherFactory INSTANCE = new UrlStreamFetcherFactory();

        static UrlStreamFetcherFactory getInstance() {
            return INSTANCE;
        }
    }
}
