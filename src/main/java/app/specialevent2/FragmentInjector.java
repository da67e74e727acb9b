/*
 * Members-injection helper that stores the given FragmentFactory in a SpecialEventFragment's
 * public fragmentProvider field.
 */
package app.specialevent2;

import ui.fragments.FragmentFactory;

public abstract class FragmentInjector {

    public static void injectFragmentProvider(SpecialEventFragment fragment,
                                              FragmentFactory fragmentProvider) {
        fragment.fragmentProvider = fragmentProvider;
    }
}
