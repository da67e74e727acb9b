/*
 * Presenter for a paged list of orders. bindView attaches the view and either starts a first-page
 * load or redraws orders already held in the model. onStart fetches page 1 and replaces the
 * archive. onRefresh fetches the page index stored in the model and appends it. The model's page
 * index is the shared state between these two loads, and each subscription is handed to the base
 * presenter through addDisposable. The view is re-read with getView before each call, so a missing
 * view is skipped step by step.
 */
package app.orders.presenter;

import app.usecase2.UseCaseFactory;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.disposables.Disposable;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import pl.torrevex.domain.model.Order;

import tickets.OrderTicketsState;

import app.reservation.ReservationPresenter;
import app.reservation.ReservationListView;
import app.reservation.ReservationListModel;

import callbacks.SuccessCallback;

import app.links.EnvironmentProvider;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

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

		// After the first load this is 2, so the first append asks for page 2.
		int pageIndex = getPresentationModel().getPageIndex();

		Single<List<Order>> single = (Single<List<Order>>) getUseCaseFactory()
				.createOrderFetch(pageIndex)
				.execute();

		final class LoadSuccessHandler extends Lambda implements Function1 {
			LoadSuccessHandler() {
				super(1);
			}

			public final void handle(List<Order> orders) {
				OrdersView view = null;
				view = getView();
				if (view != null) view.showConnectionDetails();

				view = getView();
				if (view != null) view.hideLoadingMore();

				Intrinsics.checkNotNull(orders);

				// An empty page changes nothing, so the page index stays put and the next call
				// asks for the same page again.
				if (!((Collection) orders).isEmpty()) {
					// Example: index 2 returns five orders, so the index becomes 3 and the archive
					// grows by those five.
					getPresentationModel().setPageIndex(
							getPresentationModel().getPageIndex() + 1
					);

					getPresentationModel().setArchiveOrders(
							CollectionsKt.plus(
									(Collection) getPresentationModel().getArchiveOrders(),
									(Iterable) orders
							)
					);

					view = getView();
					if (view != null)
						view.showOrderSummary(
								getPresentationModel().getArchiveOrders(),
								getPresentationModel().getPageIndex(),
								getPresentationModel().getPosition()
						);

					view = getView();
					if (view != null) {
						// Only the new page is converted and appended, while the summary above
						// receives the whole archive.
						List<Object> items = new ArrayList<>(
								CollectionsKt.collectionSizeOrDefault(orders, 10)
						);

						for (Order order : orders) {
							items.add(order.toListItem());
						}

						view.appendOrders(items);
					}
				}
			}

			@Override
			public Object invoke(Object value) {
				handle((List<Order>) value);
				return Unit.INSTANCE;
			}
		}

		final LoadSuccessHandler successHandler = new LoadSuccessHandler();

		final class LoadErrorHandler extends Lambda implements Function1 {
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
					Intrinsics.checkNotNull(error);
					// A failed append keeps the orders already loaded and the page index
					// unchanged.
					view.showLoadMoreError(error);
				}
			}

			@Override
			public Object invoke(Object value) {
				handle((Throwable) value);
				return Unit.INSTANCE;
			}
		}

		final LoadErrorHandler errorHandler = new LoadErrorHandler();

		Disposable disposable = single.subscribe(
				o -> onLoadSuccess(successHandler, o),
				o -> onLoadError(errorHandler, o)
		);

		Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
		addDisposable(disposable);
	}

	@Override
	protected void onOrderSelected(long orderId) {
	}

	@Override
	protected void onTicketSelected(long orderId) {
		// Linear search of the loaded archive that takes the first order with a matching id. An id
		// that is not loaded does nothing.
		Order selectedOrder = null;

		Iterator<Order> iterator = getPresentationModel().getArchiveOrders().iterator();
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
			boolean isUserLoggedIn = getPresentationModel().isUserLoggedIn();

			view.showOrderTickets(
					new OrderTicketsState(selectedOrder.toOrderWithTickets(), true, isUserLoggedIn)
			);
		}
	}

	// Loads the first page and replaces the current orders.
	@Override
	protected void onStart() {
		OrdersView view = getView();
		if (view != null) view.showRetryPrompt();

		Single<List<Order>> single = (Single<List<Order>>) getUseCaseFactory()
				.createOrderFetch(1)
				.execute();

		final class RefreshSuccessHandler extends Lambda implements Function1 {
			RefreshSuccessHandler() {
				super(1);
			}

			public final void handle(List<Order> orders) {
				OrdersView view = null;
				view = getView();
				if (view != null) view.showConnectionDetails();

				view = getView();
				if (view != null) view.hideLoading();

				// Page 1 was just loaded, so the next onRefresh fetches page 2.
				getPresentationModel().setPageIndex(2);

				Intrinsics.checkNotNull(orders);
				// Replaces rather than appends, which discards any pages loaded before.
				getPresentationModel().setArchiveOrders(orders);

				view = getView();
				if (view != null)
					view.showOrderSummary(
							getPresentationModel().getArchiveOrders(),
							getPresentationModel().getPageIndex(),
							getPresentationModel().getPosition()
					);

				// Redraws the full list from the new archive, including the empty-state branch.
				updateView();
			}

			@Override
			public Object invoke(Object value) {
				handle((List<Order>) value);
				return Unit.INSTANCE;
			}
		}

		final RefreshSuccessHandler successHandler = new RefreshSuccessHandler();

		final class RefreshErrorHandler extends Lambda implements Function1 {
			RefreshErrorHandler() {
				super(1);
			}

			/**
			 * A failed first load shows the load error in place of the list, with loading and the
			 * footer hidden.
			 */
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
			public Object invoke(Object value) {
				handle((Throwable) value);
				return Unit.INSTANCE;
			}
		}

		final RefreshErrorHandler errorHandler = new RefreshErrorHandler();

		Disposable disposable = single.subscribe(
				o -> onRefreshSuccess(successHandler, o),
				o -> onRefreshError(errorHandler, o)
		);

		Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
		addDisposable(disposable);
	}

	/**
	 * New orders handed over by the screen are drawn as the archive is.
	 */
	@Override
	protected void loadOrders() {
		updateView();
	}

	/**
	 * Draws the screen from the model alone. An empty archive shows showOrderDetails and the
	 * tickets header. Otherwise the content, next step, all orders as list items and the
	 * position-based count are shown. The footer is hidden in both cases.
	 */
	protected void updateView() {
		OrdersView view = null;
		view = getView();
		if (view != null) view.showConnectionDetails();

		view = getView();
		if (view != null) view.hideLoading();

		if (getPresentationModel().getArchiveOrders().isEmpty()) {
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
				List<Order> orders = getPresentationModel().getArchiveOrders();

				List<Object> items = new ArrayList<>(
						CollectionsKt.collectionSizeOrDefault(orders, 10)
				);

				for (Order order : orders) {
					items.add(order.toListItem());
				}

				view.showOrders(
						items,
						getPresentationModel().isUserLoggedIn()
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

	/**
	 * Both attach entry points funnel into bindView, so binding behaves the same whichever one the
	 * caller uses.
	 */
	@Override
	public void attachView(ReservationListView view, ReservationListModel model) {
		bindView((OrdersView) view, model);
	}

	/**
	 * Static forwarders that pass the subscribe callback's value to the local handler objects. All
	 * four are identical.
	 */
	private static final void onLoadSuccess(
			Function1 function,
			Object value
	) {
		Intrinsics.checkNotNullParameter(function, "$tmp0");
		function.invoke(value);
	}

	private static final void onLoadError(
			Function1 function,
			Object value
	) {
		Intrinsics.checkNotNullParameter(function, "$tmp0");
		function.invoke(value);
	}

	private static final void onRefreshSuccess(
			Function1 function,
			Object value
	) {
		Intrinsics.checkNotNullParameter(function, "$tmp0");
		function.invoke(value);
	}

	private static final void onRefreshError(
			Function1 function,
			Object value
	) {
		Intrinsics.checkNotNullParameter(function, "$tmp0");
		function.invoke(value);
	}

	@Override
	public void bind(OrdersView p0, ReservationListModel p1) {
		bindView(
				(OrdersView) p0,
				(ReservationListModel) p1
		);
	}

	/**
	 * The view must be attached first so the handlers find it. A model that already holds orders,
	 * for example one kept across a view rebuild, is redrawn without a new fetch.
	 */
	public void bindView(
			OrdersView view,
			ReservationListModel presentationModel
	) {
		Intrinsics.checkNotNullParameter(view, "view");
		Intrinsics.checkNotNullParameter(presentationModel, "presentationModel");

		super.attachView(view, presentationModel);

		if (presentationModel.getArchiveOrders().isEmpty()) {
			onStart();
		} else {
			updateView();
		}
	}
}
