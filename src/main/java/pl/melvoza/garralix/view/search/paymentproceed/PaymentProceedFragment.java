/*
 * Shows the payment-proceed screen with a single exit button, which replaces this screen with the
 * search screen opened for ProceedDestinations.DEFAULT. After the view is created it calls
 * s(false) on the activity's support action bar, if there is one. The title is empty.
 */
package pl.melvoza.garralix.view.search.paymentproceed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import core.domain.screen.search.params.ProceedDestinations;

import pl.melvoza.garralix.view.BaseFragment;
import pl.melvoza.garralix.view.navigation.Navigator;
import pl.torrevex.R;

public class PaymentProceedFragment extends BaseFragment {

    /**
     * Not assigned in this class; it must be set before the exit button is clicked.
     */
    Navigator navigator;

    @Override
    protected String getTitle() {
        return "";
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_payment_proceed, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The support action bar may be absent, so it is checked for null before use.
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().s(false);
        }
    }

    @OnClick(R.id.exit_button)
    public void exitFromPaymentProceed() {
        // Replaces this fragment with a fresh search screen using the default destination.
        activity.replaceFragment(navigator.createSearchFragment(ProceedDestinations.DEFAULT),null);
    }
}
