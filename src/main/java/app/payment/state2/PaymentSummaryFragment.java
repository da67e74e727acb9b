/*
 * Drives the checkout screen for a reservation. It inflates the payment layout, turns user actions
 * into CheckoutState values for the CheckoutPresenter, and draws whatever the presenter sends back
 * through the CheckoutView and PaymentView callbacks. The binding is the shared state: it exists
 * only between onCreateView and onDestroyView, and every access to it is null-checked, so a
 * callback outside that window does nothing to the view. Navigation goes through the injected
 * FragmentFactory, which must be set before any callback that builds another fragment. Card
 * activities start through a launcher registered at construction, and their results flow back into
 * the presenter.
 */
package app.payment.state2;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.binding.JourneyPaymentBinding;
import app.binding.TextInputFormBinding;
import app.checkout.CheckoutPresenter;
import app.checkout.CheckoutState;
import app.checkout.CheckoutView;
import app.connection.ConnectionDetailsItemListener;
import app.mvp.MvpFragment;
import app.payment2.PaymentView;
import app.resources3.StringIds2;
import app.ui.DialogHelper;
import app.ui.TextFormatter;
import app.ui.paymentsuccess.PaymentSuccessFragment;
import app.ui.util.UiExtensionsKt;
import ui.fragments.FragmentFactory;

import com.google.android.material.textfield.TextInputLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import java.util.Collection;
import java.util.List;

import pl.melvoza.torrevex.ui.main.MainActivity;
import pl.melvoza.torrevex.view.ExpandableJourneyPlanView;
import pl.melvoza.torrevex.view.ProgressOverlayView;
import pl.melvoza.torrevex.view.SummaryView;
import pl.melvoza.torrevex.view.paymentmethods.PaymentMethodsView;
import pl.torrevex.domain.model.ConnectionDetailsListItem;
import pl.torrevex.domain.model.Coupon;
import pl.torrevex.domain.model.DiscountCode;
import pl.torrevex.domain.model.Payment;
import pl.torrevex.domain.model.PaymentSuccessDTO;
import pl.torrevex.domain.model.ReservationResponse;
import pl.torrevex.domain.model.ReservationSummaryDto;
import pl.torrevex.domain.model.SearchNormalConnectionLaunchContext;
import pl.torrevex.domain.model.Tos;
import pl.torrevex.domain.model.Train;
import pl.torrevex.domain.model.User;

import kotlin.collections.CollectionsKt;

public final class PaymentSummaryFragment extends MvpFragment<PaymentSession, CheckoutView, CheckoutPresenter> implements CheckoutView, PaymentView, ConnectionDetailsItemListener {
    public static final Companion Companion = new Companion(null);
    /**
     * Set from outside through FragmentProviderInjector and read only through getFragmentProvider,
     * which throws IllegalStateException while this is still null; every navigation callback and
     * showOrderSummary depend on it.
     */
    public FragmentFactory fragmentProvider;
    /**
     * Holds a value only between onCreateView and onDestroyView. Each method re-reads it and skips
     * its view work when it is null, so a presenter callback that arrives after the view is
     * destroyed changes nothing.
     */
    private JourneyPaymentBinding binding;
    /**
     * Receives every Intent passed to startActivity, so the launched activity's result always
     * returns to onCardResult rather than to the default fragment result path.
     */
    private final ActivityResultLauncher cardLauncher;

    public PaymentSummaryFragment() {
        // Registered in the constructor because the Activity Result API requires registration
        // before the fragment is created; registering later, for example in onViewCreated, throws
        // IllegalStateException.
        ActivityResultLauncher launcher = registerForActivityResult(new StartActivityForResult(), result -> onCardResult(this, (ActivityResult) result));
        cardLauncher = launcher;
    }

    /**
     * Result code -1 makes the presenter continue with a TextState, and 777 is reported through
     * handleError. Any other code falls through both checks and has no effect.
     */
    private static void onCardResult(PaymentSummaryFragment fragment, ActivityResult result) {
        int resultCode = result.getResultCode();
        if (resultCode != -1) {
            // 777: the card activity finished without a card operator
            if (resultCode == 777) {
                fragment.handleError(new Exception("Null card operator"));
            }
        } else {
            fragment.getPresenter().handleInteraction(new CheckoutState.TextState(null, 1, null));
        }
    }

