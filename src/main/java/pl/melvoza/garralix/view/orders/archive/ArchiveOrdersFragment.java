/*
 * Paged archive of orders with infinite scroll. The first page comes from getOrdersPage(1, 6) when
 * no list is held yet, and later pages use currentPage. While a page is loading, a null
 * placeholder sits at the end of mOrders and is removed when the page arrives or fails. Payment
 * and ticket actions on archive entries only send a crash report, while season tickets are handled
 * as in the active list.
 */
package pl.melvoza.garralix.view.orders.archive;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import core.app.common.utils.CrashReporter;
import core.app.common.utils.OrderHelper;
import core.domain.common.model.Order;

import pl.melvoza.garralix.view.orders.BaseOrderFragment;
import pl.torrevex.R;

public class ArchiveOrdersFragment extends BaseOrderFragment {

    private i.b.t.a disposables3 = new i.b.t.a();
    private ArchiveOrdersAdapter ordersAdapter;

    @BindView(R.id.orders_loading_content) LinearLayout loadingContentContainer;
    @BindView(R.id.contentProgress) ProgressBar progressBar;
    @BindView(R.id.retryButton) Button retryButton;
    @BindView(R.id.orders_empty_archive_or_active_container) LinearLayout emptyViewContainer;
    @BindView(R.id.orders_empty_archive_or_active_text) TextView emptyViewText;


    /**
     * Next page number to request, kept by Icepick. Example: it is 2 after page 1 loads and 3
     * after one more page is appended.
     */
    int currentPage;
    OrderHelper orderHelper;

    private void showLoadingState() {
        loadingContentContainer.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
    }

    @OnClick(R.id.retryButton)
    public void onRetryButtonClicked() {
        loadFirstPage();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A non-null mOrders is kept when only the view was rebuilt, so the adapter is recreated
        // without a new request.
        if (mOrders == null) {
            loadFirstPage();
        }else {
            showOrders();
        }
    }

    @Override
    public void showPaymentDialog(Order mOrder) {
        CrashReporter.report(new Exception());
    }

    @Override
    public void onPaymentRequested(String orderID, String basketID) {
        CrashReporter.report(new Exception());
    }

    @Override
    public void onSeasonTicketRequested(Order mOrder) {
        showProgressDialog(R.string.prepare_season_ticket_progress);
        preferences.showProgress(context, progressTag, this);
        preferences.setSeasonTicketId(String.valueOf(mOrder.getId()));
    }

    @Override
    public void onTicketClicked(String ticketID) {
        CrashReporter.report(new Exception());
    }

    @Override
    protected void onRefreshRequested() {
        // Makes the same request as loadFirstPage, but the result replaces the list in the
        // existing adapter instead of building a new adapter.
        disposables3.c(ticketService.getOrdersPage(1, 6).y(this::onOrdersRefreshed, this::onLoadError));
    }

    private void loadFirstPage() {
        showLoadingState();
        disposables3.c(ticketService.getOrdersPage(1, 6).y(
                this::onFirstPageLoaded,
                this::onFirstPageError));
    }

    private void loadNextPage() {
        // A refresh replaces the list, so a page requested for the old list is dropped.
        final List<Order> requestedFor = mOrders;
        disposables3.c(ticketService.getOrdersPage(currentPage, 6).y(
                page -> {
                    // The check compares references, so any list set by a refresh or a first-page
                    // load makes this response stale; a dropped page leaves currentPage unchanged.
                    if (requestedFor == mOrders) {
                        onNextPageLoaded(page);
                    }
                },
                error -> {
                    if (requestedFor == mOrders) {
                        onNextPageError(error);
                    }
                }));
    }

    private void onFirstPageLoaded(List<Order> mOrders) {
        currentPage = 2;
        this.mOrders = mOrders;
        // The response can arrive after the view is gone; mOrders is then kept, and onViewCreated
        // shows it on the next view.
        if (ordersRecyclerView != null)
            showOrders();
    }

    private void onNextPageLoaded(List<Order> mOrders) {
        currentPage++;
        // The null placeholder must be removed before appending, or the new orders would follow
        // it. Example: [6 orders, null] becomes 6 orders, then 12.
        removeLoadingItem();
        for (Order order : mOrders) {
            this.mOrders.add(order);
            ordersAdapter.notifyItemInserted(this.mOrders.size() - 1);
        }
        ordersAdapter.notifyDataSetChanged();
    }

    /*
    * On first page error show retry button.
    * A NullPointerException from missing views is only logged.
    * */

    private void onFirstPageError(Throwable throwable) {
        try {
            loadingContentContainer.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            retryButton.setVisibility(View.VISIBLE);
        }catch (NullPointerException e) {
            o.a.a.c(e, "");
        }
    }

    private void onNextPageError(Throwable throwable) {
        // currentPage is not incremented, so the next load-more request asks for the same page
        // again.
        removeLoadingItem();
        ordersAdapter.notifyDataSetChanged();
    }

    private void onOrdersRefreshed(List<Order> mOrders) {
        this.mOrders = mOrders;
        currentPage = 2;
        ordersAdapter.setOrders(this.mOrders);
        ordersAdapter.refresh();
        hideRefreshing();
    }

    private void removeLoadingItem() {
        // Precondition: the last element is the null placeholder added in enableInfiniteScroll.
        mOrders.remove(mOrders.size() -1);
        ordersAdapter.notifyItemRemoved(mOrders.size());
    }

    private void enableInfiniteScroll() {
        ordersAdapter.setOnLoadMoreListener(() -> {
            // A null last element means a page is already loading, so no second placeholder or
            // request is added.
            if(mOrders.get(mOrders.size() -1) != null) {
                mOrders.add(null);
                ordersAdapter.notifyItemInserted(mOrders.size() -1);
                loadNextPage();
            }
        });
    }

    private void showOrders() {
        ordersAdapter = new ArchiveOrdersAdapter(mOrders, this, ordersRecyclerView, context, orderHelper);
        ordersRecyclerView.setAdapter(ordersAdapter);
        enableInfiniteScroll();
        loadingContentContainer.setVisibility(View.GONE);
        updateEmptyView(emptyViewContainer);
    }

    @Override
    protected void loadOrders() {
        emptyViewText.setText(R.string.orders_empty_archive_orders);
    }

    @OnClick(R.id.orders_buy_ticket_button)
    public void buyTicketButtonPressed() {
        openHome();
    }

    @Override
    public void onDestroy() {
        // Subscriptions last until onDestroy, past onDestroyView, which is why the first-page
        // callbacks allow for missing views.
        disposables3.f();
        super.onDestroy();
    }
}
