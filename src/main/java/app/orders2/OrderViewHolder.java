/*
 * Binds one OrderListItem into a reused list row. bind sets the title, the formatted start date
 * and the action-button listener, then bindStatus picks a status method from the order's status
 * string. Each status method sets the right label's text and color and replaces the row root's
 * click listener. That listener either shows the label text through the DialogHelper or passes the
 * order id to OrderActions, which may be null, in which case those clicks do nothing. Because rows
 * are reused, every status path overwrites the root listener and bindStatus hides the subtitle
 * first, so no listener or subtitle from a previous order stays on the row.
 */
package app.orders2;

import kotlin.jvm.internal.Intrinsics;

import app.ui.DialogHelper;

import kotlin.text.StringsKt;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TextActionItemBinding;
import app.resources3.ColorIds;
import app.resources3.StringIds2;
import app.ui.util.UiExtensionsKt;
import app.util.DateUtils;

import orders.ui.OrderActions;

import pl.torrevex.domain.model.OrderListItem;

/**
 * Holds the view binding, context and DialogHelper made once in the constructor and reused for
 * every bind of this row.
 */
public final class OrderViewHolder extends RecyclerView.ViewHolder {
    private final TextActionItemBinding binding;
    private final Context context;
    /**
     * Shows a status label's text as a message when a row with a text-only status is tapped.
     */
    private final DialogHelper clipboard;
    /**
     * Receives order-id callbacks. It may be null, and every click handler checks for that before
     * calling it.
     */
    private final OrderActions orderActions;

