/*
 * Drives the connection booking screen: bindView shows the connection held in BookingData and
 * starts the purchasable check, while handleInteraction routes each ConnectionEvent to a flow.
 * Each flow runs UseCaseFactory use cases as RxJava Singles or Completables, adds every
 * subscription to the presenter's disposables, and on result or error writes back into the shared
 * BookingData (passenger, passengers, connection prices) before updating the view. Price changes
 * converge on fetchPriceAndOrder, which re-prices the selected non-main passengers and logs cart
 * events for removed or added discounts. The Refresh event runs passenger validation, price
 * checking and ticket loading and can end in showCheckout. Outside bindView, each view call
 * null-checks getModel() again.
 */
package app.booking2;

import app.analytics.TravelOptionsEvent;
import callbacks.DataCallback;
import callbacks.SuccessCallback;
import app.analytics2.AnalyticsEvent;
import app.analytics2.FareCalculator;
import presentation.BasePresenter;
import app.usecase2.UseCaseFactory;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import pl.torrevex.domain.model.Brand;
import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.ConnectionDetailsListItem;
import pl.torrevex.domain.model.Discount;
import pl.torrevex.domain.model.Passenger;
import pl.torrevex.domain.model.Price;
import pl.torrevex.domain.model.Station;
import pl.torrevex.domain.model.Train;

/**
 * getModel() yields the bound BookingView and getPresentationModel() the BookingData; both are
 * cast on every access, and the view may be null when none is bound.
 */
public final class ConnectionDetailsPresenter extends BasePresenter<Object, Object> {

   /**
    * Receives AnalyticsEvent cart events through onData, from fetchPriceAndOrder,
    * preparePassengersAndFetch and the ConfirmClicked branch.
    */
   private final DataCallback eCommerceAnalyticsLogger;
   private final UseCaseFactory useCaseFactory;
   /**
    * Receives a TravelOptionsEvent through onSuccess each time showCheckout runs.
    */
   private final SuccessCallback analyticsLogger;

   public ConnectionDetailsPresenter(UseCaseFactory useCaseFactory, SuccessCallback analyticsLogger, DataCallback eCommerceAnalyticsLogger) {
      super();
      this.useCaseFactory = useCaseFactory;
      this.analyticsLogger = analyticsLogger;
      this.eCommerceAnalyticsLogger = eCommerceAnalyticsLogger;
   }

