package pl.melvoza.torrevex.view.paymentmethods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.payment2.PaymentMethodListener;
import app.payment2.PaymentMethodsAdapter;
import app.payment2.PaymentView;
import app.payment3.PaymentDialogFragment;
import app.payment3.PaymentDialogListener;
import app.payment3.PaymentDto;
import app.resources3.StringIds2;
import payment.NewCardDto;
import pl.melvoza.torrevex.ui.newcard.NewCardActivity;
import pl.melvoza.torrevex.view.paymentmethods.methodviews.BlikCodePaymentMethodView;
import pl.melvoza.torrevex.view.paymentmethods.methodviews.BlikOneClickPaymentMethodView;
import pl.melvoza.torrevex.view.paymentmethods.methodviews.CardPaymentMethodView;
import pl.melvoza.torrevex.view.paymentmethods.methodviews.PaymentMethodView;
import pl.torrevex.domain.model.Payment;
import pl.torrevex.domain.model.PaymentCard;
import pl.torrevex.domain.model.PaymentMethod;
import pl.torrevex.domain.model.User;
import ui.fragments.FragmentFactory;

/**
 * The payment part of the checkout: the list of payment methods, the form of the chosen one
 * (saved cards, BLIK code, BLIK one-click) and the pay button that opens the payment dialog.
 * Card payments and BLIK one-click need a signed-in user; a guest choosing them is sent to the
 * login through PaymentView.showError. A card method without saved cards opens NewCardActivity.
 */
public final class PaymentMethodsView extends LinearLayout implements PaymentMethodListener, PaymentDialogListener {
    private final TextView titleView;
    private final RecyclerView methodsList;
    private final FrameLayout detailContainer;
    private final Button addCardButton;
    private final Button payButton;

    private List<? extends PaymentMethod> paymentMethods;
    private PaymentView paymentView;
    private FragmentFactory fragmentFactory;
    private User user;
    private String paymentId;
    private String couponValue;
    private PaymentMethodsAdapter adapter;
    private PaymentMethod shownMethod;
    private PaymentMethod chosenMethod;

