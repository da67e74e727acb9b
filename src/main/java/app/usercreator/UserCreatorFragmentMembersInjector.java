/*
 * Assigns the fragment's public fragmentProvider field, for the injection code that runs before
 * getFragmentProvider is used.
 */
package app.usercreator;

import ui.fragments.FragmentFactory;

public abstract class UserCreatorFragmentMembersInjector {
    public static void injectFragmentProvider(UserCreatorFragment userCreatorFragment, FragmentFactory fragmentFactory) {
        userCreatorFragment.fragmentProvider = fragmentFactory;
    }
}
