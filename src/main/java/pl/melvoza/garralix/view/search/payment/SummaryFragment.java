/*
 * Shows the reservation summary and runs card and BLIK payments, including BLIK one-click with
 * stored aliases. The data comes once from a parcelled DTO in the arguments and is then held in
 * package-visible fields, which the companion Icepick class saves and restores. A card payment
 * checks the payment status once after paying. BLIK and one-click payments start a chain of
 * 2-second Handler polls that hands over to the general payment-status poll. On "paid" the orders
 * are loaded, stored with the user, and the success screen is shown. The isVerifying flags and the
 * counters record which poll is running, so that onStart can resume it and onStop can cancel its
 * pending callback.
 */
package pl.melvoza.garralix.view.search.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cooltechworks.creditcarddesign.CardEditActivity;
import com.google.android.material.textfield.TextInputLayout;

import i.b.t.a;

import java.util.ArrayList;
import java.util.List;

import app.data.core.api.BookingApi;
import app.data.core.storage.SessionStore;
import app.data.core.utils.ConnectionConstants;
import app.data.core.utils.CrashReporter;
import app.data.core.utils.MoneyFormatter;
import app.domain.core.analytics.AnalyticsLogger;
import app.domain.core.analytics.TicketsHandler;
import app.domain.core.analytics.events.PaymentCompletedEvent;
import app.domain.core.analytics.events.ReservationReadyEvent;
import app.domain.core.model.Connection;
import app.domain.core.model.Order2;
import app.domain.core.model.ReservationResponse;

import org.parceler.Parcels;

import pl.melvoza.garralix.manager.PaymentCardManager;
import pl.melvoza.garralix.model.dto.SummaryFragmentDTO;
import pl.melvoza.garralix.model.paymentcards.PaymentCard;
import pl.melvoza.garralix.model.payments.Blik409Error;
import pl.melvoza.garralix.model.payments.BlikAlias;
import pl.melvoza.garralix.model.payments.BlikCode;
import pl.melvoza.garralix.model.payments.BlikOneClick;
import pl.melvoza.garralix.model.payments.Payment;
import pl.melvoza.garralix.model.payments.PaymentCardRequest;
import pl.melvoza.garralix.model.user.User;
import pl.melvoza.garralix.ui.normaloffer.payment.ExpandableJourneyPlanView;
import pl.melvoza.garralix.ui.search.payment.SummaryView;
import pl.melvoza.garralix.view.BaseFragment;
import pl.melvoza.garralix.view.api.PurchaseTicketActivity;
import pl.melvoza.garralix.view.adapters.PaymentCardAdapter;
import pl.melvoza.garralix.view.adapters.PaymentCardSelectionListener;
import pl.melvoza.garralix.view.navigation.Navigator;
import pl.melvoza.garralix.view.watchers.InputWatcher;
import pl.melvoza.garralix.view.main.AuthActivity;
import pl.melvoza.garralix.view.main.MainActivity;
import pl.torrevex.R;

public class SummaryFragment extends BaseFragment implements PaymentCardSelectionListener {
    /**
     * Holds every request started by this fragment and is disposed in onDestroy.
     */
    private a disposables = new a();

    BookingApi paymentApi;
    PaymentCardManager cardManager;
    Navigator successFragmentFactory;
    TicketsHandler ticketsHandler;
    AnalyticsLogger analytics;
    PaymentHelper dialogHelper;
    SessionStore ticketStore;

    @BindView(R.id.summary_connection_info_view)
    SummaryView summaryView;
    @BindView(R.id.summary_payment_card_listview)
    ListView paymentCardListView;
    @BindView(R.id.summary_card_payment_container)
    LinearLayout paymentCardContainer;
    @BindView(R.id.summary_payments_container)
    LinearLayout paymentsContainer;
    @BindView(R.id.summary_blik_container)
    LinearLayout blikContainer;
    @BindView(R.id.summary_blik_oneclick_container)
    LinearLayout blikOneClickContainer;
    @BindView(R.id.summary_buy_ticket_button)
    Button buyTicketButton;
    @BindView(R.id.summary_card_payment_button)
    Button cardPaymentButton;
    @BindView(R.id.summary_blik_payment_button)
    Button blikPaymentButton;
    @BindView(R.id.summary_blik_code_wrapper)
    TextInputLayout blikCodeWrapper;
    @BindView(R.id.summary_scroll_view)
    ScrollView summaryScrollView;