    public PaymentMethodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.titleView = new TextView(context);
        this.titleView.setTextSize(18.0f);
        this.methodsList = new RecyclerView(context);
        this.methodsList.setLayoutManager(new LinearLayoutManager(context));
        this.methodsList.setNestedScrollingEnabled(false);
        this.detailContainer = new FrameLayout(context);
        this.addCardButton = new Button(context);
        this.addCardButton.setText(StringIds2.addCardButton);
        this.addCardButton.setVisibility(View.GONE);
        this.addCardButton.setOnClickListener(v -> openNewCard());
        this.payButton = new Button(context);
        this.payButton.setText(StringIds2.payButton);
        this.payButton.setEnabled(false);
        this.payButton.setOnClickListener(v -> pay());
        addView(this.titleView);
        addView(this.methodsList);
        addView(this.detailContainer);
        addView(this.addCardButton);
        addView(this.payButton);
    }

    /**
     * Shows the methods of the reservation. contentContainer is the scrolling content around this
     * view and couponValue the coupon code typed so far; both may be null.
     */
    public final void bind(List<? extends PaymentMethod> paymentMethods, PaymentView paymentView, FragmentFactory fragmentFactory, String title, User user, String paymentId, View contentContainer, String couponValue) {
        release();
        this.paymentMethods = paymentMethods;
        this.paymentView = paymentView;
        this.fragmentFactory = fragmentFactory;
        this.user = user;
        this.paymentId = paymentId;
        this.couponValue = couponValue;
        this.titleView.setText(title);
        this.adapter = new PaymentMethodsAdapter(paymentMethods, this);
        this.methodsList.setAdapter(this.adapter);
        PaymentMethod selected = null;
        for (PaymentMethod method : paymentMethods) {
            if (method.isSelected()) {
                selected = method;
            }
        }
        if (selected != null) {
            showMethod(selected);
        } else {
            showList();
        }
    }

    /** Drops the list's subscriptions and the dialog listener; the view is being destroyed. */
    public final void release() {
        if (this.adapter != null) {
            this.adapter.dispose();
            this.adapter = null;
        }
        if (PaymentDialogFragment.Companion.getListener() == this) {
            PaymentDialogFragment.Companion.setListener(null);
        }
    }

    @Override
    public void onPaymentMethodClicked(PaymentMethod paymentMethod) {
        // isEnabled tells whether a method is complete (code typed, card chosen), so a method
        // that is not yet complete can still be picked here.
        if (paymentMethod == null) {
            return;
        }
        boolean needsUser = paymentMethod instanceof PaymentMethod.Card || paymentMethod instanceof PaymentMethod.BlikOneClick;
        if (needsUser && this.user == null) {
            if (this.paymentView != null) {
                this.paymentView.showError();
            }
            return;
        }
        for (PaymentMethod method : this.paymentMethods) {
            method.setSelected(method == paymentMethod);
        }
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
        if (paymentMethod instanceof PaymentMethod.Card) {
            List<PaymentCard> cards = ((PaymentMethod.Card) paymentMethod).getCardList();
            if (cards == null || cards.isEmpty()) {
                showList();
                this.shownMethod = paymentMethod;
                openNewCard();
                return;
            }
        }
        showMethod(paymentMethod);
    }

    /** A method is complete (card chosen, code typed, bank app chosen), or null when it no longer is. */
    @Override
    public void onPaymentMethodChecked(PaymentMethod paymentMethod) {
        this.chosenMethod = paymentMethod;
        this.payButton.setEnabled(paymentMethod != null);
    }

    @Override
    public void onPaymentMethodsDismissed() {
        if (this.paymentMethods != null) {
            for (PaymentMethod method : this.paymentMethods) {
                method.setSelected(false);
            }
        }
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
        showList();
    }

    private void showList() {
        this.shownMethod = null;
        onPaymentMethodChecked(null);
        this.detailContainer.removeAllViews();
        this.addCardButton.setVisibility(View.GONE);
        this.methodsList.setVisibility(View.VISIBLE);
    }

    private void showMethod(PaymentMethod method) {
        PaymentMethodView methodView;
        if (method instanceof PaymentMethod.Card) {
            methodView = new CardPaymentMethodView(getContext(), null);
        } else if (method instanceof PaymentMethod.BlikOneClick) {
            methodView = new BlikOneClickPaymentMethodView(getContext(), null);
        } else if (method instanceof PaymentMethod.BlikCode) {
            methodView = new BlikCodePaymentMethodView(getContext(), null);
        } else {
            return;
        }
        this.shownMethod = method;
        onPaymentMethodChecked(null);
        // The list stays above the form, so another method can still be picked (the BLIK code
        // form has no way back to the list).
        this.detailContainer.removeAllViews();
        this.detailContainer.addView(methodView);
        this.addCardButton.setVisibility(method instanceof PaymentMethod.Card ? View.VISIBLE : View.GONE);
        methodView.bind(method, this);
    }

    /** The card form; its result comes back to the checkout, which reloads the cards. */
    private void openNewCard() {
        if (!(this.shownMethod instanceof PaymentMethod.Card) || this.paymentView == null) {
            return;
        }
        PaymentMethod.Card card = (PaymentMethod.Card) this.shownMethod;
        String holderName = this.user != null ? (this.user.getName() + " " + this.user.getSurname()).trim() : null;
        Bundle bundle = new Bundle();
        bundle.putSerializable("newCardDtoTag", new NewCardDto(holderName, card.getSelectedCardOperator()));
        Intent intent = new Intent(getContext(), NewCardActivity.class);
        intent.putExtra("newCardBundleTag", bundle);
        this.paymentView.startActivity(intent);
    }

    private void pay() {
        PaymentMethod method = this.chosenMethod;
        Context context = getContext();
        if (method == null || !method.isEnabled() || this.fragmentFactory == null || this.paymentId == null || !(context instanceof FragmentActivity)) {
            return;
        }
        PaymentDialogFragment.Companion.setListener(this);
        PaymentDialogFragment dialog = this.fragmentFactory.createPaymentDialogFragment(new PaymentDto(method, this.couponValue, this.paymentId));
        dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "PaymentDialog");
    }

    @Override
    public void onClose() {
        // The dialog closed without a result (cancelled or failed): the methods stay for a retry.
    }

    /** The payment is accepted but its orders are not issued yet. */
    @Override
    public void onFinished() {
        if (this.paymentView != null) {
            this.paymentView.hideProgress();
        }
    }

    @Override
    public void onOrdersPaid(List orders, Payment payment) {
        if (this.paymentView != null) {
            this.paymentView.showPaymentMethods(orders, payment);
        }
    }
}
