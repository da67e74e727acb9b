/*
 * Builds the fee and terms page from its arguments. A positive "payment_amount" shows a fee
 * checkbox whose state is sent to the listener as the strings "true" and "false", with "false"
 * sent at once. Otherwise an information block and a no-fee message are shown. The
 * "selected_card_operator" argument fills a list of the operator's terms, or hides the terms
 * section when there are none. A tap on the fee text forwards to onNextClick. The page has no text
 * input, so its watcher and selectAll do nothing.
 */
package app.cardnumber;

import app.binding.ListScreenBinding2;
import app.resources3.StringIds2;
import app.ui.TextFormatter;
import app.ui.util.UiExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import pl.torrevex.domain.model.SelectedCardOperator;

public final class FeeFragment extends CardNumberFragmentBase {
    private ListScreenBinding2 binding;

    @Override
    public void onResume() {
        super.onResume();
        // Done in onResume so the mode is reapplied each time this page becomes the resumed one.
        Activity activity = this.getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // keep the soft keyboard hidden on this page
                window.setSoftInputMode(3);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = this.getArguments();
        // getDouble gives 0.0 for a missing key. When the bundle holds only what CardPagerAdapter
        // puts in it, the amount is 0.0 and the no-fee branch runs.
        double amount = arguments != null ? arguments.getDouble("payment_amount") : 0.0d;
        if (amount > 0.0d) {
            if (this.binding != null) {
                CompoundButton checkBox = this.binding.feeCheckBox;
                if (checkBox != null) {
                    checkBox.setOnCheckedChangeListener((button, isChecked) -> {
                        if (button == null) {
                            return;
                        }
                        // The checkbox state travels through the text-change callback; via
                        // CardPagerAdapter it arrives as onFieldChanged(PAGE_FEE, "true") or
                        // "false".
                        if (isChecked) {
                            CardInputListener listener = this.getListener();
                            if (listener != null) {
                                listener.onCardNumberChanged(this, "true");
                            }
                        } else {
                            CardInputListener listener = this.getListener();
                            if (listener != null) {
                                listener.onCardNumberChanged(this, "false");
                            }
                        }
                    });
                }
            }
            View checkBoxView = this.binding != null ? this.binding.feeCheckBox : null;
            if (checkBoxView != null) {
                // This clears the view's selected state, not its checked state, so the checkbox
                // listener is not triggered here.
                checkBoxView.setSelected(false);
            }
            CardInputListener listener = this.getListener();
            if (listener != null) {
                // Sent on every view creation, so each time the view is built the listener starts
                // from an unaccepted fee.
                listener.onCardNumberChanged(this, "false");
            }
            if (this.binding != null && this.binding.infoTitle != null) {
                UiExtensionsKt.goneView(this.binding.infoTitle);
            }
            if (this.binding != null && this.binding.infoText != null) {
                UiExtensionsKt.goneView(this.binding.infoText);
            }
            if (this.binding != null && this.binding.feeCheckBox != null) {
                UiExtensionsKt.showView(this.binding.feeCheckBox);
            }
            TextView feeText = this.binding != null ? this.binding.feeText : null;
            if (feeText != null) {
                Context context = this.getContext();
                String text;
                // Without a context the fee line is left empty. Otherwise the formatted amount is
                // passed as the format argument to getString.
                if (context == null || (text = this.getString(StringIds2.titleTextView, TextFormatter.instance.formatMoney(amount, context))) == null) {
                    text = "";
                }
                feeText.setText(text);
            }
        } else {
            if (this.binding != null && this.binding.infoTitle != null) {
                UiExtensionsKt.showView(this.binding.infoTitle);
            }
            if (this.binding != null && this.binding.infoText != null) {
                UiExtensionsKt.showView(this.binding.infoText);
            }
            if (this.binding != null && this.binding.feeCheckBox != null) {
                UiExtensionsKt.goneView(this.binding.feeCheckBox);
            }
            TextView feeText = this.binding != null ? this.binding.feeText : null;
            if (feeText != null) {
                feeText.setText(this.getString(StringIds2.noFee));
            }
        }
        Bundle operatorArguments = this.getArguments();
        if (operatorArguments != null) {
            // getSerializableCompat is inherited from the base class. A null result leaves the
            // terms section as inflated.
            SelectedCardOperator operator = (SelectedCardOperator) this.getSerializableCompat(operatorArguments, "selected_card_operator",
                    SelectedCardOperator.class);
            if (operator != null) {
                // With terms present, the title names the operator and each term becomes a row
                // with a clickable link. With none, the icon, title and list are all hidden.
                if (!operator.getTerms().isEmpty()) {
                    TextView tosTitle = this.binding != null ? this.binding.tosTitle : null;
                    if (tosTitle != null) {
                        tosTitle.setText(this.getString(StringIds2.tosAccepted, operator.getName()));
                    }
                    RecyclerView tosList = this.binding != null ? this.binding.tosList : null;
                    if (tosList != null) {
                        tosList.setAdapter(new TosAdapter(operator.getTerms()));
                    }
                } else {
                    if (this.binding != null && this.binding.tosIcon != null) {
                        UiExtensionsKt.goneView(this.binding.tosIcon);
                    }
                    if (this.binding != null && this.binding.tosTitle != null) {
                        UiExtensionsKt.goneView(this.binding.tosTitle);
                    }
                    if (this.binding != null && this.binding.tosList != null) {
                        UiExtensionsKt.goneView(this.binding.tosList);
                    }
                }
            }
        }
        if (this.binding != null) {
            View feeText = this.binding.feeText;
            if (feeText != null) {
                // The fee text is this page's forward control, standing in for the action button
                // of the input pages.
                feeText.setOnClickListener(clicked -> this.onNextClick());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
    }

    /**
     * Empty, so refreshPage on this page neither selects text nor changes the keyboard.
     */
    @Override
    public void selectAll() {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.binding = ListScreenBinding2.inflate(layoutInflater, viewGroup, false);
        return this.binding != null ? this.binding.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        this.binding = null;
        super.onDestroyView();
    }
}
