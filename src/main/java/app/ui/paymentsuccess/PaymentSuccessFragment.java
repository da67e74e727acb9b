/*
 * Shows the payment success screen and acts as the OrderView that the presenter drives. Its state
 * comes from a PaymentSuccessDTO in the fragment arguments. The view binding lives from
 * onCreateView to onDestroyView, and each method that touches a view checks it for null, so
 * presenter callbacks that arrive without a view do nothing. Buttons forward interactions to the
 * presenter, and the presenter calls back to show progress, a summary text, the ticket or
 * connection list screens, or a calendar event. fragmentProvider and calendarManager must be set
 * through FragmentInjector before any navigation or calendar call.
 */
package app.ui.paymentsuccess;

import presentation.order.OrderPresenter;
import presentation.order.OrderView;
import presentation.order.ViewInteraction;

import tickets.OrderTicketsState;

import app.ui.CalendarEventIntentBuilder;
import app.ui.DialogHelper;
import app.ui.util.UiExtensionsKt;

import app.binding.DetailScreenBinding;
import app.binding.ToolbarBinding2;

import app.mvp.MvpFragment;

import app.resources3.StringIds2;

import ui.fragments.FragmentFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import android.content.ActivityNotFoundException;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import pl.melvoza.torrevex.ui.main.MainActivity;
import pl.melvoza.torrevex.view.ProgressOverlayView;
import pl.torrevex.domain.model.CalendarEventDto;
import pl.torrevex.domain.model.ConnectionListDTO;
import pl.torrevex.domain.model.Payment;
import pl.torrevex.domain.model.PaymentSuccessDTO;
import pl.torrevex.domain.model.SearchNormalConnectionLaunchContext;

public final class PaymentSuccessFragment extends MvpFragment<PaymentSuccessArgs, OrderView, OrderPresenter> implements OrderView {

    public static final Companion companion = new Companion(null);

    /**
     * Public so FragmentInjector can set it. It is read through getFragmentProvider, which throws
     * while it is unset.
     */
    public FragmentFactory fragmentProvider;

