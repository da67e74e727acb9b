package ui.userdata;

import ui.fragments.FragmentFactory;

/**
 * Injector for
 * [fragment provider][FragmentFactory].
 */
public abstract class FragmentProviderInjector {
    /**
     * Injects
     * [fragment provider][FragmentFactory].
     *
     * @param fragment fragment
     * @param fragmentProvider fragment provider
     */
    public static void injectFragmentProvider(UserDataFragment fragment, FragmentFactory fragmentProvider) {
        // Sets the field directly; getFragmentProvider throws until this has run.
        fragment.fragmentProvider = fragmentProvider;
    }
}
