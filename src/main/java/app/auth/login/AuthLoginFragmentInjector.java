package app.auth.login;

import ui.fragments.FragmentProvider;

import auth.google.MainProviderHandler;

/**
 * Sets the public fields that the fragment's getters require. Both must be called before the
 * fragment handles clicks or showUser.
 */
public abstract class AuthLoginFragmentInjector {

    public static void setMainProviderHandler(AuthLoginFragment injectedFragment, MainProviderHandler mainProviderHandler) {
        injectedFragment.mainProviderHandler = mainProviderHandler;
    }

    public static void setFragmentProvider(AuthLoginFragment injectedFragment, FragmentProvider fragmentProvider) {
        injectedFragment.fragmentProvider = fragmentProvider;
    }
}
