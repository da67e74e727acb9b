/*
 * Dagger factory whose get builds a new SearchParams on each call, so no two injections share
 * state; the factory itself is one lazily created instance kept by the nested holder class.
 */
package app.search;

import dagger.internal.Factory;

public final class SearchParamsProvider implements Factory {
    public static SearchParamsProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static SearchParams createParams() {
        return new SearchParams();
    }

    @Override
    public SearchParams get() {
        return createParams();
    }

    private static final class InstanceHolder {
        private static final SearchParamsProvider INSTANCE = new SearchParamsProvider();
    }
}