    /**
     * Fields from here through mPriceChanged are persisted by SummaryFragment$$Icepick under their
     * own names. This lets a poll resume with its counter and BLIK code after the fragment is
     * recreated.
     */
    boolean isBlikOneClickAvailable;
    /**
     * Number of status polls already made for a one-click payment. Every poll method compares its
     * counter with 30 and gives up once it is reached.
     */
    Integer verifyBlikOneClickPaymentStatusCounter;
    boolean isVerifyingBlikOneClickPaymentStatus;
    Integer verifyPaymentStatusCounter;
    boolean isVerifyingPaymentStatus;
    Integer verifyBlikPaymentStatusCounter;
    boolean isVerifyingBlikPaymentStatus;
    String blikCode;
    Integer selectedAlternativeKey;
    Integer selectedPaymentMethod;

    String mPaymentId;
    List<ReservationResponse> mReservationResponses;
    List<Connection> mConnections;
    List<PaymentCard> mPaymentCardList;
    List<BlikAlias> mBlikAliases;
    User mUser;
    boolean isSeason;
    boolean mPriceChanged;

    /**
     * The Handler and Runnable pairs are not saved. Each poll method builds a new pair, so onStart
     * rebuilds them from the saved flags.
     */
    private Handler blikStatusHandler;
    private Runnable blikStatusRunnable;
    private Handler paymentStatusHandler;
    private Runnable paymentStatusRunnable;
    private Handler blikOneClickHandler;
    private Runnable blikOneClickRunnable;