    /**
     * Set by FragmentInjector and read through getCalendarManager.
     */
    public CalendarEventIntentBuilder calendarManager;

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private DetailScreenBinding binding;

    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Throws UninitializedPropertyAccessException when the field was never injected, so the
     * trailing return is never reached.
     */
    public final CalendarEventIntentBuilder getCalendarManager() {
        CalendarEventIntentBuilder calendarManager = this.calendarManager;
        if (calendarManager != null) {
            return calendarManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("calendarManager");
        return null;
    }

    public final FragmentFactory getFragmentProvider() {
        FragmentFactory fragmentProvider = this.fragmentProvider;
        if (fragmentProvider != null) {
            return fragmentProvider;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fragmentProvider");
        return null;
    }

    /**
     * Missing arguments, a missing DTO or a DTO with null orders all give an empty order list, and
     * payment stays null unless a DTO is present. For example, a DTO with orders but no payment
     * yields those orders and a null payment.
     */
    @Override
    public PaymentSuccessArgs createSavedState() {
        Bundle arguments = getArguments();
        PaymentSuccessDTO dto = arguments != null ? (PaymentSuccessDTO) getSerializableCompat(arguments, "paymentSuccessDtoTag", PaymentSuccessDTO.class) : null;

        List orders;

        if ((dto != null ? dto.getOrders() : null) == null) {
            orders = CollectionsKt.emptyList();
        } else {
            orders = dto.getOrders();
        }
        Payment payment = dto != null ? dto.getPayment() : null;
        return new PaymentSuccessArgs(orders, payment);
    }

    @Override
    public void showProgress() {
        DetailScreenBinding binding = this.binding;
        ProgressOverlayView view = binding != null ? binding.progressOverlay : null;
        if (view != null) {
            view.showDefaultMessage();
        }

    }

    @Override
    public void hideProgress() {
        DetailScreenBinding binding = this.binding;
        ProgressOverlayView view = binding != null ? binding.progressOverlay : null;
        if (view != null) {
            view.hide();
        }

    }

    /**
     * The error is handed to the inherited handleError, with no handling of its own here.
     */
    @Override
    public void showError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        handleError(error);
    }

    /**
     * A null, empty or whitespace-only id shows the fallback string instead. For example, "  "
     * shows the fallback, while "TX1" is shown as is.
     */
    @Override
    public void showPaymentSummary(String transactionId) {
        TextView titleView;

        DetailScreenBinding binding = this.binding;
        titleView = binding != null ? binding.titleText : null;
        if (titleView != null) {
            titleView.setText(transactionId == null || StringsKt.isBlank(transactionId) ? getString(StringIds2.paymentSummaryFallback) : transactionId);
        }
    }

    /**
     * Opens the ticket screen built from the state under the tag TICKET_FRAGMENT and adds it to
     * the back stack. Nothing happens if the fragment has no activity.
     */
    @Override
    public void showOrderInfo(OrderTicketsState ticketDto) {
        Intrinsics.checkNotNullParameter(ticketDto, "ticketDto");
        FragmentActivity activity = getActivity();
        if (activity != null) {
            UiExtensionsKt.replaceFragmentWithBackStack(activity, getFragmentProvider().createTicketFragment(ticketDto), "TICKET_FRAGMENT");
        }

    }

    /**
     * Pops the top back-stack entry first and only then adds the connection list under
     * CONNECTION_LIST_FRAGMENT. The activity is read separately for each step, so each step checks
     * it on its own.
     */
    @Override
    public void showConnectionList(ConnectionListDTO dto) {
        Intrinsics.checkNotNullParameter(dto, "dto");
        FragmentActivity activity = getActivity();
        FragmentManager fragmentManager;

        if (activity != null && (fragmentManager = activity.getSupportFragmentManager()) != null) {
            fragmentManager.popBackStack();
        }

        FragmentActivity activity2 = getActivity();
        if (activity2 != null) {
            UiExtensionsKt.replaceFragmentWithBackStack(activity2, getFragmentProvider().createConnectionsListFragment(dto), "CONNECTION_LIST_FRAGMENT");
        }

    }

    /**
     * startActivity throws ActivityNotFoundException when no app handles the calendar intent, and
     * that case shows a titled message through the host activity. Any other failure, including an
     * unset calendarManager, goes to handleError.
     */
    @Override
    public void showCalendarEvent(CalendarEventDto dto1) {
        Intrinsics.checkNotNullParameter(dto1, "dto");
        try {
            startActivity(getCalendarManager().buildFromDto(dto1));
        } catch (ActivityNotFoundException unused) {
            DialogHelper hostActivity = getHostActivity();
            String title = getString(StringIds2.calendarErrorTitle);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            String message = getString(StringIds2.calendarErrorMessage);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            hostActivity.showTitledMessage(title, message);
        } catch (Throwable th) {
            handleError(th);
        }
    }

    /**
     * Runs after onCreateView, so the binding is set when the listeners and the toolbar are wired.
     * The result listener is registered with this fragment as its lifecycle owner, so the fragment
     * manager drops it when the fragment is destroyed.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        setupClickListeners();
        CharSequence announcement = getString(StringIds2.paymentSuccessAnnouncement);

        // Announces the success text to accessibility services once the view is ready.
        view.announceForAccessibility(announcement);
        setupToolbar();

        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                fragmentManager.setFragmentResultListener("TicketChangeResultKey", this, (requestKey, result) -> onTicketChangeResult(this, requestKey, result));
            }
        }

    }

    /**
     * Inflates without a parent container and keeps the binding for the view's lifetime.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        DetailScreenBinding binding = DetailScreenBinding.inflate(inflater);
        this.binding = binding;
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the base call, so later presenter callbacks find no binding and skip
        // their view updates.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        this.disposables.dispose();
        super.onDestroy();
    }

    /**
     * Only acts when the layout has a status toolbar. The action bar title and up arrow are set
     * only when the host is MainActivity, but the navigation click always pops the top back-stack
     * entry.
     */
    private final void setupToolbar() {
        ToolbarBinding2 status;
        Toolbar toolbar;

        DetailScreenBinding binding = this.binding;
        if (binding != null && (status = binding.status) != null && (toolbar = status.toolbar) != null) {
            FragmentActivity activity = getActivity();
            MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
            if (mainActivity != null) {
                mainActivity.setSupportActionBar(toolbar);
            }
            // getSupportActionBar is read after setSupportActionBar, so it returns the action bar
            // backed by this toolbar.
            ActionBar actionBar = mainActivity != null ? mainActivity.getSupportActionBar() : null;
            if (actionBar != null) {
                actionBar.setTitle("");
            }
            ActionBar supportActionBar = mainActivity != null ? mainActivity.getSupportActionBar() : null;
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
            }

            toolbar.setNavigationOnClickListener((View.OnClickListener) (v) -> {
                FragmentActivity activity3 = getActivity();
                FragmentManager fragmentManager;

                if (activity3 != null && (fragmentManager = activity3.getSupportFragmentManager()) != null) {
                    fragmentManager.popBackStack();
                }
            });

        }

    }

