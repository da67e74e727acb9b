/*
 * Shows one payment method as a row with a radio button, a name, an icon and an optional
 * service-fee label, and reports taps to a PaymentMethodListener. bind stores the method, and
 * render then redraws every part of the row from that stored field, so a recycled row is fully
 * rewritten. The click handlers read the field at the moment of the tap, so they always act on the
 * method bound last.
 */
package app.payment2;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LabeledRadioBinding;
import app.resources3.StringIds2;
import app.ui.TextFormatter;
import app.ui.util.UiExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import pl.torrevex.domain.model.PaymentMethod;

import i7.ErrorReporting;

public class PaymentMethodViewHolder extends RecyclerView.ViewHolder {
    private final LabeledRadioBinding binding;
    private final PaymentMethodListener listener;
    /**
     * Null until bind is first called; render and the click handlers both allow for that case.
     */
    private PaymentMethod paymentMethod;
    private final io.reactivex.disposables.CompositeDisposable disposables;

    public PaymentMethodViewHolder(View itemView,
                                   PaymentMethodListener listener,
                                   io.reactivex.disposables.CompositeDisposable disposables) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(disposables, "disposables");

        // The listener may be null, and each click handler checks it before calling.
        this.listener = listener;
        this.disposables = disposables;

        // The binding is made once per item view and is reused across binds.
        LabeledRadioBinding b = LabeledRadioBinding.bind(itemView);
        Intrinsics.checkNotNullExpressionValue(b, "bind(...)");
        this.binding = b;
    }

    /**
     * A tap on the radio button itself is forwarded without checking whether the button is
     * enabled, unlike taps on the name and the label.
     */
    private static final void onRadioClick(PaymentMethodViewHolder this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (this$0.listener != null) {
            this$0.listener.onPaymentMethodClicked(this$0.paymentMethod);
        }
    }


    /**
     * A tap on the name counts as a selection only while the radio button is enabled, so a
     * disabled row ignores it.
     */
    private static final void onNameClick(LabeledRadioBinding this_apply, PaymentMethodViewHolder this$0, View it) {
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (this_apply.radioButton.isEnabled() && this$0.listener != null) {
            this$0.listener.onPaymentMethodClicked(this$0.paymentMethod);
        }
    }


    private static final void onMessageClick(LabeledRadioBinding this_apply, PaymentMethodViewHolder this$0, View it) {
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (this_apply.radioButton.isEnabled() && this$0.listener != null) {
            this$0.listener.onPaymentMethodClicked(this$0.paymentMethod);
        }
    }

    public void bind(PaymentMethod paymentMethod) {
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        this.paymentMethod = paymentMethod;

        render();
    }

    protected final void render() {
        final LabeledRadioBinding $this$apply = binding;

        String name;
        {
            TextView textView = $this$apply.detailView;
            PaymentMethod it = paymentMethod;
            if (it != null) {
                name = it.getName();
            } else {
                name = null;
            }
            if (name == null) {
                Context context = itemView.getContext();
                PaymentMethod method = paymentMethod;
                // When the method has no name, the text comes from its default name string
                // resource.
                name = context.getString(method != null ? method.getDefaultNameRes() : -1);
            }
            textView.setText(name);
        }

        PaymentMethod it = paymentMethod;
        if (it != null) {
            int iconRes = it.getIconRes();
            // If the drawable lookup throws, the error is reported with the resource id and the
            // icon view keeps the drawable it already had, which on a recycled row can be the
            // previous method's icon.
            try {
                binding.iconView.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(itemView.getContext(), iconRes));
            } catch (Exception e) {
                ErrorReporting.INSTANCE.logNetworkError(new Exception("Trying to set payment icon from res " + iconRes));
            }
        }

        {
            final CompoundButton compoundButton = $this$apply.radioButton;
            PaymentMethod it3 = paymentMethod;
            // A method that is not selected, or no method at all, leaves the radio button
            // unchecked.
            compoundButton.setChecked(it3 != null && it3.isSelected());
            // Setting the listeners on every render replaces the ones from earlier binds instead
            // of adding to them.
            binding.radioButton.setOnClickListener(view -> onRadioClick(PaymentMethodViewHolder.this, view));
            binding.detailView.setOnClickListener(view -> onNameClick(binding, PaymentMethodViewHolder.this, view));
            binding.labelView.setOnClickListener(view -> onMessageClick(binding, PaymentMethodViewHolder.this, view));
        }
        {
            AppCompatTextView itemPaymentMethodAdditionalMessage = binding.labelView;
            Intrinsics.checkNotNullExpressionValue(itemPaymentMethodAdditionalMessage, "itemPaymentMethodAdditionalMessage");

            PaymentMethod it4 = paymentMethod;
            Double serviceFee = it4 != null ? it4.getServiceFee() : null;
            // A missing fee counts as zero, so the label is hidden when the fee is null or exactly
            // 0.0.
            double serviceFeeValue = serviceFee != null ? serviceFee : 0.0;
            if (serviceFeeValue == 0.0) {
                UiExtensionsKt.goneView(itemPaymentMethodAdditionalMessage);
            } else {

                TextView textView3 = binding.labelView;
                // For a fee of 1.5, formatMoney turns 1.5 into a money string for this context,
                // that string is put into the service-fee string resource, and the label is then
                // shown.
                String str = itemView.getContext().getString(StringIds2.payment_method_service_fee, TextFormatter.instance.formatMoney((paymentMethod != null ? paymentMethod.getServiceFee() : null), itemView.getContext()));

                textView3.setText(str);
                UiExtensionsKt.showView(itemPaymentMethodAdditionalMessage);
            }
        }
    }
}
