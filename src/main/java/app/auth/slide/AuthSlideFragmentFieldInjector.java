/*
 * Assigns AuthSlideFragment's public fragmentProvider, which showSlides reads through
 * getFragmentProvider when it builds the pager adapter.
 */
package app.auth.slide;

import ui.fragments.FragmentFactory;

public abstract class AuthSlideFragmentFieldInjector {
    public static void injectFragmentProvider(AuthSlideFragment authSlideFragment, FragmentFactory fragmentProvider) {
        authSlideFragment.fragmentProvider = fragmentProvider;
    }
}
