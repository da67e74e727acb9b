package ui.search;

import ui.fragments.FragmentFactory;

/**
 * Static hook that lets injection code write SearchConnectionFragment's fragmentProvider field
 * directly.
 */
public abstract class SearchFragmentInjector {
    public static void setFragmentProvider(SearchConnectionFragment searchConnectionFragment, FragmentFactory fragmentFactory) {
        searchConnectionFragment.fragmentProvider = fragmentFactory;
    }
}
