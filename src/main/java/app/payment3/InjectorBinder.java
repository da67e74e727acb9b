/*
 * Assigns a FragmentFactory to a payment dialog's public injector field from outside the fragment.
 */
package app.payment3;

import ui.fragments.FragmentFactory;

public abstract class InjectorBinder {
    public static void injectInjector(PaymentDialogFragment paymentDialogFragment, FragmentFactory fragmentFactory) {
        paymentDialogFragment.injector = fragmentFactory;
    }
}