    public OrderViewHolder(View itemView, OrderActions orderActions2) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        this.orderActions = orderActions2;
        // The binding is resolved once per holder, so each later bind works on the same view
        // references.
        TextActionItemBinding bind = TextActionItemBinding.bind(itemView);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
        this.binding = bind;
        Context context2 = itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        this.context = context2;
        // Built from the item view's context and shared by all the status handlers that show a
        // message.
        this.clipboard = new DialogHelper(context2);
    }

    /**
     * Handler for the row's action button, set in bind. It forwards the order id to
     * onOrderClicked, whatever the status.
     */
    private static final void onOrderClicked$lambda$0(OrderViewHolder orderViewHolder, OrderListItem order, View it) {
        Intrinsics.checkNotNullParameter(orderViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(order, "$order");
        OrderActions orderActions2 = orderViewHolder.orderActions;
        if (orderActions2 != null) {
            orderActions2.onOrderClicked(order.getOrderId());
        }
    }

    /**
     * Auto-refunded orders get the neutral color, and tapping the row shows the same text as a
     * message instead of calling OrderActions.
     */
    private final void bindAutoRefundedAction() {
        // Kept in a final local so the click listener shows exactly the text that was put on the
        // label.
        final String text = this.context.getString(StringIds2.autoRefundedStatus);
        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        this.binding.rightLabel.setText(text);
        this.binding.rightLabel.setTextColor(ContextCompat.getColor(this.context, ColorIds.neutralStatusColor));
        this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrderViewHolder.bindAutoRefundedAction$lambda$3(OrderViewHolder.this, text, view);
            }
        });
    }

    private static final void bindAutoRefundedAction$lambda$3(OrderViewHolder orderViewHolder, String str, View it) {
        Intrinsics.checkNotNullParameter(orderViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(str, "$text");
        orderViewHolder.clipboard.showMessage(str);
    }

    /**
     * Follows the same pattern as bindAutoRefundedAction with the being-exchanged text: neutral
     * color, and a tap shows the label text.
     */
    private final void bindBeingExchangedAction() {
        final String text = this.context.getString(StringIds2.beingExchangedStatus);
        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        this.binding.rightLabel.setText(text);
        this.binding.rightLabel.setTextColor(ContextCompat.getColor(this.context, ColorIds.neutralStatusColor));
        this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrderViewHolder.bindBeingExchangedAction$lambda$5(OrderViewHolder.this, text, view);
            }
        });
    }

    private static final void bindBeingExchangedAction$lambda$5(OrderViewHolder orderViewHolder, String str, View it) {
        Intrinsics.checkNotNullParameter(orderViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(str, "$text");
        orderViewHolder.clipboard.showMessage(str);
    }

    /**
     * Shows the subtitle only for text with at least one non-whitespace character. Null, empty or
     * blank text hides it; for example "  " leaves the subtitle gone.
     */
    private final void bindAdditionalInfo(String additionalInfo) {
        if (additionalInfo == null || StringsKt.isBlank(additionalInfo)) {
            AppCompatTextView orderItemStatusAdditionalInfo = this.binding.subtitleView;
            Intrinsics.checkNotNullExpressionValue(orderItemStatusAdditionalInfo, "orderItemStatusAdditionalInfo");
            UiExtensionsKt.goneView(orderItemStatusAdditionalInfo);
            return;
        }
        AppCompatTextView orderItemStatusAdditionalInfo2 = this.binding.subtitleView;
        Intrinsics.checkNotNullExpressionValue(orderItemStatusAdditionalInfo2, "orderItemStatusAdditionalInfo");
        UiExtensionsKt.showView(orderItemStatusAdditionalInfo2);
        this.binding.subtitleView.setText(additionalInfo);
    }

    /**
     * Being-refunded orders get a neutral label, but unlike the other neutral statuses a tap sends
     * the order id to onTicketClicked.
     */
    private final void bindBeingRefundedAction(final long orderId) {
        final String text = this.context.getString(StringIds2.beingRefundedStatus);
        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        this.binding.rightLabel.setText(text);
        this.binding.rightLabel.setTextColor(ContextCompat.getColor(this.context, ColorIds.neutralStatusColor));
        this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrderViewHolder.bindBeingRefundedAction$lambda$8(OrderViewHolder.this, orderId, view);
            }
        });
    }

    private static final void bindBeingRefundedAction$lambda$8(OrderViewHolder orderViewHolder, long orderId, View it) {
        Intrinsics.checkNotNullParameter(orderViewHolder, "this$0");
        OrderActions orderActions2 = orderViewHolder.orderActions;
        if (orderActions2 != null) {
            orderActions2.onTicketClicked(orderId);
        }
    }

    /**
     * Created orders use their own color and send the order id to onOrderDetailsClicked; no other
     * status calls that method.
     */
    private final void bindCreatedAction(final long orderId) {
        this.binding.rightLabel.setText(this.context.getString(StringIds2.createdStatus));
        this.binding.rightLabel.setTextColor(ContextCompat.getColor(this.context, ColorIds.createdStatusColor));
        this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrderViewHolder.bindCreatedAction$lambda$10(OrderViewHolder.this, orderId, view);
            }
        });
    }

    private static final void bindCreatedAction$lambda$10(OrderViewHolder orderViewHolder, long orderId, View it) {
        Intrinsics.checkNotNullParameter(orderViewHolder, "this$0");
        OrderActions orderActions2 = orderViewHolder.orderActions;
        if (orderActions2 != null) {
            orderActions2.onOrderDetailsClicked(orderId);
        }
    }

    /**
     * Uses the exchanged text with the same pattern as the other neutral statuses, where a tap
     * shows the label text as a message.
     */
    private final void bindExchangedAction() {
        final String text = this.context.getString(StringIds2.exchangedStatus);
        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        this.binding.rightLabel.setText(text);
        this.binding.rightLabel.setTextColor(ContextCompat.getColor(this.context, ColorIds.neutralStatusColor));
        this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrderViewHolder.bindExchangedAction$lambda$12(OrderViewHolder.this, text, view);
            }
        });
    }

    private static final void bindExchangedAction$lambda$12(OrderViewHolder orderViewHolder, String str, View it) {
        Intrinsics.checkNotNullParameter(orderViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(str, "$text");
        orderViewHolder.clipboard.showMessage(str);
    }

    /**
     * Shared by the finished and rated statuses. It shows the paid-status text in the paid color
     * and forwards taps to onTicketClicked.
     */
    private final void bindFinishedAction(final long orderId) {
        this.binding.rightLabel.setText(this.context.getString(StringIds2.paidStatus));
        this.binding.rightLabel.setTextColor(ContextCompat.getColor(this.context, ColorIds.paidStatusColor));
        this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrderViewHolder.bindFinishedAction$lambda$14(OrderViewHolder.this, orderId, view);
            }
        });
    }

    private static final void bindFinishedAction$lambda$14(OrderViewHolder orderViewHolder, long orderId, View it) {
        Intrinsics.checkNotNullParameter(orderViewHolder, "this$0");
        OrderActions orderActions2 = orderViewHolder.orderActions;
        if (orderActions2 != null) {
            orderActions2.onTicketClicked(orderId);
        }
    }

    /**
     * Routes on the exact status string. Eleven known values map to nine handlers, and only
     * being_refunded also fills the subtitle.
     */
    private final void bindStatus(OrderListItem order) {
        long orderId = order.getOrderId();
        AppCompatTextView orderItemStatusAdditionalInfo = this.binding.subtitleView;
        Intrinsics.checkNotNullExpressionValue(orderItemStatusAdditionalInfo, "orderItemStatusAdditionalInfo");
        // Hidden before the switch so a reused row never keeps a previous order's refund info;
        // bindAdditionalInfo may show it again below.
        UiExtensionsKt.goneView(orderItemStatusAdditionalInfo);
        String status = order.getStatus();
        switch (status) {
            case "being_exchanged":
                bindBeingExchangedAction();
                return;
            // carrier_refunded and refunded share one label and one message.
            case "carrier_refunded":
                bindRefundedAction();
                return;
            case "refunded":
                bindRefundedAction();
                return;
            case "being_refunded":
                bindBeingRefundedAction(orderId);
                bindAdditionalInfo(order.getRefundInfo());
                return;
            case "finished":
                bindFinishedAction(orderId);
                return;
            case "paid":
                bindPaidAction(orderId);
                return;
            // Rated orders look and act exactly like finished ones.
            case "rated":
                bindFinishedAction(orderId);
                return;
            case "auto_refunded":
                bindAutoRefundedAction();
                return;
            case "created":
                bindCreatedAction(order.getOrderId());
                return;
            case "payment_verified":
                bindPaymentVerifiedAction();
                return;
            case "exchanged":
                bindExchangedAction();
                return;
            default:
                break;
        }
        // Unknown statuses show no action label
        this.binding.rightLabel.setText("");
        // Clearing the listener stops a reused row from still running the previous order's click
        // handler.
        this.binding.getRoot().setOnClickListener(null);
    }

    /**
     * Produces the same output as bindFinishedAction: paid text, paid color, and taps go to
     * onTicketClicked.
     */
    private final void bindPaidAction(final long orderId) {
        this.binding.rightLabel.setText(this.context.getString(StringIds2.paidStatus));
        this.binding.rightLabel.setTextColor(ContextCompat.getColor(this.context, ColorIds.paidStatusColor));
        this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrderViewHolder.bindPaidAction$lambda$18(OrderViewHolder.this, orderId, view);
            }
        });
    }

    private static final void bindPaidAction$lambda$18(OrderViewHolder orderViewHolder, long orderId, View it) {
        Intrinsics.checkNotNullParameter(orderViewHolder, "this$0");
        OrderActions orderActions2 = orderViewHolder.orderActions;
        if (orderActions2 != null) {
            orderActions2.onTicketClicked(orderId);
        }
    }

    /**
     * Payment-verified orders show the in-processing text in the neutral color, and a tap shows
     * that text as a message.
     */
    private final void bindPaymentVerifiedAction() {
        final String text = this.context.getString(StringIds2.inProcessingStatus);
        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        this.binding.rightLabel.setText(text);
        this.binding.rightLabel.setTextColor(ContextCompat.getColor(this.context, ColorIds.neutralStatusColor));
        this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrderViewHolder.bindPaymentVerifiedAction$lambda$20(OrderViewHolder.this, text, view);
            }
        });
    }

    private static final void bindPaymentVerifiedAction$lambda$20(OrderViewHolder orderViewHolder, String str, View it) {
        Intrinsics.checkNotNullParameter(orderViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(str, "$inProcessing");
        orderViewHolder.clipboard.showMessage(str);
    }

    /**
     * Serves both refunded statuses: neutral color, and a tap shows the refunded text as a
     * message.
     */
    private final void bindRefundedAction() {
        final String text = this.context.getString(StringIds2.refundedStatus);
        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        this.binding.rightLabel.setText(text);
        this.binding.rightLabel.setTextColor(ContextCompat.getColor(this.context, ColorIds.neutralStatusColor));
        this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrderViewHolder.bindRefundedAction$lambda$22(OrderViewHolder.this, text, view);
            }
        });
    }

    private static final void bindRefundedAction$lambda$22(OrderViewHolder orderViewHolder, String str, View it) {
        Intrinsics.checkNotNullParameter(orderViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(str, "$text");
        orderViewHolder.clipboard.showMessage(str);
    }

    /**
     * Runs for each row. It sets the title, then the start date formatted by DateUtils with the
     * negation of getShowAsSeason as the second argument, then the action button, and last the
     * status label and row listener.
     */
    public final void bind(final OrderListItem order) {
        Intrinsics.checkNotNullParameter(order, "order");
        this.binding.titleView.setText(order.getTicketName());
        this.binding.leftLabel.setText(DateUtils.INSTANCE.formatOptionalDate(order.getStartDate(), !order.getShowAsSeason()));
        // The action button listener does not depend on status, so it is replaced on every bind
        // whatever bindStatus chooses.
        this.binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrderViewHolder.onOrderClicked$lambda$0(OrderViewHolder.this, order, view);
            }
        });
        bindStatus(order);
    }
}
