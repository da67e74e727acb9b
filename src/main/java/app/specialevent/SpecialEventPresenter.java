/*
 * Drives the special-event screen: bind renders the event from the model, and handleInteraction
 * sends a click either to a details reload by slug or to a reservation-summary request. Each load
 * is an RxJava Single or Completable from the use-case factory, and its subscription goes to
 * addDisposable. Each callback reaches the view through getView and skips a null view. A details
 * load ends in selectEvent. It may first run a passenger sync and reload once, guarded by
 * reloadedAfterSync, before showFirstPrice stores the event in the model and shows its first
 * price.
 */
package app.specialevent;

import app.usecase2.UseCaseFactory;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import pl.torrevex.domain.model.Price;
import pl.torrevex.domain.model.ReservationRequest;
import pl.torrevex.domain.model.ReservationSummaryDto;
import pl.torrevex.domain.model.SpecialEvent;
import pl.torrevex.domain.model.User;

import presentation.BasePresenter;

public final class SpecialEventPresenter extends BasePresenter<SpecialEventView, SpecialEventModel> {

	/**
	 * Supplies every use case this presenter executes; the execute results are cast to Single or
	 * Completable at each call site.
	 */
	private final UseCaseFactory useCaseFactory;

	/**
	 * Set just before the reload that follows a passenger sync and cleared by the next
	 * selectEvent, so that reload skips the sync check instead of syncing again in a loop.
	 */
	private boolean reloadedAfterSync;

	public SpecialEventPresenter(final UseCaseFactory useCaseFactory) {
		Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
		this.useCaseFactory = useCaseFactory;
	}

	/**
	 * Reserve needs the model's event for its connection id, and details needs the event's slug. A
	 * missing event leads to the empty state for reserve and to an error for details.
	 */
	public void handleInteraction(SpecialEventInteraction interaction) {
		Intrinsics.checkNotNullParameter(interaction, "interaction");

		if (interaction instanceof SpecialEventInteraction.ReserveClick) {
			SpecialEvent event = getPresentationModel().getEvent();
			if (event != null) {
				loadReservationSummary(event);
			} else {
				SpecialEventView view = getView();
				if (view != null) {
					view.showEmptyState();
				}
			}
		} else if (interaction instanceof SpecialEventInteraction.DetailsClick) {
			SpecialEvent event = getPresentationModel().getEvent();
			String slug = null;
			if (event != null) {
				slug = event.getSlug();
			}
			if (slug != null) {
				loadSpecialEvent(slug);
			} else {
				SpecialEventView view = getView();
				if (view != null) {
					view.showError(new Exception("Null special event"));
				}
			}
		}
	}

	/**
	 * Renders the event held in the model at once. If the price list has a first entry it is shown
	 * directly; otherwise only the details load by slug fetches prices.
	 */
	@Override
	public void bind(SpecialEventView view, SpecialEventModel presentationModel) {
		super.bind(view, presentationModel);
		SpecialEvent event = presentationModel.getEvent();
		if (event != null) {
			view.showTitle(event.getName());
			view.showSpecialEvent(event);
			Price price = CollectionsKt.firstOrNull(event.getPrices());
			if (price != null) {
				// Price loading is shown and then replaced at once by the price, the same order
				// showFirstPrice uses.
				view.showPriceLoading();
				view.showPrice(price);
			} else {
				loadSpecialEvent(event.getSlug());
			}
		} else {
			view.showError(new Exception("Null special event"));
		}
	}

	/**
	 * Both loading states are shown before subscribing. Success goes to selectEvent; failure hides
	 * content, tariffs and loading and shows the received throwable itself.
	 */
	private void loadSpecialEvent(String slug) {
		SpecialEventView view2 = getView();
		if (view2 != null) {
			view2.showDetailsLoading();
		}
		SpecialEventView view3 = getView();
		if (view3 != null) {
			view3.showPriceLoading();
		}
		Single<SpecialEvent> single = (Single<SpecialEvent>) useCaseFactory.createSpecialEventDetails(slug).execute();
		final class EventLoadedHandler extends Lambda implements Function1 {
			EventLoadedHandler() {
				super(1);
			}

			public final void handleEvent(SpecialEvent event) {
				selectEvent(event);
			}

			@Override
			public Object invoke(Object o) {
				handleEvent((SpecialEvent) o);
				return Unit.INSTANCE;
			}
		}
		Function1 eventLoadedHandler = new EventLoadedHandler();
		Consumer<SpecialEvent> consumer = event -> eventLoadedHandler.invoke(event);
		final class LoadErrorHandler extends Lambda implements Function1 {
			LoadErrorHandler() {
				super(1);
			}

			public final void handleError(Throwable throwable) {
				SpecialEventView view4 = getView();
				if (view4 != null) {
					view4.hideContent();
				}
				SpecialEventView view5 = getView();
				if (view5 != null) {
					view5.hideTariffs();
				}
				SpecialEventView view6 = getView();
				if (view6 != null) {
					view6.hideLoading();
				}
				SpecialEventView view7 = getView();
				if (view7 != null) {
					Intrinsics.checkNotNull(throwable);
					view7.showError(throwable);
				}
			}

			@Override
			public Object invoke(Object o) {
				handleError((Throwable) o);
				return Unit.INSTANCE;
			}
		}
		Function1 loadErrorHandler = new LoadErrorHandler();
		Consumer<Throwable> consumer2 = throwable -> loadErrorHandler.invoke(throwable);
		// The subscription is registered through addDisposable rather than kept in a field.
		Disposable disposable = single.subscribe(consumer, consumer2);
		Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
		addDisposable(disposable);
	}

