/*
 * Sets the fragment's public fragmentProvider field; this has to happen before the fragment opens
 * train details or travel options, both of which read it through getFragmentProvider.
 */
package ui.connectiondetails;

import ui.fragments.FragmentFactory;

public abstract class FragmentInjector {
    public static void injectFragmentProvider(ConnectionDetailsFragment connectionDetailsFragment, FragmentFactory fragmentFactory) {
        connectionDetailsFragment.fragmentProvider = fragmentFactory;
    }
}