   /**
    * Not purchasable: the purchasable errors are shown, then validateConnection runs. Purchasable:
    * the isLoggedInUseCase result goes to processPassengerDiscount with no discount names, so no
    * discount cart events are sent.
    */
   private final void checkPurchasable(Connection connection) {
      if (!connection.getPurchasable()) {
         // Errors are joined with newline separators, each with its first letter upper-cased by
         // CapitalizeTypeValue; limit -1 means none are truncated.
         String errors = CollectionsKt.joinToString((Iterable) connection.getPurchasableErrors(), "\n", "", "", -1, "...", CapitalizeTypeValue.INSTANCE);
         BookingView view = (BookingView) this.getModel();
         if (view != null) {
            view.showDepartureStation(errors);
         }
      }

      if (connection.getPurchasable()) {
         // Inside processPassengerDiscount, the login result decides whether the full passenger
         // list is fetched from createPassengersList (true) or built from BookingData (false).
         Single<Boolean> single = (Single<Boolean>) this.useCaseFactory.isLoggedInUseCase().execute();
         Function1<Boolean, Unit> onResult = new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean result) {
               ConnectionDetailsPresenter.this.processPassengerDiscount(result, null, null, null, null);
               return Unit.INSTANCE;
            }
         };
         Function1<Throwable, Unit> onError = new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable error) {
               // On error the check counts as false, so the list is built from BookingData.
               ConnectionDetailsPresenter.this.processPassengerDiscount(false, null, null, null, null);
               return Unit.INSTANCE;
            }
         };
         Disposable subscription = single.subscribe(onResult::invoke, onError::invoke);
         this.addDisposable(subscription);
      } else {
         this.validateConnection(connection);
      }
   }

   /**
    * Stores a new passenger list when one is given, then checks the login state. Logged in
    * re-reads the passenger list through processPassengerDiscount. Logged out or a failed check
    * refreshes the view and re-prices at once with addedNewPassenger false. The four discount
    * names only travel on to fetchPriceAndOrder for its cart events.
    */
   private final void updatePassengerPrices(List<Passenger> passengers, String removedDiscountName, String removedDiscountShortName, String addedDiscountName, String addedDiscountShortName) {
      // A null list keeps the stored passengers; SearchRequested supplies its own list, while the
      // check and uncheck flows pass the stored one back in.
      if (passengers != null) {
         ((BookingData) this.getPresentationModel()).setPassengers(passengers);
      }

      Single<Boolean> single = (Single<Boolean>) this.useCaseFactory.isLoggedInUseCase().execute();
      Function1<Boolean, Unit> onResult = new Function1<Boolean, Unit>() {
         @Override
         public Unit invoke(Boolean result) {
            if (result) {
               ConnectionDetailsPresenter.this.processPassengerDiscount(result, removedDiscountName, removedDiscountShortName, addedDiscountName, addedDiscountShortName);
            } else {
               // The logged-out path re-prices straight from the stored passengers without
               // fetching a new list.
               BookingView view = (BookingView) ConnectionDetailsPresenter.this.getModel();
               if (view != null) {
                  view.refresh();
               }

               ConnectionDetailsPresenter.this.fetchPriceAndOrder(result, removedDiscountName, removedDiscountShortName, addedDiscountName, addedDiscountShortName);
            }
            return Unit.INSTANCE;
         }
      };
      Function1<Throwable, Unit> onError = new Function1<Throwable, Unit>() {
         @Override
         public Unit invoke(Throwable error) {
            BookingView view = (BookingView) ConnectionDetailsPresenter.this.getModel();
            if (view != null) {
               view.refresh();
            }

            ConnectionDetailsPresenter.this.fetchPriceAndOrder(false, removedDiscountName, removedDiscountShortName, addedDiscountName, addedDiscountShortName);
            return Unit.INSTANCE;
         }
      };
      Disposable subscription = single.subscribe(onResult::invoke, onError::invoke);
      this.addDisposable(subscription);
   }

   /**
    * Shows the passenger picker with the first price's value as text; a missing or empty price
    * list or a null value gives an empty string, and with no view bound nothing happens.
    */
   private final void showPrices(boolean addedNewPassenger, Connection connection) {
      BookingView view = (BookingView) this.getModel();
      if (view != null) {
         List<Passenger> passengers = ((BookingData) this.getPresentationModel()).getPassengers();
         if (passengers == null) {
            passengers = CollectionsKt.emptyList();
         }

         List<Price> prices = connection.getPrices();
         Price price;
         String value;
         if (prices == null || (price = CollectionsKt.firstOrNull(prices)) == null || (value = price.getValue()) == null) {
            value = "";
         }

         view.showPassengerSelection(passengers, value, ((BookingData) this.getPresentationModel()).getPassenger(), addedNewPassenger);
      }
   }

   /**
    * Re-prices the connection for the selected non-main passengers plus the BookingData passenger
    * and shows the outcome; addedNewPassenger is only forwarded to showPassengerSelection. A
    * remove-from-cart event is logged when both removed names are non-null and a view-cart event
    * when both added names are non-null, so one call can log both, or none when all four are null.
    */
   private final void fetchPriceAndOrder(boolean addedNewPassenger, String removedDiscountName, String removedDiscountShortName, String addedDiscountName, String addedDiscountShortName) {
      Connection connection = ((BookingData) this.getPresentationModel()).getConnection();
      List<Price> prices;
      Price previousPrice;
      // The first price is read before the request because the result handler replaces the
      // connection's prices; the remove-from-cart event is built from this old price.
      if (connection != null && (prices = connection.getPrices()) != null) {
         previousPrice = CollectionsKt.firstOrNull(prices);
      } else {
         previousPrice = null;
      }

      UseCaseFactory factory = this.useCaseFactory;
      Connection currentConnection = ((BookingData) this.getPresentationModel()).getConnection();
      // A missing connection sends id -1.
      Single<List<Price>> single = (Single<List<Price>>) factory.updatePassengerDetails(currentConnection != null ? currentConnection.getId() : -1L, this.getSelectedNonMainPassengers(), ((BookingData) this.getPresentationModel()).getPassenger()).execute();
      Function1<List<Price>, Unit> onResult = new Function1<List<Price>, Unit>() {
         @Override
         public Unit invoke(List<Price> newPrices) {
            Connection updatedConnection = ((BookingData) ConnectionDetailsPresenter.this.getPresentationModel()).getConnection();
            if (updatedConnection != null) {
               // Prices are replaced before the empty check, so an empty result still clears the
               // connection's old prices.
               updatedConnection.setPrices(newPrices);
            }

            Price price = CollectionsKt.firstOrNull(newPrices);
            // An empty list only shows a failure; progress, loading and the cancel control are
            // left as they are.
            if (price == null) {
               BookingView view = (BookingView) ConnectionDetailsPresenter.this.getModel();
               if (view != null) {
                  view.showFailure(new Exception("Empty price list"));
               }
            } else {
               BookingView view = (BookingView) ConnectionDetailsPresenter.this.getModel();
               if (view != null) {
                  List<Passenger> passengers = ((BookingData) ConnectionDetailsPresenter.this.getPresentationModel()).getPassengers();
                  // Here the picker gets the new first price value, unlike the empty text
                  // applyPassengerDiscount shows before pricing.
                  view.showPassengerSelection(passengers == null ? CollectionsKt.emptyList() : passengers, price.getValue(), ((BookingData) ConnectionDetailsPresenter.this.getPresentationModel()).getPassenger(), addedNewPassenger);
               }

               BookingView priceView = (BookingView) ConnectionDetailsPresenter.this.getModel();
               if (priceView != null) {
                  priceView.showPrice(price);
               }

               BookingView progressView = (BookingView) ConnectionDetailsPresenter.this.getModel();
               if (progressView != null) {
                  progressView.hideProgress();
               }

               BookingView loadingView = (BookingView) ConnectionDetailsPresenter.this.getModel();
               if (loadingView != null) {
                  loadingView.hideLoading();
               }

               BookingView cancelView = (BookingView) ConnectionDetailsPresenter.this.getModel();
               if (cancelView != null) {
                  cancelView.showCancel();
               }

               Connection selectedConnection = ((BookingData) ConnectionDetailsPresenter.this.getPresentationModel()).getConnection();
               if (selectedConnection != null) {
                  // changePassengerSelection fills only the removed pair, changePassengerDiscount
                  // only the added pair, and applyPassengerDiscount always both.
                  if (removedDiscountName != null && removedDiscountShortName != null) {
                     AnalyticsEvent.RemoveFromCartEvent event = FareCalculator.INSTANCE.singleTariffSummary(removedDiscountName, removedDiscountShortName, selectedConnection, previousPrice);
                     ConnectionDetailsPresenter.this.eCommerceAnalyticsLogger.onData(event);
                  }

                  if (addedDiscountName != null && addedDiscountShortName != null) {
                     AnalyticsEvent.ViewCartEvent event = FareCalculator.INSTANCE.singleFareSummary(addedDiscountName, addedDiscountShortName, selectedConnection);
                     ConnectionDetailsPresenter.this.eCommerceAnalyticsLogger.onData(event);
                  }
               }
            }
            return Unit.INSTANCE;
         }
      };
      Function1<Throwable, Unit> onError = new Function1<Throwable, Unit>() {
         @Override
         public Unit invoke(Throwable error) {
            // A failed request leaves the connection's prices unchanged and reports the error.
            BookingView view = (BookingView) ConnectionDetailsPresenter.this.getModel();
            if (view != null) {
               view.hideLoading();
               view.showCancel();
            }

            BookingView failureView = (BookingView) ConnectionDetailsPresenter.this.getModel();
            if (failureView != null) {
               failureView.showFailure(error);
            }
            return Unit.INSTANCE;
         }
      };
      Disposable subscription = single.subscribe(onResult::invoke, onError::invoke);
      this.addDisposable(subscription);
   }

   /**
    * Makes the given passenger, which may be null, the BookingData passenger and re-prices. The
    * old passenger's discount is reported as removed and the new one's as added, each name
    * defaulting to Normalny and each short text to N. Example: an old passenger without a discount
    * and a new one with discount name D and no short text give removed Normalny/N and added D/N.
    */
   private final void applyPassengerDiscount(Passenger passenger) {
      BookingView view = (BookingView) this.getModel();
      if (view != null) {
         view.refresh();
      }

      // Both old values are read before setPassenger below; reading them after it would report the
      // new passenger's discount as the removed one.
      Passenger currentPassenger = ((BookingData) this.getPresentationModel()).getPassenger();
      String newDiscountName = "Normalny";
      Discount currentDiscount;
      String currentDiscountName;
      if (currentPassenger == null || (currentDiscount = currentPassenger.getDiscount()) == null || (currentDiscountName = currentDiscount.getName()) == null) {
         currentDiscountName = "Normalny";
      }

      Passenger previousPassenger = ((BookingData) this.getPresentationModel()).getPassenger();
      Discount previousDiscount;
      String currentDiscountShortName;
      if (previousPassenger == null || (previousDiscount = previousPassenger.getDiscount()) == null
            || (currentDiscountShortName = previousDiscount.getShortDiscountText()) == null) {
         currentDiscountShortName = "N";
      }

      if (passenger != null) {
         Discount discount = passenger.getDiscount();
         if (discount != null) {
            String name = discount.getName();
            if (name != null) {
               newDiscountName = name;
            }
         }
      }

      Discount newDiscount;
      String newDiscountShortName;
      if (passenger == null || (newDiscount = passenger.getDiscount()) == null
            || (newDiscountShortName = newDiscount.getShortDiscountText()) == null) {
         newDiscountShortName = "N";
      }

      ((BookingData) this.getPresentationModel()).setPassenger(passenger);
      Single<Boolean> single = (Single<Boolean>) this.useCaseFactory.isLoggedInUseCase().execute();
      // Copied into locals assigned once, because the inner classes can only capture effectively
      // final variables and the originals are assigned in two places.
      String removedDiscountName = currentDiscountName;
      String removedDiscountShortName = currentDiscountShortName;
      String addedDiscountName = newDiscountName;
      String addedDiscountShortName = newDiscountShortName;
      Function1<Boolean, Unit> onResult = new Function1<Boolean, Unit>() {
         @Override
         public Unit invoke(Boolean validClearSession) {
            BookingView view = (BookingView) ConnectionDetailsPresenter.this.getModel();
            if (view != null) {
               List<Passenger> passengers = ((BookingData) ConnectionDetailsPresenter.this.getPresentationModel()).getPassengers();
               List<Passenger> shownPassengers = passengers == null ? CollectionsKt.emptyList() : passengers;
               Passenger selectedPassenger = ((BookingData) ConnectionDetailsPresenter.this.getPresentationModel()).getPassenger();
               // The price text stays empty while the new price loads; the login result is passed
               // as the picker flag and on to fetchPriceAndOrder.
               view.showPassengerSelection(shownPassengers, "", selectedPassenger, validClearSession);
            }

            ConnectionDetailsPresenter.this.fetchPriceAndOrder(validClearSession, removedDiscountName, removedDiscountShortName, addedDiscountName, addedDiscountShortName);
            return Unit.INSTANCE;
         }
      };
      Function1<Throwable, Unit> onError = new Function1<Throwable, Unit>() {
         @Override
         public Unit invoke(Throwable error) {
            // A failed login check still shows the picker and re-prices, with the flag false.
            BookingView view = (BookingView) ConnectionDetailsPresenter.this.getModel();
            if (view != null) {
               List<Passenger> passengers = ((BookingData) ConnectionDetailsPresenter.this.getPresentationModel()).getPassengers();
               view.showPassengerSelection(passengers == null ? CollectionsKt.emptyList() : passengers, "", ((BookingData) ConnectionDetailsPresenter.this.getPresentationModel()).getPassenger(), false);
            }

            ConnectionDetailsPresenter.this.fetchPriceAndOrder(false, removedDiscountName, removedDiscountShortName, addedDiscountName, addedDiscountShortName);
            return Unit.INSTANCE;
         }
      };
      Disposable subscription = single.subscribe(onResult::invoke, onError::invoke);
      this.addDisposable(subscription);
   }

   /**
    * Picks the next step of the Refresh flow from the BookingData passenger: none goes forward
    * with navigateNext, one with a missing or blank first name is shown again for editing, and
    * otherwise the passengers flagged selected are checked for count and price.
    */
   private final void validatePassengers(List<Passenger> passengers) {
      List<Passenger> selectedPassengers = new ArrayList<>();
      for (Passenger passenger : passengers) {
         // Boolean.TRUE.equals treats a null flag as not selected.
         if (Boolean.TRUE.equals(passenger.isSelected())) {
            selectedPassengers.add(passenger);
         }
      }

      if (((BookingData) this.getPresentationModel()).getPassenger() == null) {
         BookingView view = (BookingView) this.getModel();
         if (view != null) {
            view.hideLoading();
         }

         BookingView nextView = (BookingView) this.getModel();
         if (nextView != null) {
            nextView.navigateNext();
         }
      } else {
         Passenger passenger = ((BookingData) this.getPresentationModel()).getPassenger();
         String firstName;
         if (passenger != null) {
            firstName = passenger.getFirstName();
         } else {
            firstName = null;
         }

         if (firstName != null && !StringsKt.isBlank(firstName)) {
            // Example: seven selected passengers navigate back, while six go on to
            // selectValidPrice.
            if (selectedPassengers.size() > 6) {
               BookingView view = (BookingView) this.getModel();
               if (view != null) {
                  view.hideLoading();
               }

               BookingView backView = (BookingView) this.getModel();
               if (backView != null) {
                  backView.navigateBack();
               }
            } else {
               this.selectValidPrice(selectedPassengers);
            }
         } else {
            BookingView view = (BookingView) this.getModel();
            if (view != null) {
               view.hideLoading();
            }

            BookingView passengerView = (BookingView) this.getModel();
            if (passengerView != null) {
               passengerView.showPassenger(((BookingData) this.getPresentationModel()).getPassenger());
            }
         }
      }
   }

   /**
    * Prices the selected non-main passengers and, when every returned price is valid, stores the
    * prices and continues to ticket loading with the passed list. The passed list is not part of
    * the request; it only reaches fetchAdditionalPrices, where its size picks the path. Every path
    * from here ends by hiding the loading shown at the start.
    */
   private final void selectValidPrice(List<Passenger> passengers) {
      BookingView view = (BookingView) this.getModel();
      if (view != null) {
         view.showLoading();
      }

      UseCaseFactory factory = this.useCaseFactory;
      Connection connection = ((BookingData) this.getPresentationModel()).getConnection();
      Single<List<Price>> single = (Single<List<Price>>) factory.updatePassengerDetails(connection != null ? connection.getId() : -1L, this.getSelectedNonMainPassengers(), ((BookingData) this.getPresentationModel()).getPassenger()).execute();
      Function1<List<Price>, Unit> onResult = new Function1<List<Price>, Unit>() {
         @Override
         public Unit invoke(List<Price> prices) {
            // Look for the first price that is not valid
            Price invalidPrice = null;
            for (Price price : prices) {
               if (!price.getValidPrice()) {
                  invalidPrice = price;
                  break;
               }
            }

            // An empty list holds no invalid price, so it counts as valid and clears the stored
            // prices.
            if (invalidPrice == null) {
               Connection currentConnection = ((BookingData) ConnectionDetailsPresenter.this.getPresentationModel()).getConnection();
               if (currentConnection != null) {
                  currentConnection.setPrices(prices);
               }

               ConnectionDetailsPresenter.this.loadTicketsFor(passengers);
            } else {
               BookingView view = (BookingView) ConnectionDetailsPresenter.this.getModel();
               if (view != null) {
                  view.hideLoading();
               }

               Object handled = null;
               // Only the first error text of the first invalid price is shown, as a title.
               String error = CollectionsKt.firstOrNull(invalidPrice.getErrors());
               if (error != null) {
                  BookingView errorView = (BookingView) ConnectionDetailsPresenter.this.getModel();
                  if (errorView != null) {
                     errorView.showTitle(error);
                     handled = Unit.INSTANCE;
                  }

                  if (handled != null) {
                     return Unit.INSTANCE;
                  }
               }

               // Reached when the invalid price has no error text, or when no view is bound for
               // the title.
               BookingView failureView = (BookingView) ConnectionDetailsPresenter.this.getModel();
               if (failureView != null) {
                  failureView.showFailure(new Exception("Price has errors, but it's empty list"));
               }
            }
            return Unit.INSTANCE;
         }
      };
      Function1<Throwable, Unit> onError = new Function1<Throwable, Unit>() {
         @Override
         public Unit invoke(Throwable error) {
            ConnectionDetailsPresenter.this.showError(error);
            return Unit.INSTANCE;
         }
      };
      Disposable subscription = single.subscribe(onResult::invoke, onError::invoke);
      this.addDisposable(subscription);
   }

   /**
    * The passenger's own discount is passed as the removed discount, because the passenger ends up
    * unchecked. With changeSelection, createPassengerDeselection must complete first. If it
    * fails, SelectPassengerOnError sets the selection back to true. A missing id is sent as -1.
    */
   private final void changePassengerSelection(Passenger passenger, boolean changeSelection) {
      BookingView view = (BookingView) this.getModel();
      if (view != null) {
         view.refresh();
      }

      // The name and short text default to Normalny and N, as in applyPassengerDiscount.
      Discount discount = passenger.getDiscount();
      String name;
      if (discount == null || (name = discount.getName()) == null) {
         name = "Normalny";
      }
      String discountName = name;

      Discount shortDiscount = passenger.getDiscount();
      String shortDiscountText;
      if (shortDiscount == null || (shortDiscountText = shortDiscount.getShortDiscountText()) == null) {
         shortDiscountText = "N";
      }
      String discountShort = shortDiscountText;

      // Without changeSelection the uncheck and re-pricing happen at once, with no server call.
      if (changeSelection) {
         UseCaseFactory factory = this.useCaseFactory;
         Long id = passenger.getId();
         Completable completable = (Completable) factory.createPassengerDeselection(id != null ? id.longValue() : -1L).execute();
         Action onComplete = () -> {
            BookingView checkedView = (BookingView) this.getModel();
            if (checkedView != null) {
               checkedView.setPassengerChecked(false, passenger);
            }

            // The stored BookingData list is passed back in, so updatePassengerPrices stores the
            // same list before checking login.
            this.updatePassengerPrices(((BookingData) this.getPresentationModel()).getPassengers(), discountName, discountShort, null, null);
         };
         Function1<Throwable, Unit> onError = new SelectPassengerOnError(passenger, this);
         Disposable subscription = completable.subscribe(onComplete, onError::invoke);
         this.addDisposable(subscription);
      } else {
         BookingView checkedView = (BookingView) this.getModel();
         if (checkedView != null) {
            checkedView.setPassengerChecked(false, passenger);
         }

         this.updatePassengerPrices(((BookingData) this.getPresentationModel()).getPassengers(), discountName, discountShort, null, null);
      }
   }

   /**
    * Refreshes passenger data for the selected non-main passengers, then hands the returned list
    * to fetchAdditionalPrices for the summary, together with the original selected list that picks
    * its path. A connection gone from BookingData by the time the result arrives ends the flow
    * with a failure.
    */
   private final void loadTicketsFor(List<Passenger> passengers) {
      UseCaseFactory factory = this.useCaseFactory;
      Connection connection = ((BookingData) this.getPresentationModel()).getConnection();
      Single<List<Passenger>> single = (Single<List<Passenger>>) factory.updatePassengerData(connection != null ? connection.getId() : -1L, this.getSelectedNonMainPassengers(), ((BookingData) this.getPresentationModel()).getPassenger()).execute();
      Function1<List<Passenger>, Unit> onResult = new Function1<List<Passenger>, Unit>() {
         @Override
         public Unit invoke(List<Passenger> results) {
            Connection currentConnection = ((BookingData) ConnectionDetailsPresenter.this.getPresentationModel()).getConnection();
            // The connection is read again at result time instead of being captured before the
            // request.
            if (currentConnection == null) {
               BookingView view = (BookingView) ConnectionDetailsPresenter.this.getModel();
               if (view != null) {
                  view.hideLoading();
               }

               BookingView failureView = (BookingView) ConnectionDetailsPresenter.this.getModel();
               if (failureView != null) {
                  failureView.showFailure(new Exception("Null connection"));
               }
            } else {
               ConnectionDetailsPresenter.this.fetchAdditionalPrices(results, currentConnection, passengers);
            }
            return Unit.INSTANCE;
         }
      };
      Function1<Throwable, Unit> onError = new Function1<Throwable, Unit>() {
         @Override
         public Unit invoke(Throwable error) {
            BookingView view = (BookingView) ConnectionDetailsPresenter.this.getModel();
            if (view != null) {
               view.hideLoading();
            }

            BookingView failureView = (BookingView) ConnectionDetailsPresenter.this.getModel();
            if (failureView != null) {
               failureView.showFailure(error);
            }
            return Unit.INSTANCE;
         }
      };
      Disposable subscription = single.subscribe(onResult::invoke, onError::invoke);
      this.addDisposable(subscription);
   }

   /**
    * Returns a new list of passengers flagged selected and not flagged main, in list order; a null
    * flag counts as false, and a missing list gives an empty list. Example: A (selected, main), B
    * (selected) and C (not selected) give [B]. This list goes with every pricing and ticket
    * request.
    */
   private final List getSelectedNonMainPassengers() {
      List<Passenger> passengers = ((BookingData) this.getPresentationModel()).getPassengers();
      List<Passenger> result;
      if (passengers != null) {
         result = new ArrayList<>();
         for (Passenger passenger : passengers) {
            if (Boolean.TRUE.equals(passenger.isSelected()) && !Boolean.TRUE.equals(passenger.isMain())) {
               result.add(passenger);
            }
         }
      } else {
         result = CollectionsKt.emptyList();
      }

      return result;
   }

   /**
    * Shows progress and hides cancel, then gets a full passenger list: when selected is true it
    * comes from createPassengersList, otherwise it is the BookingData passenger followed by the
    * stored passengers. Either list goes to preparePassengersAndFetch, which splits the main
    * passenger out again. Progress is hidden later by fetchPriceAndOrder on a non-empty price
    * list.
    */
   private final void processPassengerDiscount(boolean selected, String removedDiscountName, String removedDiscountShortName, String addedDiscountName, String addedDiscountShortName) {
      BookingView view = (BookingView) this.getModel();
      if (view != null) {
         view.showProgress();
      }

      BookingView cancelView = (BookingView) this.getModel();
      if (cancelView != null) {
         cancelView.hideCancel();
      }

      if (selected) {
         Single<List<Passenger>> single = (Single<List<Passenger>>) this.useCaseFactory.createPassengersList().execute();
         Function1<List<Passenger>, Unit> onResult = new Function1<List<Passenger>, Unit>() {
            @Override
            public Unit invoke(List<Passenger> passengers) {
               ConnectionDetailsPresenter.this.preparePassengersAndFetch(passengers, true, removedDiscountName, removedDiscountShortName, addedDiscountName, addedDiscountShortName);
               return Unit.INSTANCE;
            }
         };
         Function1<Throwable, Unit> onError = new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable error) {
               // On failure the cancel control is restored and the view is told prices failed to
               // load; BookingData is not changed.
               BookingView view = (BookingView) ConnectionDetailsPresenter.this.getModel();
               if (view != null) {
                  view.showCancel();
               }

               BookingView failedView = (BookingView) ConnectionDetailsPresenter.this.getModel();
               if (failedView != null) {
                  failedView.onPriceLoadFailed();
               }

               BookingView failureView = (BookingView) ConnectionDetailsPresenter.this.getModel();
               if (failureView != null) {
                  failureView.showFailure(error);
               }
               return Unit.INSTANCE;
            }
         };
         Disposable subscription = single.subscribe(onResult::invoke, onError::invoke);
         this.addDisposable(subscription);
      } else {
         Passenger passenger = ((BookingData) this.getPresentationModel()).getPassenger();
         // Example: passenger P and stored [B, C] give [P, B, C]; with no passenger the list is
         // just [B, C].
         List<Passenger> currentPassengers = passenger != null ? CollectionsKt.listOf(passenger) : CollectionsKt.emptyList();
         List<Passenger> passengers = ((BookingData) this.getPresentationModel()).getPassengers();
         this.preparePassengersAndFetch(CollectionsKt.plus((Collection<Passenger>) currentPassengers, (Iterable<Passenger>) (passengers == null ? CollectionsKt.emptyList() : passengers)), false, removedDiscountName, removedDiscountShortName, addedDiscountName, addedDiscountShortName);
      }
   }

   /**
    * Counterpart of changePassengerSelection for checking a passenger: its own discount is
    * reported as added, and with discountChange createPassengerSelection must complete before the
    * view marks the passenger checked. Without discountChange the check and re-pricing happen at
    * once.
    */
   private final void changePassengerDiscount(Passenger passenger, boolean discountChange) {
      BookingView view = (BookingView) this.getModel();
      if (view != null) {
         view.refresh();
      }

      Discount discount = passenger.getDiscount();
      String name;
      if (discount == null || (name = discount.getName()) == null) {
         name = "Normalny";
      }
      String discountName = name;

      Discount shortDiscount = passenger.getDiscount();
      String shortDiscountText;
      if (shortDiscount == null || (shortDiscountText = shortDiscount.getShortDiscountText()) == null) {
         shortDiscountText = "N";
      }
      String discountShort = shortDiscountText;

      if (discountChange) {
         UseCaseFactory factory = this.useCaseFactory;
         Long id = passenger.getId();
         Completable completable = (Completable) factory.createPassengerSelection(id != null ? id.longValue() : -1L).execute();
         Action onComplete = () -> {
            BookingView checkedView = (BookingView) this.getModel();
            if (checkedView != null) {
               checkedView.setPassengerChecked(true, passenger);
            }

            this.updatePassengerPrices(((BookingData) this.getPresentationModel()).getPassengers(), null, null, discountName, discountShort);
         };
         // On failure the passenger's selected flag is set back to false, the error is reported
         // with false and loading is hidden; the view is not marked checked.
         Function1<Throwable, Unit> onError = new DeselectPassengerOnError(passenger, this);
         Disposable subscription = completable.subscribe(onComplete, onError::invoke);
         this.addDisposable(subscription);
      } else {
         BookingView checkedView = (BookingView) this.getModel();
         if (checkedView != null) {
            checkedView.setPassengerChecked(true, passenger);
         }

         this.updatePassengerPrices(((BookingData) this.getPresentationModel()).getPassengers(), null, null, discountName, discountShort);
      }
   }

   /**
    * relatedPassengers is the selected list from validatePassengers. With more than one, the
    * summary shows at once; with zero or one, updatePassengerTickets is asked for extra prices
    * first. The summary shows whether that call succeeds or fails.
    */
   private final void fetchAdditionalPrices(List<Passenger> passengers, Connection connection, List<Passenger> relatedPassengers) {
      if (relatedPassengers.size() > 1) {
         this.showCheckout(passengers, connection);
      } else {
         UseCaseFactory factory = this.useCaseFactory;
         Connection currentConnection = ((BookingData) this.getPresentationModel()).getConnection();
         long connectionId = currentConnection != null ? currentConnection.getId() : -1L;
         List selectedPassengers = this.getSelectedNonMainPassengers();
         Passenger passenger = ((BookingData) this.getPresentationModel()).getPassenger();
         // Example: no stored passenger and relatedPassengers [A (main)] requests tickets for A;
         // with no main passenger the request goes with null.
         if (passenger == null) {
            Passenger mainPassenger = null;
            for (Passenger candidate : relatedPassengers) {
               if (Boolean.TRUE.equals(candidate.isMain())) {
                  mainPassenger = candidate;
                  break;
               }
            }

            passenger = mainPassenger;
         }

         // The connection id is -1 when no connection is stored, as in the other pricing requests.
         Single<List<Price>> single = (Single<List<Price>>) factory.updatePassengerTickets(connectionId, selectedPassengers, passenger).execute();
         Function1<List<Price>, Unit> onResult = new Function1<List<Price>, Unit>() {
            @Override
            public Unit invoke(List<Price> prices) {
               Connection updatedConnection = ((BookingData) ConnectionDetailsPresenter.this.getPresentationModel()).getConnection();
               ArrayList<Price> currentPrices = null;
               List<Price> connectionPrices;
               if (updatedConnection != null) {
                  connectionPrices = updatedConnection.getPrices();
               } else {
                  connectionPrices = null;
               }

               // New prices are appended only when the stored list is an ArrayList, which can grow
               // in place; for another list type or a missing connection they are dropped and the
               // summary still shows.
               if (connectionPrices instanceof ArrayList) {
                  currentPrices = (ArrayList<Price>) connectionPrices;
               }

               if (currentPrices != null) {
                  currentPrices.addAll(prices);
               }

               ConnectionDetailsPresenter.this.showCheckout(passengers, connection);
               return Unit.INSTANCE;
            }
         };
         Function1<Throwable, Unit> onError = new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable error) {
               ConnectionDetailsPresenter.this.showCheckout(passengers, connection);
               return Unit.INSTANCE;
            }
         };
         Disposable subscription = single.subscribe(onResult::invoke, onError::invoke);
         this.addDisposable(subscription);
      }
   }

   /**
    * Hides loading and logs the travel options event even with no view bound, then shows the
    * summary. ticketsCount counts every stored passenger flagged selected, main ones included,
    * while selectedPassengers excludes main ones; example: selected main A and selected B give
    * count 2 and list [B]. carrierId comes from the first train's brand, or is -1 when there is no
    * train or brand.
    */
   private final void showCheckout(List<Passenger> passengers, Connection connection) {
      BookingView view = (BookingView) this.getModel();
      if (view != null) {
         view.hideLoading();
      }

      this.analyticsLogger.onSuccess(new TravelOptionsEvent());
      BookingView summaryView = (BookingView) this.getModel();
      if (summaryView != null) {
         List<Passenger> selectedPassengers = this.getSelectedNonMainPassengers();
         List<Passenger> allPassengers = ((BookingData) this.getPresentationModel()).getPassengers();
         int ticketsCount = 0;
         if (allPassengers != null) {
            for (Passenger passenger : allPassengers) {
               if (Boolean.TRUE.equals(passenger.isSelected())) {
                  ticketsCount++;
               }
            }
         }

         Train train = CollectionsKt.firstOrNull(connection.getTrains());
         Brand brand;
         int carrierId;
         if (train != null && (brand = train.getBrand()) != null) {
            carrierId = brand.getCarrierId();
         } else {
            carrierId = -1;
         }

         summaryView.showSummary(passengers, connection, selectedPassengers, ticketsCount, carrierId, ((BookingData) this.getPresentationModel()).getPassenger());
      }
   }

   /**
    * Entry point of the Refresh flow: clears the form, then validates the stored passengers,
    * treating a missing list as empty.
    */
   private final void checkPassengers() {
      BookingView view = (BookingView) this.getModel();
      if (view != null) {
         view.clearForm();
      }

      List<Passenger> passengers = ((BookingData) this.getPresentationModel()).getPassengers();
      this.validatePassengers(passengers == null ? CollectionsKt.emptyList() : passengers);
   }

   /**
    * Splits a full passenger list into the stored passengers and the BookingData passenger, which
    * is kept when set or else becomes the first main passenger in results (null if none). When no
    * passenger was set and a connection exists, a fare event built from that passenger and every
    * passenger in results flagged selected is logged, and the discount names are dropped. Example:
    * results [A (main), B (selected), C] with no stored passenger give passengers [B, C] and
    * passenger A.
    */
   private final void preparePassengersAndFetch(List<Passenger> results, boolean changeSelection, String removedDiscountName, String removedDiscountShortName, String addedDiscountName, String addedDiscountShortName) {
      List<Passenger> passengers = new ArrayList<>();
      for (Passenger passenger : results) {
         // The main passenger never enters the stored list; it is held separately as the
         // BookingData passenger.
         if (!Boolean.TRUE.equals(passenger.isMain())) {
            passengers.add(passenger);
         }
      }

      Passenger selectedPassenger = ((BookingData) this.getPresentationModel()).getPassenger();
      if (selectedPassenger == null) {
         Passenger mainPassenger = null;
         for (Passenger candidate : results) {
            if (Boolean.TRUE.equals(candidate.isMain())) {
               mainPassenger = candidate;
               break;
            }
         }

         selectedPassenger = mainPassenger;
      }

      // Checked on BookingData rather than on selectedPassenger, which may have been filled from
      // results above.
      if (((BookingData) this.getPresentationModel()).getPassenger() == null) {
         Connection connection = ((BookingData) this.getPresentationModel()).getConnection();
         if (connection != null) {
            FareCalculator fareCalculator = FareCalculator.INSTANCE;
            List<Passenger> selectedPassengers = new ArrayList<>();
            for (Passenger passenger : results) {
               if (Boolean.TRUE.equals(passenger.isSelected())) {
                  selectedPassengers.add(passenger);
               }
            }

            AnalyticsEvent.ViewCartEvent event = fareCalculator.fareForNonMainPassengers(selectedPassenger, selectedPassengers, connection);
            this.eCommerceAnalyticsLogger.onData(event);
         }

         ((BookingData) this.getPresentationModel()).setPassengers(passengers);
         ((BookingData) this.getPresentationModel()).setPassenger(selectedPassenger);
         // All names are null, so only the fare event above is logged for this pricing.
         this.fetchPriceAndOrder(changeSelection, null, null, null, null);
      } else {
         ((BookingData) this.getPresentationModel()).setPassengers(passengers);
         ((BookingData) this.getPresentationModel()).setPassenger(selectedPassenger);
         // The discount names pass through, so fetchPriceAndOrder can log remove and view cart
         // events.
         this.fetchPriceAndOrder(changeSelection, removedDiscountName, removedDiscountShortName, addedDiscountName, addedDiscountShortName);
      }
   }

   /**
    * Failure path of selectValidPrice.
    */
   private final void showError(Throwable error) {
      BookingView view = (BookingView) this.getModel();
      if (view != null) {
         view.hideLoading();
      }

      BookingView failureView = (BookingView) this.getModel();
      if (failureView != null) {
         failureView.showFailure(error);
      }
   }

   /**
    * The isLoggedInUseCase result is passed as the addedNewPassenger flag. An error passes
    * false.
    */
   private final void validateConnection(Connection connection) {
      Single<Boolean> single = (Single<Boolean>) this.useCaseFactory.isLoggedInUseCase().execute();
      Function1<Boolean, Unit> onResult = new Function1<Boolean, Unit>() {
         @Override
         public Unit invoke(Boolean result) {
            ConnectionDetailsPresenter.this.showPrices(result, connection);
            return Unit.INSTANCE;
         }
      };
      Function1<Throwable, Unit> onError = new Function1<Throwable, Unit>() {
         @Override
         public Unit invoke(Throwable error) {
            ConnectionDetailsPresenter.this.showPrices(false, connection);
            return Unit.INSTANCE;
         }
      };
      Disposable subscription = single.subscribe(onResult::invoke, onError::invoke);
      this.addDisposable(subscription);
   }

   /**
    * Static forwarders into private members and state; SelectPassengerOnError and
    * DeselectPassengerOnError read the view through access$getView, which may return null.
    */
   public static final void access$loadTicketsFor(ConnectionDetailsPresenter presenter, List passengers) {
      presenter.loadTicketsFor(passengers);
   }

   public static final DataCallback access$getECommerceAnalyticsLogger$p(ConnectionDetailsPresenter presenter) {
      return presenter.eCommerceAnalyticsLogger;
   }

   public static final void access$processPassengerDiscount(ConnectionDetailsPresenter presenter, boolean selected, String removedDiscountName, String removedDiscountShortName, String addedDiscountName, String addedDiscountShortName) {
      presenter.processPassengerDiscount(selected, removedDiscountName, removedDiscountShortName, addedDiscountName, addedDiscountShortName);
   }

   public static final BookingData access$getBookingData(ConnectionDetailsPresenter presenter) {
      return (BookingData) presenter.getPresentationModel();
   }

   public static final void access$fetchAdditionalPrices(ConnectionDetailsPresenter presenter, List passengers, Connection connection, List relatedPassengers) {
      presenter.fetchAdditionalPrices(passengers, connection, relatedPassengers);
   }

   /**
    * Returns the bound view cast to BookingView, or null when none is bound.
    */
   public static final BookingView access$getView(ConnectionDetailsPresenter presenter) {
      return (BookingView) presenter.getModel();
   }

   public static final void access$showCheckout(ConnectionDetailsPresenter presenter, List passengers, Connection connection) {
      presenter.showCheckout(passengers, connection);
   }

   public static final void access$preparePassengersAndFetch(ConnectionDetailsPresenter presenter, List results, boolean changeSelection, String removedDiscountName, String removedDiscountShortName, String addedDiscountName, String addedDiscountShortName) {
      presenter.preparePassengersAndFetch(results, changeSelection, removedDiscountName, removedDiscountShortName, addedDiscountName, addedDiscountShortName);
   }

   public static final void access$showError(ConnectionDetailsPresenter presenter, Throwable error) {
      presenter.showError(error);
   }

   public static final void access$showPrices(ConnectionDetailsPresenter presenter, boolean addedNewPassenger, Connection connection) {
      presenter.showPrices(addedNewPassenger, connection);
   }

   public static final void access$fetchPriceAndOrder(ConnectionDetailsPresenter presenter, boolean addedNewPassenger, String removedDiscountName, String removedDiscountShortName, String addedDiscountName, String addedDiscountShortName) {
      presenter.fetchPriceAndOrder(addedNewPassenger, removedDiscountName, removedDiscountShortName, addedDiscountName, addedDiscountShortName);
   }

   /**
    * super.bind runs first because checkPurchasable and the later flows read the view and model
    * back through getModel and getPresentationModel. With no connection the screen only shows a
    * failure and hides the keyboard; otherwise it shows the date, the station names (empty when
    * missing), the first price if any and the connection, then starts the purchasable check.
    */
   public void bindView(BookingView view, BookingData presentationModel) {
      super.bind(view, presentationModel);
      Connection connection = presentationModel.getConnection();
      if (connection == null) {
         view.showFailure(new Exception("Connection is null"));
         view.hideKeyboard();
         return;
      }

      view.showDate(connection.getDeparture());
      Station startStation = connection.getStartStation();
      String endStationName = "";
      String startStationName;
      if (startStation == null || (startStationName = startStation.getName()) == null) {
         startStationName = "";
      }

      Station endStation = connection.getEndStation();
      if (endStation != null) {
         String name = endStation.getName();
         if (name != null) {
            endStationName = name;
         }
      }

      view.showDialog(startStationName, endStationName);
      List<Price> prices = connection.getPrices();
      if (prices != null) {
         Price price = CollectionsKt.firstOrNull(prices);
         if (price != null) {
            // A missing or empty price list shows no price.
            view.showPrice(price);
         }
      }

      view.showConnection(connection);
      this.checkPurchasable(connection);
      // The constriction info is read as a collection, and its text is shown only when it is
      // non-empty.
      if (!((Collection<?>) connection.getConstrictionInfo()).isEmpty()) {
         view.showMessage(connection.provideConstrictionInfoText());
      }
   }

   /**
    * Untyped entry point from BasePresenter; a non-null view or model of another type throws
    * ClassCastException.
    */
   @Override
   public void bind(Object view, Object presentationModel) {
      this.bindView((BookingView) view, (BookingData) presentationModel);
   }

   /**
    * Routes each ConnectionEvent type to its flow, and event types not listed here are ignored.
    * PassengerRemoved, PassengerUnchecked, PassengerChecked and SearchRequested lead to
    * re-pricing, Refresh runs the validation chain, and the rest only update the view or log.
    */
   public final void handleInteraction(ConnectionEvent interaction) {
      // handled is set only when the view received the call; if the connection exists but no view
      // is bound, the fallback below finds no view either, so nothing is shown.
      Object handled = null;
      if (interaction instanceof ConnectionEvent.Loading) {
         Connection connection = ((BookingData) this.getPresentationModel()).getConnection();
         if (connection != null) {
            BookingView view = (BookingView) this.getModel();
            if (view != null) {
               // createConnectionSelect is executed synchronously and its result is used as the
               // connection text.
               view.showConnectionText(connection, (String) this.useCaseFactory.createConnectionSelect(connection).execute());
               handled = Unit.INSTANCE;
            }

            if (handled != null) {
               return;
            }
         }

         BookingView view = (BookingView) this.getModel();
         if (view != null) {
            view.showFailure(new Exception("Connection is null"));
         }
      } else if (interaction instanceof ConnectionEvent.Refresh) {
         // The chain runs checkPassengers, validatePassengers, selectValidPrice, loadTicketsFor,
         // fetchAdditionalPrices and showCheckout, stopping early on a missing passenger, a blank
         // name, more than six passengers, an invalid price or a failure.
         this.checkPassengers();
      } else if (interaction instanceof ConnectionEvent.CancelClicked) {
         Connection connection = ((BookingData) this.getPresentationModel()).getConnection();
         if (connection != null) {
            BookingView view = (BookingView) this.getModel();
            if (view != null) {
               view.showConnectionInfo(connection);
               handled = Unit.INSTANCE;
            }

            if (handled != null) {
               return;
            }
         }

         BookingView view = (BookingView) this.getModel();
         if (view != null) {
            view.showFailure(new Exception("Connection is null"));
         }
      } else if (interaction instanceof ConnectionEvent.SearchRequested) {
         ConnectionEvent.SearchRequested update = (ConnectionEvent.SearchRequested) interaction;
         // The event's passenger list replaces the stored one when non-null, and its discount
         // names feed the cart events.
         this.updatePassengerPrices(update.getPassengers(), update.getRemovedDiscountName(), update.getRemovedDiscountShortName(), update.getAddedDiscountName(), update.getAddedDiscountShortName());
      } else if (interaction instanceof ConnectionEvent.ItemSelected) {
         ConnectionEvent.ItemSelected click = (ConnectionEvent.ItemSelected) interaction;
         // Only train items are handled; the first train with a matching id is shown, and no match
         // does nothing.
         if (click.getItem() instanceof ConnectionDetailsListItem.ConnectionDetailsTrainItem) {
            Connection connection = ((BookingData) this.getPresentationModel()).getConnection();
            if (connection != null) {
               List<Train> trains = connection.getTrains();
               if (trains != null) {
                  Train selectedTrain = null;
                  for (Train train : trains) {
                     if (train.getId()
                           == ((ConnectionDetailsListItem.ConnectionDetailsTrainItem) click.getItem()).getTrainId()) {
                        selectedTrain = train;
                        break;
                     }
                  }

                  if (selectedTrain != null) {
                     BookingView view = (BookingView) this.getModel();
                     if (view != null) {
                        view.showTrainDetails(selectedTrain);
                     }
                  }
               }
            }
         }
      } else if (interaction instanceof ConnectionEvent.Retry) {
         // Retry shows the stored passenger again, as validatePassengers does for a blank first
         // name.
         BookingView view = (BookingView) this.getModel();
         if (view != null) {
            view.showPassenger(((BookingData) this.getPresentationModel()).getPassenger());
         }
      } else if (interaction instanceof ConnectionEvent.PassengerRemoved) {
         // The event's passenger, possibly null, becomes the BookingData passenger, and the old
         // passenger's discount is reported as removed.
         this.applyPassengerDiscount(((ConnectionEvent.PassengerRemoved) interaction).getPassenger());
      } else if (interaction instanceof ConnectionEvent.PassengerUnchecked) {
         ConnectionEvent.PassengerUnchecked change = (ConnectionEvent.PassengerUnchecked) interaction;
         this.changePassengerSelection(change.getPassenger(), change.getChangeSelection());
      } else if (interaction instanceof ConnectionEvent.PassengerChecked) {
         // Here the passenger's discount is reported as added; the PassengerUnchecked branch above
         // reports it as removed.
         ConnectionEvent.PassengerChecked change = (ConnectionEvent.PassengerChecked) interaction;
         this.changePassengerDiscount(change.getPassenger(), change.getDiscountChange());
      } else if (interaction instanceof ConnectionEvent.ConfirmClicked) {
         Connection connection = ((BookingData) this.getPresentationModel()).getConnection();
         // The remove-from-cart event needs a stored connection; without one only the keyboard is
         // hidden.
         if (connection != null) {
            FareCalculator fareCalculator = FareCalculator.INSTANCE;
            Passenger passenger = ((BookingData) this.getPresentationModel()).getPassenger();
            List<Passenger> passengers = ((BookingData) this.getPresentationModel()).getPassengers();
            // fareForPassengerOnly may return null, and then no event is logged; the keyboard is
            // hidden either way.
            AnalyticsEvent.RemoveFromCartEvent event = fareCalculator.fareForPassengerOnly(passenger, passengers == null ? CollectionsKt.emptyList() : passengers, connection);
            if (event != null) {
               this.eCommerceAnalyticsLogger.onData(event);
            }
         }

         BookingView view = (BookingView) this.getModel();
         if (view != null) {
            view.hideKeyboard();
         }
      }
   }
}