	/**
	 * Fetches the local user, then requests the reservation for the event's connection id, and
	 * pairs the user with the returned list for the summary view. A failure in either step, user
	 * fetch or reservation, ends in the empty state.
	 */
	private void loadReservationSummary(SpecialEvent specialEvent) {
		SpecialEventView view2 = getView();
		if (view2 != null) {
			view2.showLoading();
		}
		Single single = (Single) useCaseFactory.createLocalUserFetch().execute();
		final class ReservationSummaryMapper extends Lambda implements Function1 {
			ReservationSummaryMapper() {
				super(1);
			}

			public final SingleSource loadReservation(User user) {
				Intrinsics.checkNotNullParameter(user, "user");
				// Tariff ids and amount come from the event currently in the model, not from the
				// specialEvent argument, which supplies only the connection id.
				SpecialEvent event = getPresentationModel().getEvent();
				List<Price> prices;
				Price price;
				List<Integer> tariffIds;
				if (event != null && (prices = event.getPrices()) != null
						&& (price = CollectionsKt.firstOrNull(prices)) != null) {
					tariffIds = price.getTariffIds();
				} else {
					tariffIds = null;
				}
				SpecialEvent event2 = getPresentationModel().getEvent();
				List<Price> prices2;
				Price price2;
				String value2;
				Double double1;
				if (event2 != null && (prices2 = event2.getPrices()) != null
						&& (price2 = CollectionsKt.firstOrNull(prices2)) != null
						&& (value2 = price2.getValue()) != null) {
					// A price value that is not a number gives a null amount instead of an error:
					// "49.90" becomes 49.9, while "free" becomes null.
					double1 = StringsKt.toDoubleOrNull(value2);
				} else {
					double1 = null;
				}
				// Only the tariffs and the displayed price are set; the other fields stay null
				ReservationRequest request = new ReservationRequest(null, tariffIds, null, null, null, double1, null);
				Single single2 = (Single) useCaseFactory.updateReservationPayment(specialEvent.getConnectionId(), request).execute();
				Function1 pairWithUser = new Function1<List, Pair<User, List>>() {
					@Override
					public Pair<User, List> invoke(List reservations) {
						Intrinsics.checkNotNullParameter(reservations, "it");
						return new Pair<>(user, reservations);
					}
				};
				// The user is kept next to the reservations so that the success handler can build
				// the summary from both.
				return single2.map(list -> pairWithUser.invoke(list));
			}

			@Override
			public Object invoke(Object o) {
				return loadReservation((User) o);
			}
		}
		Function1 reservationSummaryMapper = new ReservationSummaryMapper();
		// flatMap starts the reservation request only after the user fetch has succeeded.
		Single single1 = single.flatMap(user -> (SingleSource) reservationSummaryMapper.invoke(user));
		final class SummaryLoadedHandler extends Lambda implements Function1 {
			SummaryLoadedHandler() {
				super(1);
			}

			public final void handleSummary(Pair<? extends User, ? extends List> pair) {
				SpecialEventView specialEventView = getView();
				if (specialEventView != null) {
					specialEventView.hideLoading();
				}
				SpecialEventView view3 = getView();
				if (view3 != null) {
					List list = pair.getSecond();
					Intrinsics.checkNotNullExpressionValue(list, "<get-second>(...)");
					User first = pair.getFirst();
					// No exchanged order: the fifth argument stays null.
					view3.showReservationSummary(new ReservationSummaryDto(null, list, false, first, null));
				}
			}

			@Override
			public Object invoke(Object o) {
				handleSummary((Pair) o);
				return Unit.INSTANCE;
			}
		}
		Function1 summaryLoadedHandler = new SummaryLoadedHandler();
		Consumer<Pair> consumer = pair -> summaryLoadedHandler.invoke(pair);
		final class SummaryErrorHandler extends Lambda implements Function1 {
			SummaryErrorHandler() {
				super(1);
			}

			/**
			 * A failed summary shows the empty state rather than an error.
			 */
			public final void handleError(Throwable throwable) {
				SpecialEventView view4 = getView();
				if (view4 != null) {
					view4.hideLoading();
				}
				SpecialEventView view5 = getView();
				if (view5 != null) {
					view5.showEmptyState();
				}
			}

			@Override
			public Object invoke(Object o) {
				handleError((Throwable) o);
				return Unit.INSTANCE;
			}
		}
		Function1 summaryErrorHandler = new SummaryErrorHandler();
		Consumer<Throwable> consumer2 = throwable -> summaryErrorHandler.invoke(throwable);
		Disposable disposable = single1.subscribe(consumer, consumer2);
		Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
		addDisposable(disposable);
	}