    @Override
    protected String getToolbarTitle() {
        return getResources().getString(R.string.summary_fragment_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Asks for the keyboard to be shown and the window to be resized. onDestroyView switches
        // this back to adjust-nothing.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Arguments are read only on a fresh creation. When a saved bundle exists, the fields are
        // not reloaded from the DTO here.
        if (savedInstanceState == null) {
            Parcelable parcelableSummaryFragmentDto = getArguments().getParcelable("summaryFragmentDtoTag");
            applySummaryData(Parcels.unwrap(parcelableSummaryFragmentDto));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_summary, container, false);

        // A season ticket has no journey plan, so its card is hidden and mConnections is never
        // handed to the plan view.
        if (!isSeason) {
            ExpandableJourneyPlanView journeyPlanView = view.findViewById(R.id.summary_expandable_journey_plan_view);
            journeyPlanView.setupView(mConnections);
        } else {
            ((CardView) view.findViewById(R.id.summary_expandable_journey_plan_card_view)).setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposed rather than cleared, so a poll posted after onStop cannot start a request on
        // the dead fragment.
        disposables.e();
    }

    /**
     * Resumes whichever polls were running before the stop. Each poll method removes its own
     * earlier callback and posts a new one 2 seconds later, so a running poll's progress is not
     * lost.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (isVerifyingBlikPaymentStatus) {
            scheduleBlikStatusCheck();
            showProgress(R.string.summary_blik_progress);
        }
        if (isVerifyingBlikOneClickPaymentStatus) {
            pollBlikOneClickStatus();
            showProgress(R.string.summary_blik_progress);
        }
        if (isVerifyingPaymentStatus) {
            pollPaymentStatus();
            showProgress(R.string.summary_payment_progress);
        }
    }

    /**
     * Cancels only the pending delayed callbacks. The counters and flags stay as they are, so
     * onStart continues from the same attempt count.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (isVerifyingBlikPaymentStatus) {
            blikStatusHandler.removeCallbacks(blikStatusRunnable);
        }
        if (isVerifyingPaymentStatus) {
            paymentStatusHandler.removeCallbacks(paymentStatusRunnable);
        }
        if (isVerifyingBlikOneClickPaymentStatus) {
            blikOneClickHandler.removeCallbacks(blikOneClickRunnable);
        }
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        summaryView.bindOrders(mReservationResponses, mConnections);
        updateBuyButtonState();

        // The price-change and bike dialogs appear only on the first creation, not again after a
        // configuration change.
        if (savedInstanceState == null) {
            showPriceChangedInfo();
            checkBikesBookingFailure();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 999 matches the one used in onAddCardButtonClick. The card details from the
        // editor are passed straight to cardManager, after it has been attached to this fragment
        // and the progress dialog.
        if (requestCode == 999) {
            if (resultCode == Activity.RESULT_OK) {
                String cardNumber = data.getStringExtra("card_number");
                String cardExpiry = data.getStringExtra("card_expiry");
                String cardCVV = data.getStringExtra("card_cvv");

                showProgress(R.string.p24_register_payment_card_progress);
                cardManager.attach(baseActivity, this, progressDialog);
                cardManager.registerCard(cardNumber, cardExpiry, cardCVV);
            }
        }
    }

    @OnClick(R.id.summary_add_card_button)
    public void onAddCardButtonClick(View view) {
        Intent intent = new Intent(baseActivity, CardEditActivity.class);
        intent.putExtra("logoKey", R.drawable.toolbar_logo);
        // Prefills the card editor's holder name from mUser.
        intent.putExtra("card_holder_name", MoneyFormatter.formatFullName(mUser));

        startActivityForResult(intent, 999);
    }

    @OnClick(R.id.summary_blik_add_button)
    public void onBlikAddButtonClick(View view) {
        selectedPaymentMethod = ConnectionConstants.ONLINE_PAYMENT_METHOD;
        BlikCodeDialog blikRegisterDialog = BlikCodeDialog.newInstance(false);
        blikRegisterDialog.setTargetFragment(this, 0);
        blikRegisterDialog.showDialog(baseActivity.getSupportFragmentManager(), null);
    }

    @OnClick(R.id.summary_buy_ticket_button)
    public void onBuyTicketButtonClick() {
        // A logged-in user pays with whichever method button is selected, and nothing happens if
        // neither is selected. Otherwise the login screen is opened with the payment id, and the
        // host activity starts it.
        if (ticketStore.isLoggedIn()) {
            if (cardPaymentButton.isSelected())
                payWithCard();
            else if (blikPaymentButton.isSelected())
                payWithBlik();
        } else {
            Intent intent = new Intent(baseActivity, AuthActivity.class);
            intent.putExtra("loginActivityPaymentId", mPaymentId);
            baseActivity.startActivityForResult(intent, 999);
        }
    }

    /**
     * Always collapses the card section first, so that at most one method is open. The click is
     * then turned into open or close using the button's current selected state.
     */
    @OnClick(R.id.summary_blik_payment_button)
    public void onBlikPaymentButtonClick(View view) {
        toggleCardPaymentView(true);
        toggleBlikPaymentView(view.isSelected());
    }

    @OnClick(R.id.summary_card_payment_button)
    public void onCardPaymentButtonClick(View view) {
        toggleBlikPaymentView(true);
        toggleCardPaymentView(view.isSelected());
    }

    @Override
    public void onPaymentCardSelected(int which) {
        paymentCardListView.setItemChecked(which, true);
        buyTicketButton.setEnabled(true);
    }


    /**
     * Checks the last row. With an empty list this passes -1.
     */
    public void selectLastPaymentCard() {
        int laspPaymentCardPosition = paymentCardListView.getCount() - 1;
        paymentCardListView.setItemChecked(laspPaymentCardPosition, true);
    }

    /**
     * Appends the card, resizes the list to fit its new row count, and selects the new last row,
     * which also enables the buy button. The scroll is posted so it runs after layout, when
     * buyTicketButton.getBottom() reflects the larger list.
     */
    public void addPaymentCard(PaymentCard newPaymentCard) {
        PaymentCardAdapter paymentCardAdapter = (PaymentCardAdapter) paymentCardListView.getAdapter();
        paymentCardAdapter.add(newPaymentCard);
        dialogHelper.resizeListView(paymentCardListView);

        onPaymentCardSelected(paymentCardListView.getAdapter().getCount() - 1);

        summaryScrollView.post(() -> summaryScrollView.smoothScrollTo(0, buyTicketButton.getBottom()));
    }

    private void logPaymentError(Throwable error) {
        CrashReporter.reportPaymentError(error, mPaymentId);
    }

    private void markTicketsPurchased(List<Order2> orders) {
        analytics.logEvent(new PaymentCompletedEvent());

        if (isFirstReservationReady()) {
            analytics.logEvent(new ReservationReadyEvent());
        }

        // Hands the ticket handler its own ArrayList built from the received orders.
        ArrayList<Order2> ordersCopy = new ArrayList<>(orders);
        ticketsHandler.onTicketsPurchased(ordersCopy, null);
    }

    /**
     * Uses only the first reservation, so mReservationResponses must not be empty.
     */
    private boolean isFirstReservationReady() {
        return mReservationResponses.get(0).isReady();
    }

    private void showPaymentSuccess(List<Order2> orders) {
        markTicketsPurchased(orders);
        // The total covers all reservations and is passed to the success screen as a string.
        String totalPrice = String.valueOf(ReservationResponse.getTotalPrice(mReservationResponses));

        PaymentSuccessFragment successFragment = successFragmentFactory.createPaymentSuccessFragment(orders, totalPrice, selectedPaymentMethod);

        // In MainActivity the search tab is selected and a search fragment replaces this one, with
        // the success fragment added on top. In PurchaseTicketActivity the order ids are joined,
        // each followed by a space (ids 12 and 34 give "12 34 "), and the success fragment
        // replaces this one. Any other host gets no navigation, although the purchase has already
        // been logged.
        if (baseActivity instanceof MainActivity) {
            ((MainActivity) baseActivity).selectSearchItem();
            baseActivity.replaceFragment(successFragmentFactory.createSearchFragment(null), null);
            baseActivity.addFragment(successFragment, null);
        } else if (baseActivity instanceof PurchaseTicketActivity) {

            StringBuilder stringBuilder = new StringBuilder();

            for (Order2 order : orders) {
                stringBuilder.append(order.getId()).append(" ");
            }

            ((PurchaseTicketActivity) baseActivity).setOrderId(stringBuilder.toString());
            baseActivity.replaceFragment(successFragment, null);
        }
    }

    /**
     * Any exception from logging or navigation is caught and reported here, so a failed screen
     * change after a completed payment does not surface as a payment error.
     */
    private void onPaymentSuccess(List<Order2> orders) {
        progressDialog.dismiss();

        try {
            showPaymentSuccess(orders);
        } catch (Exception e) {
            o.a.a.b(e);
            CrashReporter.report(e);
        }
    }

    /**
     * Clears the verification flag and counter so onStart will not restart the status poll. A
     * declined payment passes a null error and its decline reason, which shows the reason without
     * logging a crash.
     */
    private void onPaymentFailed(Throwable err, String reason) {
        isVerifyingPaymentStatus = false;
        verifyPaymentStatusCounter = 0;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        dialogHelper.showPaymentError(baseActivity, reason);

        if (err != null)
            logPaymentError(err);
    }

    private void onBlikPaymentFailed(Throwable err) {
        isVerifyingBlikPaymentStatus = false;
        verifyBlikPaymentStatusCounter = 0;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        dialogHelper.showPaymentError(baseActivity, null);

        logPaymentError(err);
    }

    private void onBlikOneClickFailed(Throwable err) {
        isVerifyingBlikOneClickPaymentStatus = false;
        verifyBlikOneClickPaymentStatusCounter = 0;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        dialogHelper.showPaymentError(baseActivity, null);

        logPaymentError(err);
    }

    /**
     * Saves the orders list and then each order's ticket data separately.
     */
    private void trackOrders(List<Order2> orders) {
        ticketStore.saveOrders(orders);

        for (Order2 order2 : orders) {
            ticketStore.saveTicketData(order2.getTicketData());
        }
    }

    /**
     * A true argument hides both BLIK containers and disables the buy button. A false argument
     * marks the button selected and opens one container. With stored aliases the one-click
     * container opens and buying is allowed at once. Otherwise the code entry opens and buying is
     * allowed only if it already holds 7 characters. That count is on the raw text, and
     * payWithBlik strips the spaces later.
     */
    private void toggleBlikPaymentView(boolean visible) {
        blikPaymentButton.setSelected(!visible);

        if (visible) {
            blikContainer.setVisibility(View.GONE);
            blikOneClickContainer.setVisibility(View.GONE);
            buyTicketButton.setEnabled(false);
        } else {
            if (isBlikOneClickAvailable) {
                blikOneClickContainer.setVisibility(View.VISIBLE);
                buyTicketButton.setEnabled(true);
            } else {
                blikContainer.setVisibility(View.VISIBLE);
                if (blikCodeWrapper.getEditText().length() == 7)
                    buyTicketButton.setEnabled(true);
            }

            summaryScrollView.post(() -> summaryScrollView.smoothScrollTo(0, buyTicketButton.getBottom()));
        }
    }

    /**
     * A true argument hides the card list and disables buying. A false argument shows it and
     * enables buying only when a row is checked, since -1 means no row is checked. This keeps
     * payWithCard from running without a chosen card.
     */
    private void toggleCardPaymentView(boolean visible) {
        cardPaymentButton.setSelected(!visible);

        if (visible) {
            buyTicketButton.setEnabled(false);
            paymentCardContainer.setVisibility(View.GONE);
        } else {
            paymentCardContainer.setVisibility(View.VISIBLE);
            summaryScrollView.post(() -> summaryScrollView.smoothScrollTo(0, buyTicketButton.getBottom()));

            buyTicketButton.setEnabled(paymentCardListView.getCheckedItemPosition() != -1);
        }
    }

    /**
     * The payment id and the season flag are taken from the first reservation, so the DTO must
     * hold at least one. The payment id is turned into a string by concatenating it with an empty
     * string. One-click is offered only when the alias list is not empty.
     */
    private void applySummaryData(SummaryFragmentDTO summaryFragmentDto) {
        mReservationResponses = summaryFragmentDto.getReservationResponses();
        mPaymentId = "" + mReservationResponses.get(0).getPaymentId();
        mConnections = summaryFragmentDto.getConnections();
        mPaymentCardList = summaryFragmentDto.getPaymentCardList();
        mBlikAliases = summaryFragmentDto.getBlikAliases();
        isBlikOneClickAvailable = mBlikAliases.size() != 0;
        isSeason = mReservationResponses.get(0).isSeason();
        mUser = summaryFragmentDto.getUser();
        mPriceChanged = summaryFragmentDto.isPriceChanged();
    }

    private void setupBlikCodeWatcher() {
        blikCodeWrapper.getEditText().addTextChangedListener(new InputWatcher(blikCodeWrapper) {
            @Override
            public void onInputChanged() {
                // The same 7-character rule as toggleBlikPaymentView. Reaching 7 hides the
                // keyboard and enables buying, and any other length disables it.
                if (blikCodeWrapper.getEditText().getText().length() == 7) {
                    baseActivity.hideKeyboard();
                    buyTicketButton.setEnabled(true);
                } else {
                    buyTicketButton.setEnabled(false);
                }
            }
        });
    }

    private void checkBikesBookingFailure() {
        Integer bikesBooked = mReservationResponses.get(0).getBookedBikes();
        Integer bikesRequired = mReservationResponses.get(0).getRequestedBikes();
        // Shown only when both counts are present and fewer bikes were booked than requested, for
        // example 1 of 2.
        if (bikesBooked != null && bikesRequired != null && bikesBooked < bikesRequired) {
            dialogHelper.showInfoDialog(baseActivity,
                    getString(R.string.summary_bikes_booking_failure_info),
                    (dialog, which) -> baseActivity.onDialogConfirmed(this));
        }
    }

    private void setupPaymentCardList() {
        PaymentCardAdapter paymentCardAdapter = new PaymentCardAdapter(baseActivity, mPaymentCardList, this, true);
        paymentCardListView.setAdapter(paymentCardAdapter);
        paymentCardListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // A single card is checked in advance, so with one saved card the user can pay without
        // tapping a row.
        if (mPaymentCardList.size() == 1) {
            paymentCardListView.setItemChecked(0, true);
        }
        dialogHelper.resizeListView(paymentCardListView);
    }

    private void showPriceChangedInfo() {
        if (mPriceChanged) {
            String summaryPriceString = MoneyFormatter.formatPrice(ReservationResponse.getTotalPrice(mReservationResponses), baseActivity);
            // The message is the resource text, a space, the formatted total of all reservations,
            // and a final period.
            String priceChangedMessage = getString(R.string.summary_price_changed_info) + " " + summaryPriceString + ".";

            dialogHelper.showInfoDialog(baseActivity,
                    priceChangedMessage,
                    (dialog, which) -> baseActivity.onDialogConfirmed(this));
        }
    }

    /**
     * Called from onViewCreated. When logged in, it fills the card list from mPaymentCardList and
     * fetches fresh cards if no user is held yet. When logged out, the button becomes a sign-in
     * action, kept enabled, and the payment section is hidden.
     */
    private void updateBuyButtonState() {
        if (ticketStore.isLoggedIn()) {
            buyTicketButton.setText(R.string.buy_ticket);
            paymentsContainer.setVisibility(View.VISIBLE);
            setupPaymentCardList();
            setupBlikCodeWatcher();

            if (mUser == null)
                refreshPaymentCards();
        } else {
            buyTicketButton.setText(R.string.sign_in);
            buyTicketButton.setEnabled(true);
            paymentsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Used only after a card payment and checked a single time, without retries. Any status other
     * than "paid" just shows a generic error.
     */
    private void checkPaymentStatus() {
        disposables.c(paymentApi.getPayment(mPaymentId)
                .y(payment -> {
                            if (payment.getStatus().equals("paid")) {
                                completePaymentOrders(payment);
                            } else {
                                progressDialog.dismiss();
                                dialogHelper.showPaymentError(baseActivity, null);
                            }
                        }
                        , this::handleError));
    }

    /**
     * Replaces the card list, rebuilds its adapter, and takes the user from the session store, so
     * updateBuyButtonState will not fetch again once mUser is set.
     */
    private void refreshPaymentCards() {
        disposables.c(paymentApi.getPaymentCards()
                .y(paymentCards -> {
                    mPaymentCardList = paymentCards;
                    setupPaymentCardList();
                    mUser = ticketStore.getUser();
                }, o.a.a::b)
        );
    }

    /**
     * Several aliases let the user choose one. Otherwise the first alias's id is used with a null
     * alias, so the list must not be empty.
     */
    private void payWithBlikOneClick() {
        if (mBlikAliases.size() > 1) {
            showBlikAliasSelection();
        } else {
            startBlikOneClickPayment(mBlikAliases.get(0).getId(), null);
        }
    }

    // Checks the payment status every 2 seconds, giving up after 30 attempts.
    private void pollPaymentStatus() {
        // The limit works out to about 60 seconds: 30 attempts, each posted 2 seconds after the
        // previous one. A request error fails at once without retrying, and only non-final
        // statuses count toward the limit. Removing the earlier callback before replacing the
        // Handler keeps just one pending check.
        if (verifyPaymentStatusCounter < 30) {
            if (paymentStatusHandler != null) {
                paymentStatusHandler.removeCallbacks(paymentStatusRunnable);
            }
            paymentStatusHandler = new Handler();
            paymentStatusRunnable = () -> disposables.c(
                    paymentApi.getPayment(mPaymentId)
                            .y(payment -> {
                                switch (payment.getStatus()) {
                                    case "paid":
                                        isVerifyingPaymentStatus = false;
                                        verifyPaymentStatusCounter = 0;
                                        completePaymentOrders(payment);
                                        break;
                                    case "declined":
                                        onPaymentFailed(null, payment.getPaymentDeclineReason());
                                        break;
                                    default:
                                        verifyPaymentStatusCounter += 1;
                                        pollPaymentStatus();
                                }
                            }, err -> onPaymentFailed(err, null)));

            paymentStatusHandler.postDelayed(paymentStatusRunnable, 2 * 1000L);
        } else {
            // A plain Exception is logged because there is no response error to report once the
            // attempts run out.
            onPaymentFailed(new Exception(), null);
        }
    }

    private void payWithBlik() {
        selectedPaymentMethod = ConnectionConstants.ONLINE_PAYMENT_METHOD;
        if (isBlikOneClickAvailable) {
            payWithBlikOneClick();
        } else {
            // Spaces are removed, so a 7-character entry reaches the API without them.
            startBlikPayment(blikCodeWrapper.getEditText().getText().toString().replace(" ", ""));
        }
    }

    private void fetchUserAndComplete(List<Order2> orders) {
        disposables.c(paymentApi.getUser()
                .y(user -> {
                    ticketStore.saveUser(user);
                    onPaymentSuccess(orders);
                }, this::handleError));
    }

    /**
     * The orders lambda saves the orders and ticket data before returning the same list. The user
     * is then fetched and stored, and only after that does the success screen open.
     */
    private void completePaymentOrders(Payment payment) {
        disposables.c(paymentApi.getOrders(payment.getOrderIds())
                .r(orders -> {
                    trackOrders(orders);
                    return orders;
                })
                .u(i.b.s.b.a.a())
                .A(i.b.z.a.c())
                .y(this::fetchUserAndComplete, this::handleError));
    }

    private void payWithCard() {
        showProgress(R.string.summary_payment_progress);
        selectedPaymentMethod = ConnectionConstants.ONLINE_PAYMENT_METHOD;
        // Uses the checked row. toggleCardPaymentView enables the buy button only when that
        // position is not -1.
        PaymentCard paymentCard = ((PaymentCardAdapter) paymentCardListView.getAdapter())
                .getItem(paymentCardListView.getCheckedItemPosition());
        PaymentCardRequest paymentCardRequest = new PaymentCardRequest(mPaymentId, paymentCard.getToken());

        disposables.c(paymentApi.payWithCard(paymentCardRequest)
                .y(response -> checkPaymentStatus(), this::showCardError));
    }

    private void showCardError(Throwable error) {
        PaymentErrorHandler.handle(error, progressDialog);
    }

    private void showBlikAliasSelection() {
        BlikAliasDialog blikAliasFragmentDialog = BlikAliasDialog.newInstance(mBlikAliases);
        blikAliasFragmentDialog.setTargetFragment(this, 0);
        blikAliasFragmentDialog.showDialog(baseActivity.getSupportFragmentManager(), null);
    }

    /**
     * Stops one-click verification and opens the code dialog built with false, the same kind the
     * add-BLIK button shows.
     */
    private void showBlikAddDialog() {
        isVerifyingBlikOneClickPaymentStatus = false;
        verifyBlikOneClickPaymentStatusCounter = 0;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        BlikCodeDialog blikRegisterDialog = BlikCodeDialog.newInstance(false);
        blikRegisterDialog.setTargetFragment(this, 0);
        blikRegisterDialog.showDialog(baseActivity.getSupportFragmentManager(), null);
    }

    /**
     * Same as showBlikAddDialog, except the dialog is built with true.
     */
    private void showBlikCodeDialog() {
        isVerifyingBlikOneClickPaymentStatus = false;
        verifyBlikOneClickPaymentStatusCounter = 0;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        BlikCodeDialog blikRegisterDialog = BlikCodeDialog.newInstance(true);
        blikRegisterDialog.setTargetFragment(this, 0);
        blikRegisterDialog.showDialog(baseActivity.getSupportFragmentManager(), null);
    }

    private void pollBlikOneClickStatus() {
        // Any response from the one-click status call ends this poll and switches to the
        // payment-status poll with a fresh counter. Only errors keep the one-click poll going,
        // through onBlikOneClickStatusError.
        if (verifyBlikOneClickPaymentStatusCounter < 30) {
            if (blikOneClickHandler != null) {
                blikOneClickHandler.removeCallbacks(blikOneClickRunnable);
            }
            blikOneClickHandler = new Handler();
            blikOneClickRunnable = () -> disposables.c(
                    paymentApi.getBlikOneClickStatus(mPaymentId)
                            .y(response -> {
                                isVerifyingBlikOneClickPaymentStatus = false;
                                verifyBlikOneClickPaymentStatusCounter = 0;
                                isVerifyingPaymentStatus = true;
                                verifyPaymentStatusCounter = 0;
                                progressDialog.setMessage(getString(R.string.summary_payment_progress));
                                pollPaymentStatus();
                            }, this::onBlikOneClickStatusError));

            blikOneClickHandler.postDelayed(blikOneClickRunnable, 2 * 1000L);
        } else {
            onBlikOneClickFailed(new Exception());
        }
    }

    /**
     * A null key keeps the previously chosen selectedAlternativeKey, which is also a saved field.
     * The progress dialog is shown before the request, and the status polls later update it and
     * dismiss it.
     */
    void startBlikOneClickPayment(Integer alternativeKey, String alias) {
        if (alternativeKey != null) {
            selectedAlternativeKey = alternativeKey;
        }

        showProgress(R.string.summary_blik_progress);
        BlikOneClick blikOneClickPayment = new BlikOneClick(selectedAlternativeKey, alias, false);
        disposables.c(paymentApi.payWithBlikOneClick(mPaymentId, blikOneClickPayment)
                .y(response -> {
                    verifyBlikOneClickPaymentStatusCounter = 0;
                    isVerifyingBlikOneClickPaymentStatus = true;
                    pollBlikOneClickStatus();
                }, this::handleError));
    }

    private void onBlikOneClickStatusError(Throwable err) {
        // The counter is raised for every error before it is classified, so pending errors count
        // toward the 30-attempt limit. Pending is checked first. Each remaining case stops the
        // poll and opens a dialog, except the last, which fails.
        verifyBlikOneClickPaymentStatusCounter += 1;

        if (BlikErrorChecker.isPending(err)) {
            pollBlikOneClickStatus();
        } else if (BlikErrorChecker.isCodeRequired(err)) {
            showBlikAddDialog();
        } else if (BlikErrorChecker.isConflict(err)) {
            handleBlik409Error(err);
        } else if (BlikErrorChecker.isCodeRetryRequired(err)) {
            showBlikCodeDialog();
        } else {
            onBlikOneClickFailed(err);
        }
    }

    /**
     * A conflict carries its own alias list. That list replaces mBlikAliases before the selection
     * dialog opens, so the user chooses from the aliases the server returned.
     */
    private void handleBlik409Error(Throwable err) {
        Blik409Error blik409Error = dialogHelper.parseBlik409Error(err);

        isVerifyingBlikOneClickPaymentStatus = false;
        verifyBlikOneClickPaymentStatusCounter = 0;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        mBlikAliases = blik409Error.getBlikAliases();
        showBlikAliasSelection();
    }

    /**
     * The code is kept in a saved field because every later status request sends it again,
     * including polls resumed after recreation.
     */
    void startBlikPayment(String blikCode) {
        showProgress(R.string.summary_blik_progress);
        this.blikCode = blikCode;
        disposables.c(paymentApi.payWithBlik(mPaymentId, new BlikCode(blikCode, false))
                .y(response -> {
                    verifyBlikPaymentStatusCounter = 0;
                    isVerifyingBlikPaymentStatus = true;
                    scheduleBlikStatusCheck();
                }, this::handleError));
    }

    private void scheduleBlikStatusCheck() {
        // Same scheme as pollBlikOneClickStatus: a delay of 2 seconds, a limit of 30 attempts, and
        // a hand-over to pollPaymentStatus when the status call returns a response.
        if (verifyBlikPaymentStatusCounter < 30) {
            if (blikStatusHandler != null) {
                blikStatusHandler.removeCallbacks(blikStatusRunnable);
            }
            blikStatusHandler = new Handler();
            blikStatusRunnable = () -> disposables.c(
                    paymentApi.getBlikStatus(mPaymentId, blikCode)
                            .y(response -> {
                                isVerifyingBlikPaymentStatus = false;
                                verifyBlikPaymentStatusCounter = 0;
                                isVerifyingPaymentStatus = true;
                                verifyPaymentStatusCounter = 0;
                                progressDialog.setMessage(getString(R.string.summary_payment_progress));
                                pollPaymentStatus();
                            }, this::onBlikStatusError));

            blikStatusHandler.postDelayed(blikStatusRunnable, 2 * 1000L);
        } else {
            onBlikPaymentFailed(new Exception());
        }
    }

    /**
     * Only a pending error schedules another check. Any other error ends the BLIK payment with an
     * error dialog.
     */
    private void onBlikStatusError(Throwable err) {
        verifyBlikPaymentStatusCounter += 1;

        if (BlikErrorChecker.isPending(err)) {
            scheduleBlikStatusCheck();
        } else {
            onBlikPaymentFailed(err);
        }
    }
}
