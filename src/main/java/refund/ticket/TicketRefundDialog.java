/*
 * Shows a non-cancelable alert dialog where the user confirms or declines a ticket refund, and
 * implements OrderView so an OrderPresenter can fill it in. onCreateDialog builds the dialog,
 * keeps it in the dialog field and registers a show listener. Once the dialog is shown, the
 * positive and negative buttons send Loading or Idle to the presenter. Each show or hide method
 * looks up a view inside the stored dialog and does nothing while that field is null.
 * showPassengers ends the flow by posting a TicketRefundResult as a fragment result and then
 * closing.
 */
package refund.ticket;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;

import app.ui.TextFormatter;

import java.util.List;

import app.mvp.MvpDialogFragment;

import pl.melvoza.torrevex.view.ProgressOverlayView;
import pl.torrevex.domain.model.Order;

import order.presentation.OrderModel;
import order.presentation.OrderPresenter;
import order.presentation.OrderView;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import res.StringIds;

import app.ui.util.UiExtensionsKt;

public final class TicketRefundDialog extends MvpDialogFragment<RefundDialogState, OrderView, OrderPresenter> implements OrderView {

    /**
     * Set in onCreateDialog and cleared in onDestroyView. Every view update reads this field and
     * silently skips its work when it is null.
     */
    private AlertDialog dialog;

    public static final Companion Companion = new Companion(null);

