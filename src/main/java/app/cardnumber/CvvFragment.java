/*
 * Runs the CVV page. It fills the input from the "card_cvv" argument, reports every edit to the
 * listener, flags the page complete once CardValidator accepts three digits, and forwards the
 * action button to onNextClick.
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

import app.binding.SearchFormBinding;
import app.ui.util.UiExtensionsKt;
import card.CardValidator;
import kotlin.jvm.internal.Intrinsics;

public final class CvvFragment extends CardNumberFragmentBase {
    /**
     * Set in onCreateView and cleared in onDestroyView. Every use is null-checked because
     * callbacks such as selectAll can arrive while no view exists.
     */
    private SearchFormBinding binding;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = this.getArguments();
        String cvv;
        // A missing bundle or key shows an empty field.
        if (bundle == null || (cvv = bundle.getString("card_cvv")) == null) {
            cvv = "";
        }
        if (this.binding != null) {
            TextView input = this.binding.input;
            if (input != null) {
                input.setText(cvv);
            }
        }
        // The watcher is attached after the initial setText, so filling in the stored value does
        // not fire afterTextChanged or send an event.
        if (this.binding != null) {
            TextView input = this.binding.input;
            if (input != null) {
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
        // The raw text goes out on every change, complete or not; completion is a second, separate
        // event.
        this.notifyNumberChanged(editable.toString());
        if (CardValidator.INSTANCE.isThreeDigits(editable.toString())) {
            this.notifyCardComplete();
        }
    }

    /**
     * Text is selected only when isAdded() holds, but the keyboard is shown either way.
     */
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
            UiExtensionsKt.showKeyboard(fragmentActivity);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.binding = SearchFormBinding.inflate(layoutInflater, viewGroup, false);
        return this.binding != null ? this.binding.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        // Releases the view hierarchy while the adapter keeps holding this fragment instance.
        this.binding = null;
        super.onDestroyView();
    }
}
