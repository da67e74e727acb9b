/*
 * Reacts to a choice in the discount spinner. The chosen item is looked up in the adapter and sent
 * to the fragment's presenter as a DiscountSelectInteraction, and then the fragment's cityLayout
 * is shown or hidden. It reaches the binding and the presenter through UserDataFragment's static
 * accessors, and it changes no view once that binding has been cleared.
 */
package ui.userdata;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.textfield.TextInputLayout;

import passenger.parcel.DiscountAdapter;
import app.binding.CheckoutFormBinding;
import app.ui.util.UiExtensionsKt;
import pl.torrevex.domain.model.Discount;
import app.payment.session.UserProfileInteraction;

public final class DiscountSelectionListener implements AdapterView.OnItemSelectedListener {
    /**
     * This is the same adapter that UserDataFragment set on the spinner, so a reported position
     * maps onto the list the spinner shows.
     */
    private final DiscountAdapter adapter;
    private final UserDataFragment fragment;

    DiscountSelectionListener(DiscountAdapter adapter, UserDataFragment fragment) {
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        // A null item still reaches the presenter and falls into the else branch, which hides
        // cityLayout.
        Discount discount = adapter.getItem(position);
        UserDataFragment.presenterOf(fragment).onInteraction(new UserProfileInteraction.DiscountSelectInteraction(discount));
        // The company code field is shown only for company discounts.
        if (discount != null && discount.isCompany()) {
            CheckoutFormBinding binding = UserDataFragment.bindingOf(fragment);
            if (binding != null) {
                TextInputLayout cityLayout = binding.cityLayout;
                if (cityLayout != null) {
                    UiExtensionsKt.showView(cityLayout);
                }
            }
        } else {
            CheckoutFormBinding binding = UserDataFragment.bindingOf(fragment);
            if (binding != null) {
                TextInputLayout cityLayout = binding.cityLayout;
                if (cityLayout != null) {
                    UiExtensionsKt.goneView(cityLayout);
                }
            }
        }
    }

    /**
     * Left empty, so cityLayout keeps whatever visibility the last selection gave it.
     */
    @Override
    public void onNothingSelected(AdapterView adapterView) {
    }
}
