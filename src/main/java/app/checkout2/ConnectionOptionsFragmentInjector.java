/*
 * Stores the factory in the fragment's public field, which getFragmentProvider needs before
 * showSummary or openTravelOptions run.
 */
package app.checkout2;

import ui.fragments.FragmentFactory;

public abstract class ConnectionOptionsFragmentInjector {
    public static final void inject(ConnectionOptionsFragment connectionOptionsFragment, FragmentFactory fragmentFactory) {
        connectionOptionsFragment.fragmentProvider = fragmentFactory;
    }
}
