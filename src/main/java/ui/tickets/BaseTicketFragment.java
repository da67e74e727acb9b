/*
 * Base for the ticket order lists: it shows orders through a fresh OrderListAdapter and reacts to
 * results posted by the refund dialog, the refund menu and the ticket change flow. Refund results
 * carry refreshed orders into both the slide view and the presenter, or restart the load when none
 * come back. A change result always restarts the load. The ordersStale flag links reloadOrders,
 * onStart and showOrders, so an unanswered reload is retried on the next start.
 */
package ui.tickets;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RefreshListBinding;
import app.orders2.OrdersSlideView;
import app.reservation.ReservationInteraction;
import app.reservation.ReservationListView;
import app.ui.DialogHelper;
import app.ui.util.UiExtensionsKt;
import orders.ui.BaseOrdersFragment;
import orders.ui.OrdersDto;
import order.presenter.AbstractOrderPresenter;
import refund.ticket.TicketRefundResult;
import ticket.menu.TicketMenuFragment;
import kotlin.Unit;
import changes.TicketChangeResultDto;

import java.util.List;

public abstract class BaseTicketFragment<P extends AbstractOrderPresenter> extends BaseOrdersFragment<ReservationListView, P> {
    /**
     * Set by reloadOrders and cleared only by showOrders. While it stays true, each onStart calls
     * reloadOrders again.
     */
    private boolean ordersStale;

