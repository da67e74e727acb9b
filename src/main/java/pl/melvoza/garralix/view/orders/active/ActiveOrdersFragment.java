/*
 * Abstract list of active orders whose subclasses pick the empty-state view and decide which
 * orders to keep. Orders come from accountManager.subscribe, either when the view is created or on
 * pull-to-refresh. Every result goes through onOrdersLoaded, which filters the list, updates the
 * adapter and sets mOrdersUpdated. Payment and season-ticket requests show a progress dialog and
 * pass their data to preferences. Subscriptions go to disposables2.c, and disposables2.f is called
 * when the view is destroyed.
 */
package pl.melvoza.garralix.view.orders.active;

import android.os.Bundle;
import android.view.View;

import java.util.List;

import core.app.common.utils.CameraUpdates;
import core.app.common.utils.CrashReporter;
import core.app.common.utils.OrderHelper;
import core.domain.common.model.Order;

import pl.melvoza.garralix.view.orders.BaseOrderFragment;
import pl.melvoza.garralix.view.orders.payment.PaymentDialog;
import pl.torrevex.R;

public abstract class ActiveOrdersFragment extends BaseOrderFragment {

    /**
     * Set only after a successful load and kept by Icepick; once true, onViewCreated skips the
     * automatic load, so later data arrives only through refresh or showSuccessMessage.
     */
    boolean mOrdersUpdated;

    OrderHelper orderHelper;
    private OrdersAdapter ordersAdapter;
    private PaymentDialog paymentDialog;
    private i.b.t.a disposables2 = new i.b.t.a();

    protected abstract View getEmptyView();
    /**
     * Receives the full loaded list; its return value becomes mOrders and the adapter's data.
     */
    protected abstract List<Order> filterOrders(List<Order> mOrders);

    private void loadOrders2() {
        // Errors from this load go to o.a.a.c and to onLoadError, as with a pull-to-refresh.
        disposables2.c(
                accountManager
                        .subscribe(this::onOrdersLoaded,
                                e -> {
                                    o.a.a.c(e, "");
                                    onLoadError(e);
                                }));
    }

    @Override
    protected void onRefreshRequested() {
        disposables2.c(accountManager.subscribe(this::onOrdersLoaded, this::onLoadError));
    }

    protected void onOrdersLoaded(List<Order> mOrders) {
        this.mOrders = filterOrders(mOrders);
        ordersAdapter.setOrders(this.mOrders);
        ordersAdapter.refresh();
        updateEmptyView(getEmptyView());
        hideRefreshing();
        // Set last, so a load that fails earlier in this method leaves the flag false and the next
        // view creation loads again.
        mOrdersUpdated = true;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables2.f();
    }

    @Override
    public void onPause() {
        super.onPause();
        // paymentDialog is never cleared, so once a dialog has been shown, m1 is called on every
        // later pause.
        if (paymentDialog != null)
            paymentDialog.m1();
    }

    /*
    * Show payment dialog for the given order.
    * */
    @Override
    public void showPaymentDialog(Order order) {
        paymentDialog = PaymentDialog.newInstance(order);
        paymentDialog.setTargetFragment(this, 0);
        paymentDialog.show(getFragmentManager(), null);

    }

    @Override
    public void onPaymentRequested(String orderID, String basketID) {
        showProgressDialog(R.string.orders_payment_progress);
        preferences.showProgress(context, progressTag, this);
        preferences.setPaymentData(orderID, basketID);
    }

    @Override
    public void onSeasonTicketRequested(Order mOrder) {
        showProgressDialog(R.string.prepare_season_ticket_progress);
        preferences.showProgress(context, progressTag, this);
        preferences.setSeasonTicketId(String.valueOf(mOrder.getId()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ordersAdapter = new OrdersAdapter(mOrders, this, context, orderHelper);
        ordersRecyclerView.setAdapter(ordersAdapter);
        updateEmptyView(getEmptyView());

        if (!mOrdersUpdated)
            loadOrders2();
    }

    /*
    * Show success message in green and refresh orders.
    * */
    public void showSuccessMessage(String kolejOrderID) {
        CameraUpdates.showMessage(context, kolejOrderID, R.color.green);
        loadOrders2();
    }

    @Override
    public void onTicketClicked(String ticketID) {
        Order order = orderStorage.getOrder(ticketID);
        if (order != null) {
            openTicket(ticketID);
            return;
        }

        // No order in storage
        CrashReporter.report(new Exception(), ticketID);
        // The miss is reported with the ticket ID before fetchTicket runs, so it is recorded even
        // when the fetch succeeds.
        fetchTicket(ticketID);
    }

}