	/**
	 * Same teardown as a failed details load, but with a fixed exception; used when a loaded event
	 * has no price.
	 */
	private void showLoadError() {
		SpecialEventView view4 = getView();
		if (view4 != null) {
			view4.hideContent();
		}
		SpecialEventView view5 = getView();
		if (view5 != null) {
			view5.hideTariffs();
		}
		SpecialEventView view6 = getView();
		if (view6 != null) {
			view6.hideLoading();
		}
		SpecialEventView view7 = getView();
		if (view7 != null) {
			view7.showError(new Exception("Get special event error"));
		}
	}

	/**
	 * Stores the loaded event in the model first, so later clicks read its fresh prices and slug.
	 * Loading is hidden whether or not a price exists.
	 */
	private void showFirstPrice(SpecialEvent event) {
		SpecialEventView view;
		getPresentationModel().setEvent(event);
		Price price = CollectionsKt.firstOrNull(event.getPrices());
		if (price != null) {
			SpecialEventView view2 = getView();
			if (view2 != null) {
				view2.showPriceLoading();
			}
			view = getView();
			if (view != null) {
				view.showPrice(price);
			}
		} else {
			showLoadError();
		}
		SpecialEventView view3 = getView();
		if (view3 != null) {
			view3.hideLoading();
		}
	}

	/**
	 * Runs when the passenger sync completes. Setting the flag before the reload makes the next
	 * selectEvent take the display branch.
	 */
	private static void loadEventBySlug(final SpecialEventPresenter presenter, final SpecialEvent specialEvent) {
		Intrinsics.checkNotNullParameter(presenter, "this$0");
		Intrinsics.checkNotNullParameter(specialEvent, "$specialEvent");
		presenter.reloadedAfterSync = true;
		presenter.loadSpecialEvent(specialEvent.getSlug());
	}

	/**
	 * Reads and clears the flag in one step, so it affects only the first selectEvent after a
	 * sync. Example: an event with maxPassengersCount 1 and empty prices triggers a sync and a
	 * reload. If the reloaded event still has no prices, afterSync is true, and showFirstPrice
	 * ends in showLoadError.
	 */
	private void selectEvent(final SpecialEvent specialEvent) {
		Integer maxPassengersCount = specialEvent.getMaxPassengersCount();
		boolean afterSync = reloadedAfterSync;
		reloadedAfterSync = false;
		// Single-passenger events without prices are synced first and then reloaded
		if (!afterSync && maxPassengersCount != null && maxPassengersCount.intValue() == 1 && specialEvent.getPrices().isEmpty()) {
			Completable completable = (Completable) useCaseFactory.createPassengerSync().execute();
			Action action = () -> loadEventBySlug(this, specialEvent);
			final class SyncErrorHandler extends Lambda implements Function1 {
				SyncErrorHandler() {
					super(1);
				}

				public final void handleError(Throwable error) {
					SpecialEventView view4 = getView();
					if (view4 != null) {
						view4.hideContent();
					}
					SpecialEventView view5 = getView();
					if (view5 != null) {
						view5.hideTariffs();
					}
					SpecialEventView view6 = getView();
					if (view6 != null) {
						view6.hideLoading();
					}
					SpecialEventView view7 = getView();
					if (view7 != null) {
						Intrinsics.checkNotNull(error);
						view7.showError(error);
					}
				}

				@Override
				public Object invoke(Object o) {
					handleError((Throwable) o);
					return Unit.INSTANCE;
				}
			}
			Function1 syncErrorHandler = new SyncErrorHandler();
			// On sync success the action reloads by slug. On failure the view is torn down and the
			// error shown, with no reload.
			Disposable disposable = completable.subscribe(action, error -> syncErrorHandler.invoke(error));
			Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
			this.addDisposable(disposable);
		} else {
			this.showFirstPrice(specialEvent);
		}
	}
}
