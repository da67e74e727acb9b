/*
 * Assigns the FragmentFactory that TermsConsentFragment later reads for navigation.
 */
package consent.ui;

import ui.fragments.FragmentFactory;

public abstract class SearchFragmentInjector {
    public static void injectFragmentProvider(TermsConsentFragment instance, FragmentFactory fragmentProvider) {
        instance.fragmentProvider = fragmentProvider;
    }
}
