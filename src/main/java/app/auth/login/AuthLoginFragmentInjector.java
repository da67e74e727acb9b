/*
 * Assigns the two public collaborator fields of AuthLoginFragment from outside; until each setter
 * runs, the fragment's matching getter throws UninitializedPropertyAccessException.
 */
package app.auth.login;

import ui.fragments.FragmentFactory;

import auth.google.GoogleAuthProvider;

public abstract class AuthLoginFragmentInjector {

    public static void setMainProviderHandler(AuthLoginFragment injectedFragment, GoogleAuthProvider mainProviderHandler) {
        injectedFragment.mainProviderHandler = mainProviderHandler;
    }

    public static void setFragmentProvider(AuthLoginFragment injectedFragment, FragmentFactory fragmentProvider) {
        injectedFragment.fragmentProvider = fragmentProvider;
    }
}
