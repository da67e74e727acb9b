/*
 * Writes the given FragmentFactory into a PaymentSummaryFragment's public field, which
 * getFragmentProvider later reads or throws on when unset.
 */
package app.payment.state2;

import ui.fragments.FragmentFactory;

public abstract class FragmentProviderInjector {

    public static void injectFragmentProvider(PaymentSummaryFragment paymentSummaryFragment, FragmentFactory fragmentProvider) {
        paymentSummaryFragment.fragmentProvider = fragmentProvider;
    }
}
