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
 * It displays the orders that are not season orders.
 */
public final class NonSeasonOrdersPresenter extends AbstractOrderPresenter {

	/**
	 * Primary constructor injection for use cases.
	 *
	 * @param useCaseFactory      the use case factory
	 * @param analyticsLogger     application's analytics logger
	 * @param environmentProvider application's environment links provider
	 */
	public NonSeasonOrdersPresenter(UseCaseFactory useCaseFactory, SuccessCallback analyticsLogger, EnvironmentProvider environmentProvider) {
		super(useCaseFactory, analyticsLogger, environmentProvider);
	}

	/**
	 * Shows the orders that are not to be shown as season tickets.
	 */
	@Override
	protected void loadOrders() {
		// Only orders with showAsSeason() false are shown here. SeasonOrdersPresenter
		// shows the rest.
		List<Order> items = ((ReservationListModel) getPresentationModel()).getOrders();
		Collection<Order> filtered = new ArrayList<>();
		for (Order item : items) {
			if (!item.showAsSeason()) {
				filtered.add(item);
			}
		}
		List<Order> nonSeasons = CollectionsKt.toList(filtered);

		// An empty result shows the order details and tickets header in place of a list.
		if (nonSeasons.isEmpty()) {
			ReservationListView view = (ReservationListView) getView();
			if (view != null) {
				view.dismiss();
			}
			// The view is re-read before every call, so each step is skipped independently once
			// the view detaches.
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
				// nonSeasons is a collection, so its size sets the capacity, e.g. 5 orders give 5.
				// The fallback of 10 is unused here.
				ArrayList listItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonSeasons, 10));
				for (Order order : nonSeasons) {
					listItems.add(order.toListItem());
				}
				// Rows keep the order of the filtered order list.
				view.showOrders(listItems, ((ReservationListModel) getPresentationModel()).isUserLoggedIn());
			}
		}
	}
}
