/*
 * Sets OrdersSlideFragment's fragmentProvider, which getFragmentProvider requires.
 */
package app.orders2;

import ui.fragments.FragmentFactory;

public abstract class OrdersSlideFragmentInjector {
    public static void injectFragmentProvider(OrdersSlideFragment instance, FragmentFactory fragmentProvider) {
        instance.fragmentProvider = fragmentProvider;
    }
}
