package order.presenter;

import callbacks.SuccessCallback;

import io.reactivex.functions.Consumer;

import io.reactivex.Single;

import java.util.List;

import app.links.EnvironmentProvider;

import pl.torrevex.domain.model.Order;
import pl.torrevex.domain.model.ReservationResponse;

import app.reservation.ReservationListModel;
import app.reservation.ReservationListView;
import app.reservation.ReservationPresenter;

import tickets.OrderTicketsState;

import app.usecase2.UseCaseFactory;

/**
 * This class provides common functionality for season and non-season orders presenters.
 * It handles user interactions and reservation logic using injected dependencies.
 */
public abstract class AbstractOrderPresenter extends ReservationPresenter<ReservationListView, ReservationListModel> {

	/**
	 * Primary constructor injection of helper classes.
	 *
	 * @param useCaseFactory the use case factory
	 * @param analyticsLogger application's analytics logger
	 * @param environmentProvider application's environment links provider
	 */
	public AbstractOrderPresenter(UseCaseFactory useCaseFactory, SuccessCallback analyticsLogger, EnvironmentProvider environmentProvider) {
		super(useCaseFactory, analyticsLogger, environmentProvider);
	}

	/**
	 * Call reservation proceeding.
	 *
	 * @param reservationResponse retrieved reservation triggering next step
	 * @param order               and its details
	 */
	private void proceedWithReservation(ReservationResponse reservationResponse, Order order) {
		confirmReservation(reservationResponse, order);
	}

	/**
     * Handle the selected order event: checks the payment state of the order
     * and continues its reservation when it is still only created.
     *
     * @param id      the order's ID
     */
	@Override
	protected void onOrderSelected(long id) {
		// Only this tab's orders are searched. An unknown id returns before any loading indicator is
		// shown.
		List<Order> archiveOrders = ((ReservationListModel) getPresentationModel()).getOrders();

		Order order = null;
		for (Order item : archiveOrders) {
			if (item.getId() == id) {
				order = item;
				break;
			}
		}
		if (order == null)
			return;
		// An effectively final copy so the success lambda can capture it.
		final Order selectedOrder = order;

		ReservationListView view = (ReservationListView) getView();
		if (view != null) {
			view.showReservationLoading();
		}

		// The payment id is turned into a string by concatenation; the order id is passed as is.
		Single<ReservationResponse> getReservation = (Single<ReservationResponse>) getUseCaseFactory().createPaymentCheck(order.getPaymentId() + "", order.getId()).execute();

		Consumer<ReservationResponse> successAction = response -> {
			// The view is read again inside each callback because it may have detached while the
			// check ran. Every call is skipped when it is null.
			ReservationListView currentView = (ReservationListView) getView();
			if (currentView != null)
				currentView.hideLoading();

			String status = response.getStatus();
			// Only "created" continues the reservation. "paid" shows the no-orders state, and any
			// other status, including null, shows the empty state. Comparing from the literal side
			// keeps a null status from throwing.
			if ("created".equals(status)) {
				proceedWithReservation(response, selectedOrder);
			} else if ("paid".equals(status)) {
				currentView = (ReservationListView) getView();
				if (currentView != null)
					currentView.showNoOrders();
			} else {
				currentView = (ReservationListView) getView();
				if (currentView != null)
					currentView.showEmptyState();
			}
		};

		Consumer<Throwable> errorAction = throwable -> {
			// Loading is hidden before the error is shown, on both paths.
			ReservationListView currentView = (ReservationListView) getView();
			if (currentView != null)
				currentView.hideLoading();

			currentView = (ReservationListView) getView();
			if (currentView != null) {
				currentView.showError(throwable);
			}
		};

		// The subscription is handed to addDisposable so it is tracked along with the presenter's
		// other subscriptions.
		addDisposable(getReservation.subscribe(successAction, errorAction));
	}

	/**
	 * Opens the tickets screen of the selected order.
	 *
	 * @param id the order ID
	 */
	@Override
	protected void onTicketSelected(long id) {
		List<Order> archiveOrders = ((ReservationListModel) getPresentationModel()).getOrders();

		Order order = null;
		for (Order item : archiveOrders) {
			if (item.getId() == id) {
				order = item;
				break;
			}
		}
		if (order == null) return;

		ReservationListView view = (ReservationListView) getView();
		if (view != null) {
			// Built only while a view is attached; otherwise the selection is ignored.
			OrderTicketsState state = new OrderTicketsState(order.toOrderWithTickets(), false, ((ReservationListModel) getPresentationModel()).isUserLoggedIn());

			view.showOrderTickets(state);
		}
	}

	@Override
	protected void onStart() {
		ReservationListView view = (ReservationListView) getView();
		if (view != null) {
			// Does nothing if no view is attached.
			view.refresh();
		}
	}

	@Override
	protected void onRefresh() {

	}
}
