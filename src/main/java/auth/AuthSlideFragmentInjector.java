/*
 * Static setters fill AuthSlideFragment's two injected fields; the fragment's getters throw until
 * the matching setter has run.
 */
package auth;

import auth.google.GoogleAuthProvider;
import ui.fragments.FragmentFactory;

public abstract class AuthSlideFragmentInjector {
    public static void injectFragmentProvider(AuthSlideFragment fragment, FragmentFactory fragmentProvider) {
        fragment.fragmentProvider = fragmentProvider;
    }

    public static void injectMainProviderHandler(AuthSlideFragment fragment, GoogleAuthProvider mainProviderHandler) {
        fragment.mainProviderHandler = mainProviderHandler;
    }
}