    private final void setupDialogListeners() {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            // Without this listener the buttons keep the null listeners from the builder, and a
            // click only dismisses the dialog without reaching the presenter.
            dialog.setOnShowListener(dialogInterface -> onDialogShown(this, dialogInterface));
        }
    }

    // Button listeners are attached once the dialog is shown, so the buttons do not dismiss it on their own.
    private static final void onDialogShown(TicketRefundDialog ticketRefundDialog, DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(ticketRefundDialog, "this$0");
        AlertDialog dialogForPositive = ticketRefundDialog.dialog;
        if (dialogForPositive != null) {
            // -1 and -2 (below) are the values of DialogInterface.BUTTON_POSITIVE and
            // BUTTON_NEGATIVE.
            View positiveButton = dialogForPositive.getButton(-1);
            if (positiveButton != null) {
                positiveButton.setOnClickListener(view -> onPositiveClick(ticketRefundDialog, view));
            }
        }
        AlertDialog dialogForNegative = ticketRefundDialog.dialog;
        if (dialogForNegative != null) {
            View negativeButton = dialogForNegative.getButton(-2);
            if (negativeButton != null) {
                negativeButton.setOnClickListener(view -> onNegativeClick(ticketRefundDialog, view));
            }
        }
    }

    private static final void onPositiveClick(TicketRefundDialog ticketRefundDialog, View view) {
        Intrinsics.checkNotNullParameter(ticketRefundDialog, "this$0");
        ((OrderPresenter) ticketRefundDialog.getPresenter()).changeState(OrderModel.State.Loading.INSTANCE);
    }

    private static final void onNegativeClick(TicketRefundDialog ticketRefundDialog, View view) {
        Intrinsics.checkNotNullParameter(ticketRefundDialog, "this$0");
        ((OrderPresenter) ticketRefundDialog.getPresenter()).changeState(OrderModel.State.Idle.INSTANCE);
    }

    @Override
    public void showRefundInfo(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        AppCompatDialog currentDialog = this.dialog;
        TextView view = null;
        if (currentDialog != null) {
            view = (TextView) currentDialog.findViewById(ResourceIds.refundInfoText);
        }
        if (view != null) {
            view.setText(message);
        }
    }

    @Override
    public void showRefundUnknown() {
        AppCompatDialog currentDialog = this.dialog;
        if (currentDialog != null) {
            TableLayout detailsTable = (TableLayout) currentDialog.findViewById(ResourceIds.refundDetailsTable);
            if (detailsTable != null) {
                // Sets the whole refund details table to gone through goneView; nothing in this
                // class makes it visible again.
                UiExtensionsKt.goneView(detailsTable);
            }
        }
    }

    @Override
    public void showPassengers(String amount, List list) {
        Intrinsics.checkNotNullParameter(amount, "amount");
        String str = getString(StringIds.refundLabel);
        Context context = requireContext();
        // The formatted amount replaces the raw one. If the formatter returns null, the amount
        // becomes empty, so with label L the text is "L " instead of "L A".
        if (context == null || (amount = TextFormatter.instance.formatMoneyString(amount, context)) == null) {
            amount = "";
        }
        String refundText = str + " " + amount;
        Bundle bundle = new Bundle();
        // The result sits under TicketRefundDialogResultDtoKey inside a bundle posted under
        // TicketRefundDialogResultKey, so a listener needs both keys to read it. The list may be
        // null.
        bundle.putSerializable("TicketRefundDialogResultDtoKey", new TicketRefundResult(refundText, list));
        sendFragmentResult("TicketRefundDialogResultKey", bundle);
        // Closing comes after the result is sent, so the listener still receives the result even
        // if dismissal throws.
        try {
            close();
        } catch (Throwable e) {
            // Failures while closing are ignored.
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        AlertDialog createdDialog = null;
        // Both buttons get null listeners here; their real handlers are attached in onDialogShown.
        // The view is inflated without a parent because the AlertDialog supplies its own
        // container.
        AlertDialog builtDialog = activity != null ? new AlertDialog.Builder(activity).setTitle(StringIds.refundDialogTitle).setPositiveButton(getString(StringIds.positiveButtonText), null).setNegativeButton(getString(StringIds.negativeButtonText), null).setView(LayoutInflater.from(requireContext()).inflate(LayoutIds.refundDialogLayout, null, false)).create() : null;
        if (builtDialog != null) {
            // Cancelable is turned off on the fragment and on the dialog itself, so neither back
            // press nor a touch outside can close it.
            setCancelable(false);
            builtDialog.setCancelable(false);
            builtDialog.setCanceledOnTouchOutside(false);
            createdDialog = builtDialog;
        }
        this.dialog = createdDialog;
        setupDialogListeners();
        AlertDialog currentDialog = this.dialog;
        if (currentDialog != null) {
            return currentDialog;
        }
        // Reached only when getActivity returned null, because builtDialog is the only non-null
        // value ever assigned to the field here.
        throw new IllegalStateException("Activity is null");
    }

    @Override
    public void showError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        handleError(error);
    }

    @Override
    public void hideLoading() {
        AppCompatDialog currentDialog = this.dialog;
        if (currentDialog != null) {
            // Works on the same overlay view as showLoading: showLoading displays it with the
            // loading message, and this method sets it gone.
            ProgressOverlayView progressOverlay = (ProgressOverlayView) currentDialog.findViewById(ResourceIds.progressOverlay);
            if (progressOverlay != null) {
                UiExtensionsKt.goneView(progressOverlay);
            }
        }
    }

    @Override
    public void showLoading() {
        AppCompatDialog currentDialog = this.dialog;
        if (currentDialog != null) {
            ProgressOverlayView progressOverlay = (ProgressOverlayView) currentDialog.findViewById(ResourceIds.progressOverlay);
            if (progressOverlay != null) {
                progressOverlay.showMessageRes(StringIds.loadingMessage);
            }
        }
    }

    @Override
    public void showTicketName(String ticketName) {
        Intrinsics.checkNotNullParameter(ticketName, "ticketName");
        AppCompatDialog currentDialog = this.dialog;
        TextView ticketNameTextView = null;
        if (currentDialog != null) {
            ticketNameTextView = (TextView) currentDialog.findViewById(ResourceIds.ticketNameText);
        }
        if (ticketNameTextView != null) {
            ticketNameTextView.setText(ticketName);
        }
    }

    @Override
    public void close() {
        AppCompatDialog currentDialog = this.dialog;
        if (currentDialog != null) {
            // Dismisses the AlertDialog directly, then dismisses the fragment that owns it.
            currentDialog.dismiss();
        }
        dismiss();
    }

    @Override
    public void showPrice(String price, String compensation, String refund) {
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(compensation, "compensation");
        Intrinsics.checkNotNullParameter(refund, "refund");
        Context context = requireContext();
        if (context == null) {
            return;
        }
        AppCompatDialog priceDialog = this.dialog;
        TextView priceTextView = null;
        if (priceDialog != null) {
            priceTextView = (TextView) priceDialog.findViewById(ResourceIds.priceText);
        }
        if (priceTextView != null) {
            // The price, compensation and refund amounts all go through the same formatter with
            // the same context. A missing view skips only its own field.
            priceTextView.setText(TextFormatter.instance.formatMoneyString(price, context));
        }
        AppCompatDialog compensationDialog = this.dialog;
        TextView compensationTextView = compensationDialog != null ? (TextView) compensationDialog.findViewById(ResourceIds.compensationText) : null;
        if (compensationTextView != null) {
            compensationTextView.setText(TextFormatter.instance.formatMoneyString(compensation, context));
        }
        AppCompatDialog refundDialog = this.dialog;
        TextView refundTextView = refundDialog != null ? (TextView) refundDialog.findViewById(ResourceIds.refundAmountText) : null;
        if (refundTextView != null) {
            refundTextView.setText(TextFormatter.instance.formatMoneyString(refund, context));
        }
    }

    @Override
    public RefundDialogState createSavedState() {
        Bundle arguments = getArguments();
        // With no arguments, or no refundedOrderTag entry, the order is null. Passing mask 2 with
        // a null state picks Loaded as the starting state, since 2 & 2 is non-zero.
        return new RefundDialogState(arguments != null ? (Order) getSerializableCompat(arguments, "refundedOrderTag", Order.class) : null, null, 2, null);
    }

    @Override
    public void showStartDate(String date) {
        Intrinsics.checkNotNullParameter(date, "date");
        AppCompatDialog currentDialog = this.dialog;
        TextView startTextView = null;
        if (currentDialog != null) {
            startTextView = (TextView) currentDialog.findViewById(ResourceIds.startDateText);
        }
        if (startTextView != null) {
            startTextView.setText(date);
        }
    }

    @Override
    public void hideRefundInfo() {
        AppCompatDialog currentDialog = this.dialog;
        TextView infoTextView = null;
        if (currentDialog != null) {
            infoTextView = (TextView) currentDialog.findViewById(ResourceIds.refundInfoText);
        }
        if (infoTextView != null) {
            // The info view stays visible; its text is replaced by the refund-unknown string
            // instead of being removed.
            String unknownText = getString(StringIds.refundUnknownText);
            infoTextView.setText(unknownText);
        }
    }

    @Override
    public void onDestroyView() {
        // Dropping the reference here means view callbacks that arrive after the view is destroyed
        // change nothing.
        this.dialog = null;
        super.onDestroyView();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
