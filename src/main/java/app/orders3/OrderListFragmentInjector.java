/*
 * Static setters through which outside wiring fills the fragment's two public factory fields;
 * fragmentProvider must be set before getFragmentFactory is called.
 */
package app.orders3;

import ui.fragments.FragmentFactory;
import app.ui.CalendarEventIntentBuilder;

public abstract class OrderListFragmentInjector
{
	public static void setViewModelFactory(final OrderListFragment orderListFragment, final CalendarEventIntentBuilder viewModelFactory) {
		orderListFragment.viewModelFactory = viewModelFactory;
	}

	public static void setFragmentProvider(final OrderListFragment orderListFragment, final FragmentFactory fragmentProvider) {
		orderListFragment.fragmentProvider = fragmentProvider;
	}
}
