/*
 * Assigns the FragmentFactory stored in TicketDetailsFragment's public fragmentProvider field.
 */
package ticket.ui;

import ui.fragments.FragmentFactory;

public abstract class TicketFragmentInjector {
    public static void injectFragmentProvider(TicketDetailsFragment instance, FragmentFactory fragmentProvider) {
        instance.fragmentProvider = fragmentProvider;
    }
}
