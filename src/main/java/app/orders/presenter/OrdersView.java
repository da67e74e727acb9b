package app.orders.presenter;

import java.util.List;

import pl.torrevex.domain.model.Order;

import app.reservation.ReservationListView;

public interface OrdersView extends ReservationListView {
	
	void appendOrders(List<Object> orders);
	
	void showOrdersCount(int count);
	
	/**
	 * pageIndex is the next page to be fetched, one past the page just shown.
	 */
	void showOrderSummary(
			List<Order> orders,
			int pageIndex,
			int position
	);
	
	void hideLoadingMore();
	
	void showLoadMoreError(Throwable error);

	/**
	 * The first page failed: the list is hidden and the retry button offered.
	 */
	void showLoadError();
}
