package order.presenter;

import callbacks.SuccessCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.links.EnvironmentProvider;

import pl.torrevex.domain.model.Order;

import app.reservation.ReservationListModel;
import app.reservation.ReservationListView;

import app.usecase2.UseCaseFactory;

import kotlin.collections.CollectionsKt;

/**
 * This class extends the AbstractOrderPresenter to override required methods.
 * It displays the season orders.
 */
public final class SeasonOrdersPresenter extends AbstractOrderPresenter {

	/**
	 * Primary constructor injection for use cases.
	 *
	 * @param useCaseFactory      the use case factory
	 * @param analyticsLogger     application's analytics logger
	 * @param environmentProvider application's environment links provider
	 */
	public SeasonOrdersPresenter(UseCaseFactory useCaseFactory, SuccessCallback analyticsLogger, EnvironmentProvider environmentProvider) {
		super(useCaseFactory, analyticsLogger, environmentProvider);
	}

	/**
	 * Shows the orders that are to be shown as season tickets.
	 */
	@Override
	protected void loadOrders() {
		// Only orders with showAsSeason() true are shown here. NonSeasonOrdersPresenter
		// shows the complement.
		List<Order> items = ((ReservationListModel) getPresentationModel()).getOrders();
		Collection<Order> filtered = new ArrayList<>();
		for (Order item : items) {
			if (item.showAsSeason()) {
				filtered.add(item);
			}
		}
		List<Order> seasons = CollectionsKt.toList(filtered);

		// When nothing matches, the order details and tickets header are shown instead of a list.
		if (seasons.isEmpty()) {
			ReservationListView view = (ReservationListView) getView();
			if (view != null) {
				view.dismiss();
			}
			// The view is fetched again before each call, and each call is skipped on its own if
			// the view has gone.
			view = (ReservationListView) getView();
			if (view != null) {
				view.showOrderDetails();
			}
			view = (ReservationListView) getView();
			if (view != null) {
				view.showTicketsHeader();
			}
		} else {
			ReservationListView view = (ReservationListView) getView();
			if (view != null) {
				view.dismiss();
			}
			view = (ReservationListView) getView();
			if (view != null) {
				view.showContent();
			}
			view = (ReservationListView) getView();
			if (view != null) {
				view.showNextStep();
			}
			view = (ReservationListView) getView();
			if (view != null) {
				// seasons is a collection, so the capacity is its size; for example 3 orders give
				// capacity 3. The default of 10 applies only to non-collections.
				ArrayList listItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(seasons, 10));
				for (Order order : seasons) {
					listItems.add(order.toListItem());
				}
				// Rows keep the filtered order of the order list.
				view.showOrders(listItems, ((ReservationListModel) getPresentationModel()).isUserLoggedIn());
			}
		}
	}
}