    /**
     * Both refund result keys end here. It closes any open ticket menu first, then applies the
     * result. A missing result DTO leads to a full restart and an empty message.
     */
    private final void handleRefundResult(Bundle bundle) {
        Unit unit;
        TicketMenuFragment ticketMenuDialog = getTicketMenuDialog();
        if (ticketMenuDialog != null) {
            ticketMenuDialog.dismiss();
        }
        TicketRefundResult ticketRefundResult = (TicketRefundResult) getSerializableCompat(bundle, "TicketRefundDialogResultDtoKey", TicketRefundResult.class);
        List refreshedOrders = ticketRefundResult != null ? ticketRefundResult.getRefreshedOrders() : null;
        if (refreshedOrders != null) {
            // Refreshed orders go straight to the slide view and into presenter state, so no new
            // load is needed.
            OrdersSlideView ordersSlideView = getPresenter2();
            if (ordersSlideView != null) {
                ordersSlideView.showOrders(refreshedOrders);
            }
            ((AbstractOrderPresenter) getPresenter()).handleInteraction(new ReservationInteraction.OrdersLoaded(refreshedOrders));
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // Without refreshed orders from the refund, reload the list from scratch.
        if (unit == null) {
            ((AbstractOrderPresenter) getPresenter()).handleInteraction(ReservationInteraction.Start.INSTANCE);
        }
        // The message is shown even when the result was absent, because a null refund text becomes
        // an empty string.
        DialogHelper dialogHelper = getHostActivity();
        String refundText = ticketRefundResult != null ? ticketRefundResult.getRefundText() : null;
        if (refundText == null) {
            refundText = "";
        }
        dialogHelper.showMessage(refundText);
    }

    /**
     * Listeners are set on the activity's fragment manager, with this fragment as lifecycle owner,
     * so they stop once it is destroyed. AndroidX keeps one listener per key on a manager, so the
     * fragment that registered last for a key receives that key's results. With no activity
     * attached, registration is skipped.
     */
    private final void registerResultListeners() {
        FragmentManager changeManager;
        FragmentManager refundMenuManager;
        FragmentManager refundDialogManager;
        FragmentActivity activity = getActivity();
        if (activity != null && (refundDialogManager = activity.getSupportFragmentManager()) != null) {
            refundDialogManager.setFragmentResultListener("TicketRefundDialogResultKey", this, (str, bundle) -> BaseTicketFragment.handleRefundDialogResult(this, str, bundle));
        }
        FragmentActivity menuActivity = getActivity();
        if (menuActivity != null && (refundMenuManager = menuActivity.getSupportFragmentManager()) != null) {
            refundMenuManager.setFragmentResultListener("TicketRefundMenuDialogResultKey", this, (str, bundle) -> BaseTicketFragment.handleRefundMenuResult(this, str, bundle));
        }
        FragmentActivity changeActivity = getActivity();
        if (changeActivity == null || (changeManager = changeActivity.getSupportFragmentManager()) == null) {
            return;
        }
        changeManager.setFragmentResultListener("TicketChangeResultKey", this, (str, bundle) -> BaseTicketFragment.handleChangeResult(this, str, bundle));
    }

    /**
     * Each handler rechecks the key it was registered for before acting.
     */
    private static final void handleRefundDialogResult(BaseTicketFragment baseTicketFragment, String resultKey, Bundle bundle) {
        Intrinsics.checkNotNullParameter(resultKey, "resultKey");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        if (resultKey.equals("TicketRefundDialogResultKey")) {
            baseTicketFragment.handleRefundResult(bundle);
        }
    }

    private static final void handleRefundMenuResult(BaseTicketFragment baseTicketFragment, String resultKey, Bundle bundle) {
        Intrinsics.checkNotNullParameter(resultKey, "resultKey");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        if (resultKey.equals("TicketRefundMenuDialogResultKey")) {
            baseTicketFragment.handleRefundResult(bundle);
        }
    }

    private static final void handleChangeResult(BaseTicketFragment baseTicketFragment, String resultKey, Bundle bundle) {
        Intrinsics.checkNotNullParameter(resultKey, "resultKey");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // A change result restarts the presenter's load from scratch instead of applying orders
        // directly.
        if (resultKey.equals("TicketChangeResultKey")) {
            TicketChangeResultDto ticketChangeResultDto = (TicketChangeResultDto) baseTicketFragment.getSerializableCompat(bundle, "TicketChangeResultDtoKey", TicketChangeResultDto.class);
            ((AbstractOrderPresenter) baseTicketFragment.getPresenter()).handleInteraction(ReservationInteraction.Start.INSTANCE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.ordersStale) {
            reloadOrders();
        }
    }

    @Override
    public void onOrderDetailsClicked(long orderId) {
        ((AbstractOrderPresenter) getPresenter()).handleInteraction(new ReservationInteraction.OrderSelected(orderId));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // This runs on every view creation, and registering a key again replaces its earlier
        // listener.
        registerResultListeners();
    }

    @Override
    public void showOrders(List orders, boolean isUserLoggedIn) {
        Intrinsics.checkNotNullParameter(orders, "orders");
        this.ordersStale = false;
        RecyclerView recyclerView = null;

        RefreshListBinding binding = getBinding();
        if (binding != null) {
            recyclerView = binding.recyclerView;
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(new OrderListAdapter(orders, this));
        }
        RefreshListBinding binding2 = getBinding();
        Button button = binding2 != null ? binding2.retryButton : null;
        if (button != null) {
            UiExtensionsKt.goneView(button);
        }
    }

    /**
     * Marks the orders stale before sending Confirm. It then shows content and the tickets header
     * at once, without waiting for the orders.
     */
    public final void reloadOrders() {
        this.ordersStale = true;
        ((AbstractOrderPresenter) getPresenter()).handleInteraction(ReservationInteraction.Confirm.INSTANCE);
        hideLoading();
        showContent();
        showTicketsHeader();
    }

    /**
     * With no presenter, the stored DTO is rebuilt and keeps its logged-in flag. If no DTO is
     * stored, the flag becomes false. With no arguments at all, the orders are dropped.
     */
    public final void updateOrders(List orders) {
        Intrinsics.checkNotNullParameter(orders, "orders");
        if (hasPresenter()) {
            ((AbstractOrderPresenter) getPresenter()).handleInteraction(new ReservationInteraction.OrdersLoaded(orders));
        } else if (getArguments() != null) {
            // A page not yet shown is built from its arguments later, so the orders go there.
            OrdersDto dto = getSerializableCompat(getArguments(), "baseOrderFragmentDtoTag", OrdersDto.class);
            getArguments().putSerializable("baseOrderFragmentDtoTag", new OrdersDto(orders, dto != null && dto.isUserLoggedIn(), null, null, null));
        }
    }
}
