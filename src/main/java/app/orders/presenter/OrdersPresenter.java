package app.orders.presenter;

import app.usecase2.UseCaseFactory;

import K4.l_2;

import L4.m_2;
import L4.n_2;

import a4.b_2;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import pl.torrevex.domain.model.Order;

import app.tickets.OrderTicketsState;

import app.reservation.ReservationPresenter;
import app.reservation.ReservationListView;
import app.reservation.ReservationListModel;

import callbacks.SuccessCallback;

import app.links.EnvironmentProvider;

import x4.q_2;

import y4.o_2;

/**
 * The model's pageIndex always names the next page to request, not the last one loaded.
 */
public final class OrdersPresenter extends ReservationPresenter<
		OrdersView, ReservationListModel> {

	public OrdersPresenter(
			UseCaseFactory useCaseFactory,
			SuccessCallback analyticsLogger,
			EnvironmentProvider environmentProvider
	) {
		super(useCaseFactory, analyticsLogger, environmentProvider);
	}

	// Loads the next page and appends it to the orders already shown.
	@Override
	protected void onRefresh() {
		OrdersView view = getView();
		if (view != null) view.clearSelection();

		// After onStart this is 2, and each non-empty page raises it by one. An empty page leaves
		// it unchanged, so the same page is requested again next time.
		int pageIndex = getPresentationModel().getPageIndex();

		Single<List<Order>> single = getUseCaseFactory()
				.createOrderFetch(pageIndex)
				.execute();

		final class LoadSuccessHandler extends n_2 implements l_2 {
			LoadSuccessHandler() {
				super(1);
			}

			public final void handle(List<Order> orders) {
				OrdersView view = null;
				// getView() is checked before every call. A handler that fires after the view is
				// gone only updates the model.
				view = getView();
				if (view != null) view.showConnectionDetails();

				view = getView();
				if (view != null) view.hideLoadingMore();

				m_2.d(orders);

				// An empty page changes nothing except the loading indicator.
				if (!((Collection) orders).isEmpty()) {
					// Moves on only after a page actually arrived, e.g. 2 becomes 3 after page 2.
					getPresentationModel().setPageIndex(
							getPresentationModel().getPageIndex() + 1
					);

					getPresentationModel().setArchiveOrders(
							o_2.X(
									(Collection) getPresentationModel().getOrders(),
									(Iterable) orders
							)
					);

					view = getView();
					if (view != null)
						view.showOrderSummary(
								getPresentationModel().getOrders(),
								getPresentationModel().getPageIndex(),
								getPresentationModel().getPosition()
						);

					view = getView();
					if (view != null) {
						// Only the new page's items go to appendOrders, while the summary above
						// got the whole list.
						List<Object> items = new ArrayList<>(
								o_2.u(orders, 10)
						);

						for (Order order : orders) {
							items.add(order.toListItem());
						}

						view.appendOrders(items);
					}
				}
			}

			@Override
			public Object m(Object value) {
				handle((List<Order>) value);
				return q_2.a;
			}
		}

		final LoadSuccessHandler successHandler = new LoadSuccessHandler();

		final class LoadErrorHandler extends n_2 implements l_2 {
			LoadErrorHandler() {
				super(1);
			}

			public final void handle(Throwable error) {
				OrdersView view = null;
				view = getView();
				if (view != null) view.showConnectionDetails();

				view = getView();
				if (view != null) view.hideLoadingMore();

				view = getView();
				if (view != null) {
					m_2.d(error);
					view.showLoadMoreError(error);
				}
			}

			@Override
			public Object m(Object value) {
				handle((Throwable) value);
				return q_2.a;
			}
		}

		final LoadErrorHandler errorHandler = new LoadErrorHandler();

		b_2 disposable = single.subscribe(
				o -> onLoadSuccess(successHandler, o),
				o -> onLoadError(errorHandler, o)
		);

		m_2.f(disposable, "subscribe(...)");
		addDisposable(disposable);
	}

	@Override
	protected void onOrderSelected(long orderId) {
	}

	@Override
	protected void onTicketSelected(long orderId) {
		// Picks the first order whose id matches. An unknown id does nothing.
		Order selectedOrder = null;

		Iterator<Order> iterator = getPresentationModel().getOrders().iterator();
		while (iterator.hasNext()) {
			Order order = iterator.next();

			if (order.getId() == orderId) {
				selectedOrder = order;
				break;
			}
		}

		if (selectedOrder == null) return;

		OrdersView view = getView();
		if (view != null) {
			boolean showArchive = getPresentationModel().isShowingArchive();

			view.showOrderTickets(
					new OrderTicketsState(selectedOrder.toOrderWithTickets(), true, showArchive)
			);
		}
	}

	// Loads the first page and replaces the current orders.
	@Override
	protected void onStart() {
		OrdersView view = getView();
		if (view != null) view.showRetryPrompt();

		Single<List<Order>> single = getUseCaseFactory()
				.createOrderFetch(1)
				.execute();

		final class RefreshSuccessHandler extends n_2 implements l_2 {
			RefreshSuccessHandler() {
				super(1);
			}

			public final void handle(List<Order> orders) {
				OrdersView view = null;
				view = getView();
				if (view != null) view.showConnectionDetails();

				view = getView();
				if (view != null) view.hideLoading();

				// Page 1 has just been loaded, so the next refresh asks for page 2.
				getPresentationModel().setPageIndex(2);

				m_2.d(orders);
				// Replaces whatever orders were held rather than adding to them. An empty reply
				// leads updateView to the empty state.
				getPresentationModel().setArchiveOrders(orders);

				view = getView();
				if (view != null)
					view.showOrderSummary(
							getPresentationModel().getOrders(),
							getPresentationModel().getPageIndex(),
							getPresentationModel().getPosition()
					);

				updateView();
			}

			@Override
			public Object m(Object value) {
				handle((List<Order>) value);
				return q_2.a;
			}
		}

		final RefreshSuccessHandler successHandler = new RefreshSuccessHandler();

		final class RefreshErrorHandler extends n_2 implements l_2 {
			RefreshErrorHandler() {
				super(1);
			}

			public final void handle(Throwable error) {
				OrdersView view = null;
				view = getView();
				if (view != null) view.showConnectionDetails();

				view = getView();
				if (view != null) view.hideLoading();

				view = getView();
				if (view != null) view.hideFooter();

				view = getView();
				if (view != null) view.showTicketsHeader();

				view = getView();
				if (view != null) view.showContent();

				view = getView();
				if (view != null) view.showLoadError();
			}

			@Override
			public Object m(Object value) {
				handle((Throwable) value);
				return q_2.a;
			}
		}

		final RefreshErrorHandler errorHandler = new RefreshErrorHandler();

		b_2 disposable = single.subscribe(
				o -> onRefreshSuccess(successHandler, o),
				o -> onRefreshError(errorHandler, o)
		);

		m_2.f(disposable, "subscribe(...)");
		addDisposable(disposable);
	}

	@Override
	protected void updateView() {
		OrdersView view = null;
		view = getView();
		if (view != null) view.showConnectionDetails();

		view = getView();
		if (view != null) view.hideLoading();

		// An empty list shows the order details and header instead of the list. The footer is
		// hidden in both cases.
		if (getPresentationModel().getOrders().isEmpty()) {
			view = getView();
			if (view != null) view.showOrderDetails();

			view = getView();
			if (view != null) view.showTicketsHeader();
		} else {
			view = getView();
			if (view != null) view.showContent();

			view = getView();
			if (view != null) view.showNextStep();

			view = getView();
			if (view != null) {
				List<Order> orders = getPresentationModel().getOrders();

				List<Object> items = new ArrayList<>(
						o_2.u(orders, 10)
				);

				for (Order order : orders) {
					items.add(order.toListItem());
				}

				view.showOrders(
						items,
						getPresentationModel().isShowingArchive()
				);
			}

			view = getView();
			if (view != null)
				view.showOrdersCount(
						getPresentationModel().getPosition()
				);
		}

		view = getView();
		if (view != null) view.hideFooter();
	}

	@Override
	public void attachView(ReservationListView view, ReservationListModel model) {
		// Same path as bind. The view must be an OrdersView or the cast fails.
		bindView((OrdersView) view, model);
	}

	/**
	 * Static forwarders used as the subscribe callbacks. Each hands the value to its handler
	 * unchanged.
	 */
	private static final void onLoadSuccess(
			l_2 function,
			Object value
	) {
		m_2.g(function, "$tmp0");
		function.m(value);
	}

	private static final void onLoadError(
			l_2 function,
			Object value
	) {
		m_2.g(function, "$tmp0");
		function.m(value);
	}

	private static final void onRefreshSuccess(
			l_2 function,
			Object value
	) {
		m_2.g(function, "$tmp0");
		function.m(value);
	}

	private static final void onRefreshError(
			l_2 function,
			Object value
	) {
		m_2.g(function, "$tmp0");
		function.m(value);
	}

	@Override
	public void bind(Object p0, Object p1) {
		bindView(
				(OrdersView) p0,
				(ReservationListModel) p1
		);
	}

	/**
	 * An empty model triggers the first-page load. A model that already holds orders is redrawn
	 * without a request, so a reattached view keeps its loaded pages.
	 */
	public void bindView(
			OrdersView view,
			ReservationListModel presentationModel
	) {
		m_2.g(view, "view");
		m_2.g(presentationModel, "presentationModel");

		super.attachView(view, presentationModel);

		if (presentationModel.getOrders().isEmpty()) {
			onStart();
		} else {
			updateView();
		}
	}
}