    /**
     * Walks the binding down to the coupon EditText and returns its current text. If any link is
     * missing (no binding, form, layout, EditText or text), it returns an empty string rather than
     * null, so showOrderSummary can pass the result straight on.
     */
    private String getInputText() {
        JourneyPaymentBinding binding = this.binding;
        if (binding != null) {
            TextInputFormBinding couponForm = binding.couponForm;
            if (couponForm != null) {
                TextInputLayout couponInputLayout = couponForm.couponInputLayout;
                if (couponInputLayout != null) {
                    EditText editText = couponInputLayout.getEditText();
                    if (editText != null) {
                        Editable text = editText.getText();
                        if (text != null) {
                            String input = text.toString();
                            if (input != null) {
                                return input;
                            }
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Builds the total that the summary shows once a coupon applies. Each sum is parsed as a
     * double, and a missing payment, coupon or sum counts as 0.0. For example, a payment of
     * "50.00" and a coupon of "10.00" reach formatMoney as 40.0. A sum that is not a number makes
     * Double.parseDouble throw NumberFormatException out of showDiscount.
     */
    private String formatDiscount(DiscountCode discountCode) {
        Payment payment = discountCode.getPayment();
        String paymentSum;
        double paymentValue;
        if (payment != null && (paymentSum = payment.getSum()) != null) {
            paymentValue = Double.parseDouble(paymentSum);
        } else {
            paymentValue = 0.0;
        }
        Coupon coupon = discountCode.getCoupon();
        String couponSum;
        double couponValue;
        if (coupon != null && (couponSum = coupon.getSum()) != null) {
            couponValue = Double.parseDouble(couponSum);
        } else {
            couponValue = 0.0;
        }
        Context context = requireContext();
        String sumFormat;
        if (context == null) {
            sumFormat = "";
        } else if (paymentValue == 0.0 || couponValue == 0.0) {
            Payment payment2 = discountCode.getPayment();
            sumFormat = TextFormatter.instance.formatMoneyString(payment2 != null ? payment2.getSum() : null, context);
        } else {
            sumFormat = TextFormatter.instance.formatMoney(paymentValue - couponValue, context);
        }
        return sumFormat;
    }

    /**
     * Each listener is attached only if the whole binding chain down to its button exists. The
     * handlers are static and receive this fragment explicitly, so they read the binding at click
     * time rather than capturing a view.
     */
    private void setClickListeners() {
        JourneyPaymentBinding journeyPaymentBinding = this.binding;
        if (journeyPaymentBinding != null) {
            TextInputFormBinding textInputFormBinding = journeyPaymentBinding.couponForm;
            if (textInputFormBinding != null) {
                View applyButton = textInputFormBinding.applyButton;
                if (applyButton != null) {
                    applyButton.setOnClickListener(view -> onApplyCouponClicked(this, view));
                }
            }
        }
        JourneyPaymentBinding journeyPaymentBinding2 = this.binding;
        if (journeyPaymentBinding2 != null) {
            TextInputFormBinding textInputFormBinding2 = journeyPaymentBinding2.couponForm;
            if (textInputFormBinding2 != null) {
                View cancelButton = textInputFormBinding2.cancelButton;
                if (cancelButton != null) {
                    cancelButton.setOnClickListener(view -> onCancelCouponClicked(this, view));
                }
            }
        }
    }

    /**
     * Reads the typed coupon the same way getInputText does. The progress message appears only for
     * non-empty input, yet CouponState is sent even for an empty string, leaving the presenter to
     * handle a blank code. The keyboard is hidden afterwards, but only while the fragment still
     * has an activity.
     */
    private static void onApplyCouponClicked(PaymentSummaryFragment paymentSummaryFragment, View view) {
        JourneyPaymentBinding journeyPaymentBinding = paymentSummaryFragment.binding;
        TextInputFormBinding textInputFormBinding;
        TextInputLayout textInputLayout;
        EditText editText;
        Editable text;
        String couponCode;
        if (journeyPaymentBinding == null || (textInputFormBinding = journeyPaymentBinding.couponForm) == null
                || (textInputLayout = textInputFormBinding.couponInputLayout) == null
                || (editText = textInputLayout.getEditText()) == null || (text = editText.getText()) == null
                || (couponCode = text.toString()) == null) {
            couponCode = "";
        }
        if (!TextUtils.isEmpty(couponCode)) {
            JourneyPaymentBinding journeyPaymentBinding2 = paymentSummaryFragment.binding;
            if (journeyPaymentBinding2 != null) {
                ProgressOverlayView progressOverlayView = journeyPaymentBinding2.progressOverlay;
                if (progressOverlayView != null) {
                    progressOverlayView.showMessageRes(StringIds2.couponProgressMessage);
                }
            }
        }
        paymentSummaryFragment.getPresenter().handleInteraction(new CheckoutState.CouponState(couponCode));
        FragmentActivity activity = paymentSummaryFragment.getActivity();
        if (activity != null) {
            UiExtensionsKt.hideKeyboardFromActivity(activity);
        }
    }

    /**
     * Shows the cancel progress message and tells the presenter to drop the coupon with
     * EmptyState. The overlay stays up until a callback that hides it runs, for example
     * showCheckoutSteps or hideProgress2.
     */
    private static void onCancelCouponClicked(PaymentSummaryFragment paymentSummaryFragment, View view) {
        JourneyPaymentBinding journeyPaymentBinding = paymentSummaryFragment.binding;
        if (journeyPaymentBinding != null) {
            ProgressOverlayView progressOverlayView = journeyPaymentBinding.progressOverlay;
            if (progressOverlayView != null) {
                progressOverlayView.showMessageRes(StringIds2.cancelProgressMessage);
            }
        }
        paymentSummaryFragment.getPresenter().handleInteraction(CheckoutState.EmptyState.INSTANCE);
    }

    /**
     * Installs the toolbar as the action bar and sets its title and up arrow only when the host is
     * MainActivity. With any other host those steps are skipped, but the toolbar's navigation
     * click is still wired to pop the back stack. The title is announced for accessibility once
     * the view exists.
     */
    private void setupToolbar() {
        FragmentActivity activity = getActivity();
        MainActivity mainActivity;
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        } else {
            mainActivity = null;
        }
        JourneyPaymentBinding journeyPaymentBinding = this.binding;
        Toolbar toolbar;
        if (journeyPaymentBinding != null) {
            toolbar = journeyPaymentBinding.toolbar;
        } else {
            toolbar = null;
        }
        if (mainActivity != null) {
            mainActivity.setSupportActionBar(toolbar);
        }
        androidx.appcompat.app.ActionBar actionBar = mainActivity != null ? mainActivity.getSupportActionBar() : null;
        if (actionBar != null) {
            actionBar.setTitle(getString(StringIds2.toolbarTitle));
        }
        if (mainActivity != null) {
            androidx.appcompat.app.ActionBar actionBar2 = mainActivity.getSupportActionBar();
            if (actionBar2 != null) {
                actionBar2.setDisplayHomeAsUpEnabled(true);
            }
        }
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(v -> onNavigationClicked(this, v));
        }
        View viewV6 = getView();
        if (viewV6 != null) {
            viewV6.announceForAccessibility(getString(StringIds2.toolbarTitle));
        }
    }

    /**
     * Pops one entry from the host activity's fragment back stack; it does nothing once the
     * fragment is detached and getActivity returns null.
     */
    private static void onNavigationClicked(PaymentSummaryFragment paymentSummaryFragment, View view) {
        FragmentActivity activity = paymentSummaryFragment.getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                fragmentManager.popBackStack();
            }
        }
    }

    /**
     * The positive button only closes the dialog. The neutral button also pops the fragment back
     * stack through onDialogNegativeClicked, so choosing it leaves this screen.
     */
    private void showErrorDialog(String message) {
        Context context = requireContext();
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context).setTitle(StringIds2.errorDialogTitle).setMessage(message)
                .setPositiveButton(StringIds2.dismissButtonText, (dialogInterface, which) -> {
                })
                .setNeutralButton(StringIds2.retryButtonText, (dialogInterface, which) -> onDialogNegativeClicked(this, dialogInterface, which))
                .show();
    }

    private static void onDialogNegativeClicked(PaymentSummaryFragment paymentSummaryFragment, DialogInterface dialogInterface, int which) {
        FragmentActivity activity = paymentSummaryFragment.getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                fragmentManager.popBackStack();
            }
        }
    }

    @Override
    public void showTrainDetails(Train train) {
        // Adds the train details fragment with a back stack entry tagged TRAIN_DETAILS_FRAGMENT.
        // getFragmentProvider throws if the factory was never injected, but only after an activity
        // is present.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            UiExtensionsKt.replaceFragmentWithBackStack(activity, getFragmentProvider().createTrainDetailsFragment(train), "TRAIN_DETAILS_FRAGMENT");
        }
    }

    @Override
    public void showOrderSummary(List paymentMethods, User user, String paymentId, boolean switchStateEnabled) {
        // Binds the payment methods view. The title string is chosen by whether a user is present,
        // with a null user taking the guest text. The content container and the current coupon
        // text from getInputText are passed along too, so whatever is typed at this moment goes
        // with the binding.
        JourneyPaymentBinding journeyPaymentBinding = this.binding;
        if (journeyPaymentBinding != null) {
            PaymentMethodsView paymentMethodsView = journeyPaymentBinding.paymentMethods;
            if (paymentMethodsView != null) {
                FragmentFactory fragmentProvider = getFragmentProvider();
                String strR6 = getString(user != null ? StringIds2.paymentTitleLoggedIn : StringIds2.paymentTitleGuest);
                JourneyPaymentBinding journeyPaymentBinding2 = this.binding;
                paymentMethodsView.bind(paymentMethods, this, fragmentProvider, strR6, user, paymentId, journeyPaymentBinding2 != null ? journeyPaymentBinding2.contentContainer : null, getInputText());
            }
        }
    }

    @Override
    public void showPaymentSuccess(PaymentSuccessDTO dto) {
        // The success fragment is built before the host check, so a missing factory throws here
        // even when the host is not MainActivity.
        PaymentSuccessFragment paymentSuccessFragment = getFragmentProvider().createPaymentSuccessFragment(dto);
        FragmentActivity activity = getActivity();
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            // The order matters: the navigation reset and the cleared back stack with a fresh
            // normal search fragment come first, and the success fragment is then added on top of
            // that search fragment rather than on top of this checkout.
            mainActivity.resetNavigation();
            UiExtensionsKt.replaceFragmentAndClearBackStack(mainActivity, getFragmentProvider().createNormalSearchFragment(SearchNormalConnectionLaunchContext.Normal.INSTANCE), "SearchNormalConnectionFragment");
            UiExtensionsKt.replaceFragmentWithBackStack(mainActivity, paymentSuccessFragment, "PAYMENT_SUCCESS_FRAGMENT");
        }
    }

    @Override
    public void hideLoading() {
        // Shows the fixed payment error text in the dialog from showErrorDialog, whose neutral
        // button can also pop the back stack.
        String strR6 = getString(StringIds2.paymentErrorMessage);
        showErrorDialog(strR6);
    }

    @Override
    public void showPaymentLink(String paymentId) {
        FragmentActivity activity = getActivity();
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        // Runs only when the host is MainActivity; any other host gets no navigation. The auth
        // slide fragment for this payment id is added with a back stack entry.
        if (mainActivity != null) {
            UiExtensionsKt.replaceFragmentWithBackStack(mainActivity, getFragmentProvider().createAuthSlideFragment(Boolean.FALSE, paymentId), "AUTH_SLIDE_FRAGMENT");
        }
    }

    @Override
    public void showEmptyState() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Clears the back stack while showing the orders slide fragment, so back navigation
            // has no entry for this checkout screen.
            UiExtensionsKt.replaceFragmentAndClearBackStack(activity, getFragmentProvider().createOrdersSlideFragment(), "PAYMENT_PROCEED_FRAGMENT");
        }
    }

    @Override
    public void showOrders(List orders) {
        // A null list shows nothing. Otherwise the reservations' total is formatted and shown as
        // the label, a space, the price and a full stop. A null formatted price becomes an empty
        // string, so the dialog then reads the label followed by " .".
        if (orders != null) {
            Context context = requireContext();
            String price;
            if (context != null) {
                Double totalPrice = ReservationResponse.Companion.getPriceFromReservations(orders);
                price = TextFormatter.instance.formatMoney(totalPrice, context);
                if (price == null) {
                    price = "";
                }
            } else {
                price = "";
            }
            showErrorDialog(getString(StringIds2.totalPriceLabel) + " " + price + ".");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs every time the fragment is started, including on return from the card activity or a
        // pushed fragment, so the presenter gets ProcessingState on each start and not only on
        // first display.
        getPresenter().handleInteraction(CheckoutState.ProcessingState.INSTANCE);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides any progress overlay left visible, since onStart shows nothing itself and a
        // restarted screen would otherwise keep an overlay from before.
        JourneyPaymentBinding journeyPaymentBinding = this.binding;
        if (journeyPaymentBinding != null) {
            ProgressOverlayView progressOverlayView = journeyPaymentBinding.progressOverlay;
            if (progressOverlayView != null) {
                progressOverlayView.hide();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Runs after onCreateView has assigned the binding, so the toolbar and the coupon button
        // listeners find their views; calling them earlier would skip all of them silently.
        setupToolbar();
        setClickListeners();
    }

    @Override
    public void startActivity(Intent intent) {
        // Every Intent started through this fragment goes through cardLauncher instead of the
        // default path, so its result always arrives at onCardResult.
        this.cardLauncher.launch(intent);
    }

    @Override
    public void showCheckoutSteps() {
        // Returns the coupon form to its no-discount state, the reverse of showDiscount. It hides
        // the overlay, clears the summary discount, shows the input, hides the cancel button, sets
        // the checkout title, and hides and empties the terms text.
        JourneyPaymentBinding journeyPaymentBinding = this.binding;
        if (journeyPaymentBinding != null) {
            ProgressOverlayView progressOverlayView = journeyPaymentBinding.progressOverlay;
            if (progressOverlayView != null) {
                progressOverlayView.hide();
            }
        }
        JourneyPaymentBinding journeyPaymentBinding2 = this.binding;
        if (journeyPaymentBinding2 != null) {
            SummaryView summaryView = journeyPaymentBinding2.summaryView;
            if (summaryView != null) {
                summaryView.clearDiscount();
            }
        }
        JourneyPaymentBinding journeyPaymentBinding3 = this.binding;
        if (journeyPaymentBinding3 != null) {
            TextInputFormBinding textInputFormBinding = journeyPaymentBinding3.couponForm;
            if (textInputFormBinding != null) {
                RelativeLayout relativeLayout = textInputFormBinding.inputContainer;
                if (relativeLayout != null) {
                    UiExtensionsKt.showView(relativeLayout);
                }
            }
        }
        JourneyPaymentBinding journeyPaymentBinding4 = this.binding;
        if (journeyPaymentBinding4 != null) {
            TextInputFormBinding textInputFormBinding = journeyPaymentBinding4.couponForm;
            if (textInputFormBinding != null) {
                Button cancelButton = textInputFormBinding.cancelButton;
                if (cancelButton != null) {
                    UiExtensionsKt.goneView(cancelButton);
                }
            }
        }
        JourneyPaymentBinding journeyPaymentBinding5 = this.binding;
        TextView textView = null;
        TextInputFormBinding textInputFormBinding;
        TextView titleText;
        if (journeyPaymentBinding5 != null && (textInputFormBinding = journeyPaymentBinding5.couponForm) != null) {
            titleText = textInputFormBinding.titleTextView;
        } else {
            titleText = null;
        }
        if (titleText != null) {
            titleText.setText(getString(StringIds2.checkoutTitle));
        }
        JourneyPaymentBinding journeyPaymentBinding6 = this.binding;
        if (journeyPaymentBinding6 != null) {
            TextInputFormBinding textInputFormBinding2 = journeyPaymentBinding6.couponForm;
            if (textInputFormBinding2 != null) {
                TextView tosTextView = textInputFormBinding2.tosTextView;
                if (tosTextView != null) {
                    UiExtensionsKt.goneView(tosTextView);
                }
            }
        }
        JourneyPaymentBinding journeyPaymentBinding7 = this.binding;
        if (journeyPaymentBinding7 != null) {
            TextInputFormBinding textInputFormBinding2 = journeyPaymentBinding7.couponForm;
            if (textInputFormBinding2 != null) {
                textView = textInputFormBinding2.tosTextView;
            }
        }
        if (textView != null) {
            textView.setText("");
        }
    }

    @Override
    public void showCouponError(String text) {
        // Shows the fixed coupon error string through the host activity's DialogHelper. The
        // overlay shown by the apply button is not touched here.
        DialogHelper dialogHelper = getHostActivity();
        String strR6 = getString(StringIds2.couponErrorMessage);
        dialogHelper.showMessage(strR6);
    }

    @Override
    public void showErrorMessage(Throwable error) {
        // Hides the progress overlay first, then passes the throwable to handleError, the same
        // path onCardResult takes for code 777.
        JourneyPaymentBinding journeyPaymentBinding = this.binding;
        if (journeyPaymentBinding != null) {
            ProgressOverlayView progressOverlayView = journeyPaymentBinding.progressOverlay;
            if (progressOverlayView != null) {
                progressOverlayView.hide();
            }
        }
        handleError(error);
    }

    @Override
    public void onItemSelected(ConnectionDetailsListItem item) {
        // Called by the journey plan view, which showConnectionDetails registers with this
        // fragment as its listener; the selected item is handed to the presenter as a
        // ConnectionItemState.
        getPresenter().handleInteraction(new CheckoutState.ConnectionItemState(item));
    }

    @Override
    public void hideProgress2() {
        JourneyPaymentBinding journeyPaymentBinding = this.binding;
        if (journeyPaymentBinding != null) {
            ProgressOverlayView progressOverlayView = journeyPaymentBinding.progressOverlay;
            if (progressOverlayView != null) {
                progressOverlayView.hide();
            }
        }
    }

    @Override
    public void showLoading() {
        // Unlike the apply, cancel and payment form messages, which pass a resource id, this
        // resolves the string first and shows it as text.
        JourneyPaymentBinding journeyPaymentBinding = this.binding;
        if (journeyPaymentBinding != null) {
            ProgressOverlayView progressOverlayView = journeyPaymentBinding.progressOverlay;
            if (progressOverlayView != null) {
                progressOverlayView.showMessage(getString(StringIds2.loadingMessage));
            }
        }
    }

    @Override
    public void hideProgress() {
        getPresenter().handleInteraction(CheckoutState.ErrorState.INSTANCE);
    }

    /**
     * Builds the PaymentSession from the ReservationSummaryDto stored in the arguments under
     * summaryFragmentDtoTag. Missing arguments or a missing DTO give null lists, user and ids, and
     * false flags. The payment id and season flag come only from the first reservation response: a
     * paymentId of 123 becomes "123", while an empty list makes getOrNull return null, so the id
     * stays null and isSeason stays false.
     */
    @Override
    public PaymentSession createSavedState() {
        Bundle bundleO6 = getArguments();
        ReservationSummaryDto reservationSummaryDto;
        if (bundleO6 != null) {
            reservationSummaryDto = (ReservationSummaryDto) getSerializableCompat(bundleO6, "summaryFragmentDtoTag", ReservationSummaryDto.class);
        } else {
            reservationSummaryDto = null;
        }
        List<ReservationResponse> reservationResponses;
        ReservationResponse firstResponse;
        String paymentId;
        if (reservationSummaryDto != null && (reservationResponses = reservationSummaryDto.getReservationResponses()) != null
                && (firstResponse = (ReservationResponse) CollectionsKt.getOrNull(reservationResponses, 0)) != null) {
            paymentId = Integer.valueOf(firstResponse.getPaymentId()).toString();
        } else {
            paymentId = null;
        }
        List responses = reservationSummaryDto != null ? reservationSummaryDto.getReservationResponses() : null;
        List connections = reservationSummaryDto != null ? reservationSummaryDto.getConnections() : null;
        User user = reservationSummaryDto != null ? reservationSummaryDto.getUser() : null;
        Long exchangedOrderId = reservationSummaryDto != null ? reservationSummaryDto.getExchangedOrderId() : null;
        List<ReservationResponse> reservationResponses2;
        ReservationResponse firstResponse2;
        boolean isSeason;
        if (reservationSummaryDto != null && (reservationResponses2 = reservationSummaryDto.getReservationResponses()) != null
                && (firstResponse2 = (ReservationResponse) CollectionsKt.getOrNull(reservationResponses2, 0)) != null && firstResponse2.isSeason()) {
            isSeason = true;
        } else {
            isSeason = false;
        }
        boolean priceChanged = reservationSummaryDto != null && reservationSummaryDto.getPriceChanged();
        // 8064 marks the trailing parameters that take their default values
        return new PaymentSession(paymentId, responses, connections, user, exchangedOrderId, isSeason, priceChanged, false, false, false, false, false, null, 8064, null);
    }

    /**
     * Throws IllegalStateException when no factory has been injected rather than handing null to
     * the navigation callbacks; the throw happens at the point of use, not at construction.
     */
    public final FragmentFactory getFragmentProvider() {
        FragmentFactory fragmentFactory = this.fragmentProvider;
        if (fragmentFactory != null) {
            return fragmentFactory;
        }
        throw new IllegalStateException("fragmentProvider has not been initialized");
    }

    /**
     * Switches the coupon form to its applied state. It hides the input, shows the cancel button,
     * and sets the title to prefix, space, formatted coupon sum, space, suffix, with a null
     * formatted sum becoming an empty string. It then puts the discounted total from
     * formatDiscount into the summary, hides the overlay and lists the coupon's terms.
     */
    @Override
    public void showDiscount(DiscountCode discountCode) {
        JourneyPaymentBinding journeyPaymentBinding = this.binding;
        if (journeyPaymentBinding != null) {
            TextInputFormBinding textInputFormBinding = journeyPaymentBinding.couponForm;
            if (textInputFormBinding != null) {
                RelativeLayout relativeLayout = textInputFormBinding.inputContainer;
                if (relativeLayout != null) {
                    UiExtensionsKt.goneView(relativeLayout);
                }
            }
        }
        JourneyPaymentBinding journeyPaymentBinding2 = this.binding;
        if (journeyPaymentBinding2 != null) {
            TextInputFormBinding textInputFormBinding = journeyPaymentBinding2.couponForm;
            if (textInputFormBinding != null) {
                Button cancelButton = textInputFormBinding.cancelButton;
                if (cancelButton != null) {
                    UiExtensionsKt.showView(cancelButton);
                }
            }
        }
        JourneyPaymentBinding journeyPaymentBinding3 = this.binding;
        List<Tos> tos = null;
        TextInputFormBinding textInputFormBinding;
        TextView titleText;
        if (journeyPaymentBinding3 != null && (textInputFormBinding = journeyPaymentBinding3.couponForm) != null) {
            titleText = textInputFormBinding.titleTextView;
        } else {
            titleText = null;
        }
        if (titleText != null) {
            StringBuilder sb = new StringBuilder().append(getString(StringIds2.discountLabelPrefix)).append(" ");
            Context context = requireContext();
            String couponSum;
            if (context != null) {
                Coupon coupon = discountCode.getCoupon();
                couponSum = TextFormatter.instance.formatMoneyString(coupon != null ? coupon.getSum() : null, context);
                if (couponSum == null) {
                    couponSum = "";
                }
            } else {
                couponSum = "";
            }
            titleText.setText(sb.append(couponSum).append(" ").append(getString(StringIds2.discountLabelSuffix)));
        }
        JourneyPaymentBinding journeyPaymentBinding4 = this.binding;
        if (journeyPaymentBinding4 != null) {
            SummaryView summaryView = journeyPaymentBinding4.summaryView;
            if (summaryView != null) {
                summaryView.setDiscount(formatDiscount(discountCode));
            }
        }
        JourneyPaymentBinding journeyPaymentBinding5 = this.binding;
        if (journeyPaymentBinding5 != null) {
            ProgressOverlayView progressOverlayView = journeyPaymentBinding5.progressOverlay;
            if (progressOverlayView != null) {
                progressOverlayView.hide();
            }
        }
        JourneyPaymentBinding journeyPaymentBinding6 = this.binding;
        if (journeyPaymentBinding6 != null) {
            TextInputFormBinding textInputFormBinding2 = journeyPaymentBinding6.couponForm;
            if (textInputFormBinding2 != null) {
                TextView tosTextView = textInputFormBinding2.tosTextView;
                if (tosTextView != null) {
                    Coupon coupon = discountCode.getCoupon();
                    if (coupon != null) {
                        tos = coupon.getTos();
                    }
                    Collection<Tos> collection = tos;
                    // Terms appear only when the coupon has at least one entry; a null coupon, a
                    // null list or an empty list hides the text view instead.
                    if (collection != null && !collection.isEmpty()) {
                        // Joins the entries with <br> and no prefix, postfix or limit, each one
                        // rendered by TosLinkFormatter. Two entries become <a
                        // href="u1">n1</a><br><a href="u2">n2</a>, which HtmlCompat turns into
                        // link spans.
                        tosTextView.setText(androidx.core.text.HtmlCompat.fromHtml(CollectionsKt.joinToString(tos, "<br>", "", "", -1, "...", TosLinkFormatter.INSTANCE), 0));
                        // Without LinkMovementMethod the anchors would still show as link text but
                        // would not respond to taps.
                        tosTextView.setMovementMethod(LinkMovementMethod.getInstance());
                        UiExtensionsKt.showView(tosTextView);
                    } else {
                        UiExtensionsKt.goneView(tosTextView);
                    }
                }
            }
        }
    }

    @Override
    public void showPaymentForm() {
        JourneyPaymentBinding journeyPaymentBinding = this.binding;
        if (journeyPaymentBinding != null) {
            ProgressOverlayView progressOverlayView = journeyPaymentBinding.progressOverlay;
            if (progressOverlayView != null) {
                progressOverlayView.showMessageRes(StringIds2.paymentFormMessage);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setDecorFitsSystemWindows exists only from API 30, so it is called only on SDK levels
        // above 29; lower levels just get a different soft input mode. Both branches change the
        // host activity's window, so the change outlives this fragment, which is why onDestroyView
        // sets the mode again.
        if (Build.VERSION.SDK_INT > 29) {
            Activity activity = getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    window.setSoftInputMode(4);
                }
            }
            Activity activity2 = getActivity();
            if (activity2 != null) {
                Window window = activity2.getWindow();
                if (window != null) {
                    window.setDecorFitsSystemWindows(false);
                }
            }
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    window.setSoftInputMode(20);
                }
            }
        }
    }

    @Override
    public void showConnectionDetails(boolean onlyCard, List connections, List reservations, boolean couponAvailable) {
        // With onlyCard set, the journey card is hidden and no connections are bound. Otherwise
        // the journey plan receives the connections with this fragment as its item listener.
        if (!onlyCard) {
            JourneyPaymentBinding journeyPaymentBinding = this.binding;
            if (journeyPaymentBinding != null) {
                ExpandableJourneyPlanView journeyPlan = journeyPaymentBinding.journeyPlan;
                if (journeyPlan != null) {
                    journeyPlan.setConnections(connections, this);
                }
            }
        } else {
            JourneyPaymentBinding journeyPaymentBinding = this.binding;
            if (journeyPaymentBinding != null) {
                CardView journeyCard = journeyPaymentBinding.journeyCard;
                if (journeyCard != null) {
                    UiExtensionsKt.goneView(journeyCard);
                }
            }
        }
        ReservationResponse firstReservation;
        // The coupon UI appears only when the couponAvailable argument and the first reservation's
        // own flag are both true. A null or empty list, or a null first item, takes the else
        // branch and hides both the container and the card.
        if (reservations != null && !reservations.isEmpty()
                && (firstReservation = (ReservationResponse) reservations.get(0)) != null
                && firstReservation.getCouponAvailable() && couponAvailable) {
            JourneyPaymentBinding journeyPaymentBinding = this.binding;
            if (journeyPaymentBinding != null) {
                TextInputFormBinding textInputFormBinding = journeyPaymentBinding.couponForm;
                if (textInputFormBinding != null) {
                    LinearLayout couponContainer = textInputFormBinding.couponContainer;
                    if (couponContainer != null) {
                        UiExtensionsKt.showView(couponContainer);
                    }
                    // The form's texts until a coupon is applied (showDiscount names the discount).
                    // (an untitled form has no coupon applied yet, so nothing to cancel).
                    if (textInputFormBinding.titleTextView.getText().length() == 0) {
                        textInputFormBinding.titleTextView.setText(StringIds2.couponTitle);
                        UiExtensionsKt.goneView(textInputFormBinding.cancelButton);
                    }
                    // The hint is set on every call, whether or not the title already had text.
                    textInputFormBinding.couponInputLayout.setHint(getString(StringIds2.couponHint));
                }
            }
            JourneyPaymentBinding journeyPaymentBinding2 = this.binding;
            if (journeyPaymentBinding2 != null) {
                CardView couponCard = journeyPaymentBinding2.couponCard;
                if (couponCard != null) {
                    UiExtensionsKt.showView(couponCard);
                }
            }
        } else {
            JourneyPaymentBinding journeyPaymentBinding = this.binding;
            if (journeyPaymentBinding != null) {
                TextInputFormBinding textInputFormBinding = journeyPaymentBinding.couponForm;
                if (textInputFormBinding != null) {
                    LinearLayout couponContainer = textInputFormBinding.couponContainer;
                    if (couponContainer != null) {
                        UiExtensionsKt.goneView(couponContainer);
                    }
                }
            }
            JourneyPaymentBinding journeyPaymentBinding2 = this.binding;
            if (journeyPaymentBinding2 != null) {
                CardView couponCard = journeyPaymentBinding2.couponCard;
                if (couponCard != null) {
                    UiExtensionsKt.goneView(couponCard);
                }
            }
        }
        JourneyPaymentBinding journeyPaymentBinding = this.binding;
        if (journeyPaymentBinding != null) {
            SummaryView summaryView = journeyPaymentBinding.summaryView;
            if (summaryView != null) {
                // Runs after either branch, so the summary is set up even when the reservations
                // are null or empty.
                summaryView.setupView(reservations);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, leaving the fragment manager to add the
        // returned root view.
        JourneyPaymentBinding journeyPaymentBindingInflate = JourneyPaymentBinding.inflate(inflater, container, false);
        this.binding = journeyPaymentBindingInflate;
        return journeyPaymentBindingInflate != null ? journeyPaymentBindingInflate.getRoot() : null;
    }

    @Override
    public void showError() {
        getPresenter().handleInteraction(CheckoutState.SuccessState.INSTANCE);
    }

    @Override
    public void onDestroyView() {
        // Sets the window's soft input mode again because onCreate changed it for the whole
        // activity. The payment methods view is released while the binding can still reach it;
        // after the binding is cleared that view is unreachable, and later callbacks see null and
        // do nothing. super runs last, after this cleanup.
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                window.setSoftInputMode(48);
            }
        }
        JourneyPaymentBinding journeyPaymentBinding = this.binding;
        if (journeyPaymentBinding != null) {
            PaymentMethodsView paymentMethodsView = journeyPaymentBinding.paymentMethods;
            if (paymentMethodsView != null) {
                paymentMethodsView.release();
            }
        }
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public void showPaymentMethods(List orders, Payment payment) {
        // Draws nothing itself; it hands the orders and payment back to the presenter as an
        // OrdersPaymentState.
        getPresenter().handleInteraction(new CheckoutState.OrdersPaymentState(orders, payment));
    }

    /**
     * Has no members; the constructor taking a DefaultConstructorMarker only delegates to the
     * private no-argument one.
     */
    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