    /**
     * Wires four buttons. The footer text asks the presenter to open order details, load
     * connections and add to calendar each send their own interaction, and close pops the back
     * stack without involving the presenter. Any button missing from the layout is skipped.
     */
    private final void setupClickListeners() {
        View view;
        DetailScreenBinding binding = this.binding;
        if (binding != null && (view = binding.footerText) != null) {

            view.setOnClickListener((View.OnClickListener) (v) -> {
                ((OrderPresenter) getPresenter()).handleInteraction(ViewInteraction.OpenOrderDetails.INSTANCE);
            });
        }

        View loadConnectionsButton;
        DetailScreenBinding binding2 = this.binding;
        if (binding2 != null && (loadConnectionsButton = binding2.loadConnectionsButton) != null) {
            loadConnectionsButton.setOnClickListener(v -> onLoadConnectionsClick(this, v));
        }

        View addToCalendarButton;
        DetailScreenBinding binding3 = this.binding;
        if (binding3 != null && (addToCalendarButton = binding3.addToCalendarButton) != null) {
            addToCalendarButton.setOnClickListener(v -> onAddToCalendarClick(this, v));
        }

        View closeButton;
        DetailScreenBinding binding4 = this.binding;
        if (binding4 != null && (closeButton = binding4.closeButton) != null) {
            closeButton.setOnClickListener(v -> onCloseClick(this, v));
        }

    }

    private static final void onTicketChangeResult(PaymentSuccessFragment fragment, String str, Bundle bundle) {
        FragmentActivity activity;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(str, "resultKey");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");

        // Only "TicketChangeResultKey" acts, and the result bundle is ignored.
        if (!str.equals("TicketChangeResultKey") || (activity = fragment.getActivity()) == null) {
            return;
        }

        // Clears the whole back stack and shows a new normal-mode search screen under the tag
        // SearchNormalConnectionFragment.
        UiExtensionsKt.replaceFragmentAndClearBackStack(activity, fragment.getFragmentProvider().createNormalSearchFragment(SearchNormalConnectionLaunchContext.Normal.INSTANCE), "SearchNormalConnectionFragment");
    }

    /**
     * Click handlers are static helpers that take the fragment, matching the lambdas in
     * setupClickListeners.
     */
    private static final void onLoadConnectionsClick(PaymentSuccessFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ((OrderPresenter) fragment.getPresenter()).handleInteraction(ViewInteraction.LoadConnections.INSTANCE);
    }

    private static final void onAddToCalendarClick(PaymentSuccessFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ((OrderPresenter) fragment.getPresenter()).handleInteraction(ViewInteraction.AddToCalendar.INSTANCE);
    }

    /**
     * Has the same effect as the toolbar's up arrow: it pops the top back-stack entry and does
     * nothing when the fragment is detached.
     */
    private static final void onCloseClick(PaymentSuccessFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentActivity activity = fragment.getActivity();
        FragmentManager fragmentManager;

        if (activity != null && (fragmentManager = activity.getSupportFragmentManager()) != null) {
            fragmentManager.popBackStack();
        }

    }
}
