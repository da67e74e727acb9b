/*
 * Runs the holder-name page. It fills the input from "card_holder_name", reports the full text
 * after each edit and forwards the action button to onNextClick. Unlike the CVV and expiry pages
 * it never calls notifyCardComplete, so this page sends no completion event.
 */
package app.cardnumber;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.binding.HolderNameFormBinding;
import app.ui.util.UiExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class HolderNameFragment extends CardNumberFragmentBase {
    private HolderNameFormBinding binding;

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = this.getArguments();
        String holderName;
        // A missing bundle or key leaves the field empty.
        if (arguments == null || (holderName = arguments.getString("card_holder_name")) == null) {
            holderName = "";
        }
        if (this.binding != null) {
            TextView input = this.binding.input;
            if (input != null) {
                input.setText(holderName);
            }
        }
        if (this.binding != null) {
            TextView input = this.binding.input;
            if (input != null) {
                // Added after setText so the initial value is not reported back.
                input.addTextChangedListener(this);
            }
        }
        if (this.binding != null) {
            View actionButton = this.binding.actionButton;
            if (actionButton != null) {
                actionButton.setOnClickListener(clicked -> this.onNextClick());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "s");
        EditText input;
        Editable text;
        String holderName;
        // The text is read from the bound input rather than from the Editable argument. Once the
        // view is destroyed, this reports null instead of the edited text.
        if (this.binding != null && (input = this.binding.input) != null && (text = input.getText()) != null) {
            holderName = text.toString();
        } else {
            holderName = null;
        }
        this.notifyNumberChanged(holderName);
    }

    @Override
    public void selectAll() {
        if (this.isAdded()) {
            if (this.binding != null) {
                EditText input = this.binding.input;
                if (input != null) {
                    input.selectAll();
                }
            }
        }
        FragmentActivity fragmentActivity = this.getActivity();
        if (fragmentActivity != null) {
            // Selecting this page calls hideKeyboardFromActivity, where the CVV and expiry pages
            // call showKeyboard.
            UiExtensionsKt.hideKeyboardFromActivity(fragmentActivity);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.binding = HolderNameFormBinding.inflate(layoutInflater, viewGroup, false);
        return this.binding != null ? this.binding.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        // Cleared so later callbacks find no view and skip their updates.
        this.binding = null;
        super.onDestroyView();
    }
}
