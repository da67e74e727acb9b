/*
 * Coordinates the main screen: on bind it fetches the local user, then sets the tab indicators and
 * acts on a pending deep-link route, a pending notification message or an orders redirect. Each
 * asynchronous step builds an RxJava Single from UseCaseFactory and subscribes with a pair of
 * local Function1 observers, bridged by static dispatch helpers. Each resulting Disposable is
 * handed to the base presenter. MainPresentationModel holds the state these steps share: the user,
 * the selected tab, the pending route and message, and the orders-redirect flag. Results reach the
 * screen only through the MainView from getModel(), which is null-checked before each call. Only
 * loadUserProfile checks hasPresentationModel; the other paths read the presentation model without
 * a guard, so they expect bind to have run.
 */
package app.main.presenter;

import app.analytics.ConfirmEvent;
import app.usecase2.UseCaseFactory;
import callbacks.SuccessCallback;
import presentation.BasePresenter;

import tickets.OrderTicketsState;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.DeepLink;
import pl.torrevex.domain.model.Notification;
import pl.torrevex.domain.model.OrderWithTickets;
import pl.torrevex.domain.model.TorrevexError;
import pl.torrevex.domain.model.TorrevexErrorKt;
import pl.torrevex.domain.model.ReservationResponse;
import pl.torrevex.domain.model.ReservationSummaryDto;
import pl.torrevex.domain.model.SearchNormalConnectionLaunchContext;
import pl.torrevex.domain.model.TicketIntentResult;
import pl.torrevex.domain.model.User;

/**
 * MainView is the view type and MainPresentationModel the state type given to BasePresenter; every
 * getModel() and getPresentationModel() result below is cast to these two types.
 */
public final class MainPresenter extends BasePresenter<MainView, MainPresentationModel> {

  /**
   * Source of every use case this presenter runs; it is also reached from inside the reservation
   * flatMap, not only from the top-level flows.
   */
  private final UseCaseFactory useCaseFactory;
  /**
   * Used in one place only, to record a ConfirmEvent after a reservation summary has loaded; its
   * onSuccess receives the event object rather than a result value.
   */
  private final SuccessCallback analyticsLogger;

  /**
   * Both dependencies are required; a null argument fails here at once with the Kotlin
   * null-parameter check instead of failing later inside a subscription.
   */
  public MainPresenter(UseCaseFactory useCaseFactory, SuccessCallback analyticsLoggerDefinition) {
    Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
    Intrinsics.checkNotNullParameter(analyticsLoggerDefinition, "analyticsLoggerDefinition");
    this.useCaseFactory = useCaseFactory;
    this.analyticsLogger = analyticsLoggerDefinition;
  }

  /**
   * super.bind runs first so that hasPresentationModel and getPresentationModel see the new model
   * before loadUserProfile starts the fetch; each bind therefore repeats the whole startup
   * sequence.
   */
  @Override
  public void bind(MainView view, MainPresentationModel presentationModel) {
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(presentationModel, "presentationModel");
    super.bind(view, presentationModel);
    loadUserProfile();
  }

  /**
   * Routes the four known interaction types; any other MainInteraction subtype falls through every
   * branch and is ignored. SelectTab goes through selectTab, which opens the screen and notifies
   * the view, while ApplyTab only stores the tab and redraws the indicators.
   */
  public final void onInteraction(MainInteraction interaction) {
    Intrinsics.checkNotNullParameter(interaction, "interaction");
    if (interaction instanceof MainInteraction.SelectTabInteraction) {
      selectTab(((MainInteraction.SelectTabInteraction) interaction).getTab());
    } else if (interaction instanceof MainInteraction.LoadUserInteraction) {
      loadUserProfile();
    } else if (interaction instanceof MainInteraction.LoadPermissionsInteraction) {
      loadPermissions();
    } else if (interaction instanceof MainInteraction.ApplyTabInteraction) {
      applyTabSelection(((MainInteraction.ApplyTabInteraction) interaction).getTab());
    }
  }

  /**
   * Starts the startup chain. On success the user is stored and pending work runs; on failure
   * checkLoginStatus takes over and ends the same way, so either outcome reaches
   * handlePendingRoute once per call.
   */
  private final void loadUserProfile() {
    // Without a bound presentation model there is nowhere to store the user, so the call does
    // nothing rather than failing.
    if (!hasPresentationModel()) {
      return;
    }
    ((MainPresentationModel) getPresentationModel()).setUser(null);
    // The stored user was cleared just before this, so until the Single answers, readers of
    // getUser see null instead of a profile from an earlier load.
    Single userUseCase = (Single) useCaseFactory.createLocalUserFetch().execute();
    // Local Lambda with arity 1 acting as the success callback; invoke adapts the untyped
    // Function1 contract to handleUser and returns Unit.INSTANCE, as a Kotlin function returning
    // Unit must.
    final class UserObserver extends Lambda implements Function1 {
      UserObserver() {
        super(1);
      }

      /**
       * The user is read back after setUser so the incomplete-user check works on exactly what the
       * model holds; a null user skips that check, but showUserState is still called with true.
       */
      public final void handleUser(User user) {
        ((MainPresentationModel) MainPresenter.this.getPresentationModel()).setUser(user);
        User storedUser = ((MainPresentationModel) MainPresenter.this.getPresentationModel()).getUser();
        // Example: a user whose isCorrect() returns false first triggers showIncompleteUser and
        // then the normal showUserState call, so the view receives both calls in that order.
        if (storedUser != null && !storedUser.isCorrect()) {
          MainView view = (MainView) MainPresenter.this.getModel();
          if (view != null) {
            Intrinsics.checkNotNull(user);
            view.showIncompleteUser(user);
          }
        }
        MainView view = (MainView) MainPresenter.this.getModel();
        if (view != null) {
          view.showUserState(((MainPresentationModel) MainPresenter.this.getPresentationModel()).getUser(), true);
        }
        // Redrawn again once the user is known, in addition to the immediate call at the end of
        // loadUserProfile, so the indicators are set both before and after the fetch.
        MainPresenter.this.applyTabSelection(((MainPresentationModel) MainPresenter.this.getPresentationModel()).getSelectedTab());
        // Pending routes and messages are handled only after the user is stored, because the
        // ticket paths read getUser() to build the tickets state.
        MainPresenter.this.handlePendingRoute();
      }

      @Override
      public Object invoke(Object value) {
        handleUser((User) value);
        return Unit.INSTANCE;
      }
    }

    // The Function1 is wrapped in a Consumer through dispatchUserResult because RxJava's subscribe
    // takes a Consumer, not a Kotlin function.
    Function1<User, Unit> callback = new UserObserver();
    Consumer<User> onSuccess = value -> dispatchUserResult(callback, value);

    final class UserErrorObserver extends Lambda implements Function1 {
      UserErrorObserver() {
        super(1);
      }

      /**
       * The throwable is not shown; any failure to load the local user is answered by checking
       * login status instead.
       */
      public final void handleUserError(Throwable error) {
        MainPresenter.this.checkLoginStatus();
      }

      @Override
      public Object invoke(Object value) {
        handleUserError((Throwable) value);
        return Unit.INSTANCE;
      }
    }

    Function1<Throwable, Unit> errorCallback = new UserErrorObserver();
    Consumer<Throwable> onError = value -> dispatchUserError(errorCallback, value);

    // Callbacks run on whichever thread the use-case Single delivers on; nothing in this method
    // switches threads.
    Disposable disposable = userUseCase.subscribe(onSuccess, onError);
    Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
    addDisposable(disposable);
    // Runs right after subscribing, so the stored tab is shown without waiting for the user; if
    // the Single delivers synchronously, handleUser has already run by the time this call happens.
    applyTabSelection(((MainPresentationModel) getPresentationModel()).getSelectedTab());
  }

  /**
   * Handles at most one pending item per call, in fixed priority: a deep-link route, then a
   * notification message, then the orders redirect. The first two branches clear their own pending
   * field, so a later call moves on to the next item instead of repeating the same one.
   */
  private final void handlePendingRoute() {
    DeepLink.Route pendingRoute = ((MainPresentationModel) getPresentationModel()).getPendingRoute();
    if (pendingRoute != null) {
      routeDeepLink(pendingRoute);
      return;
    }
    Notification.Message pendingMessage = ((MainPresentationModel) getPresentationModel()).getPendingMessage();
    if (pendingMessage != null) {
      handleNotificationMessage(pendingMessage);
      return;
    }
    // Reached only when neither a route nor a message is pending; loadOrders itself returns at
    // once unless the orders-redirect flag is set.
    loadOrders();
  }

  /**
   * Reselecting the current tab only calls onTabSelected and opens nothing. Otherwise the tab is
   * stored, the indicators are redrawn, the matching screen is opened, and onTabSelected is called
   * last.
   */
  private final void selectTab(MainScreen tab) {
    if (tab == ((MainPresentationModel) getPresentationModel()).getSelectedTab()) {
      MainView view = (MainView) getModel();
      if (view != null) {
        view.onTabSelected();
      }
      return;
    }
    ((MainPresentationModel) getPresentationModel()).setSelectedTab(tab);
    applyTabSelection(tab);
    // tab must not be null, since switching on a null enum throws NullPointerException. Values
    // other than SEARCH, ORDERS and STATIONS change the stored tab and indicators but open no
    // screen.
    switch (tab) {
      case SEARCH: {
        MainView view = (MainView) getModel();
        if (view != null) {
          // A null context opens search with no launch context, unlike the deep-link path in
          // loadSearchContext, which passes the resolved one.
          view.openSearch(null);
        }
        break;
      }
      case ORDERS: {
        MainView view = (MainView) getModel();
        if (view != null) {
          view.openOrders();
        }
        break;
      }
      case STATIONS: {
        MainView view = (MainView) getModel();
        if (view != null) {
          view.openStations();
        }
        break;
      }
      default:
        break;
    }
    MainView view = (MainView) getModel();
    if (view != null) {
      view.onTabSelected();
    }
  }

  /**
   * Stores the tab and redraws the three indicators without opening any screen. All three are
   * cleared before one is set, so exactly one is lit for SEARCH, ORDERS or STATIONS and none for
   * other values; moving from ORDERS to SEARCH leaves orders false and search true.
   */
  private final void applyTabSelection(MainScreen tab) {
    ((MainPresentationModel) getPresentationModel()).setSelectedTab(tab);
    // Each view call is skipped on its own when getModel() returns null, so a detached view only
    // loses the redraw, not the stored tab.
    MainView view = (MainView) getModel();
    if (view != null) {
      view.setSearchTabSelected(false);
    }
    MainView view2 = (MainView) getModel();
    if (view2 != null) {
      view2.setStationsTabSelected(false);
    }
    MainView view3 = (MainView) getModel();
    if (view3 != null) {
      view3.setOrdersTabSelected(false);
    }
    switch (tab) {
      case SEARCH: {
        MainView selectedView = (MainView) getModel();
        if (selectedView != null) {
          selectedView.setSearchTabSelected(true);
        }
        break;
      }
      case ORDERS: {
        MainView selectedView = (MainView) getModel();
        if (selectedView != null) {
          selectedView.setOrdersTabSelected(true);
        }
        break;
      }
      case STATIONS: {
        MainView selectedView = (MainView) getModel();
        if (selectedView != null) {
          selectedView.setStationsTabSelected(true);
        }
        break;
      }
      default:
        break;
    }
  }

  /**
   * Fallback after the local user fetch fails. Whatever the Boolean says, and even on error, the
   * view gets showUserState with the stored user, the tab is redrawn and pending work runs; only
   * the flag given to showUserState differs.
   */
  private final void checkLoginStatus() {
    Single loginUseCase = (Single) useCaseFactory.createLocalOrdersCheck().execute();
    final class LoginResultObserver extends Lambda implements Function1 {
      LoginResultObserver() {
        super(1);
      }

      public final void handleLoginResult(Boolean isLoggedIn) {
        Intrinsics.checkNotNull(isLoggedIn);
        // true leads to showUserState(user, true) and false to showUserState(user, false); the tab
        // redraw and handlePendingRoute that follow are the same in both branches.
        if (isLoggedIn.booleanValue()) {
          MainView view = (MainView) MainPresenter.this.getModel();
          if (view != null) {
            view.showUserState(((MainPresentationModel) MainPresenter.this.getPresentationModel()).getUser(), true);
          }
          MainPresenter.this.applyTabSelection(((MainPresentationModel) MainPresenter.this.getPresentationModel()).getSelectedTab());
          MainPresenter.this.handlePendingRoute();
        } else {
          MainView view = (MainView) MainPresenter.this.getModel();
          if (view != null) {
            view.showUserState(((MainPresentationModel) MainPresenter.this.getPresentationModel()).getUser(), false);
          }
          MainPresenter.this.applyTabSelection(((MainPresentationModel) MainPresenter.this.getPresentationModel()).getSelectedTab());
          MainPresenter.this.handlePendingRoute();
        }
      }

      @Override
      public Object invoke(Object value) {
        handleLoginResult((Boolean) value);
        return Unit.INSTANCE;
      }
    }

    Function1<Boolean, Unit> callback = new LoginResultObserver();
    Consumer<Boolean> onSuccess = value -> dispatchLoginResult(callback, value);

    final class LoginErrorObserver extends Lambda implements Function1 {
      LoginErrorObserver() {
        super(1);
      }

      /**
       * An error is handled like a false result: it is not displayed, and the startup chain still
       * finishes with handlePendingRoute.
       */
      public final void handleLoginError(Throwable error) {
        MainView view = (MainView) MainPresenter.this.getModel();
        if (view != null) {
          view.showUserState(((MainPresentationModel) MainPresenter.this.getPresentationModel()).getUser(), false);
        }
        MainPresenter.this.applyTabSelection(((MainPresentationModel) MainPresenter.this.getPresentationModel()).getSelectedTab());
        MainPresenter.this.handlePendingRoute();
      }

      @Override
      public Object invoke(Object value) {
        handleLoginError((Throwable) value);
        return Unit.INSTANCE;
      }
    }

    Function1<Throwable, Unit> errorCallback = new LoginErrorObserver();
    Consumer<Throwable> onError = value -> dispatchLoginError(errorCallback, value);

    Disposable loginDisposable = loginUseCase.subscribe(onSuccess, onError);
    Intrinsics.checkNotNullExpressionValue(loginDisposable, "subscribe(...)");
    addDisposable(loginDisposable);
  }

  /**
   * Turns a search deep-link payload into a launch context through createRouteFromUri and opens
   * the search screen with it; failures go to showError. No loading indicator is shown on this
   * path, unlike the ticket and connection routes.
   */
  private final void loadSearchContext(String payload) {
    Single searchParamsUseCase = (Single) useCaseFactory.createRouteFromUri(payload).execute();
    final class SearchContextObserver extends Lambda implements Function1 {
      SearchContextObserver() {
        super(1);
      }

      public final void handleSearchContext(SearchNormalConnectionLaunchContext launchContext) {
        MainView view = (MainView) MainPresenter.this.getModel();
        if (view != null) {
          view.openSearch(launchContext);
        }
      }

      @Override
      public Object invoke(Object value) {
        handleSearchContext((SearchNormalConnectionLaunchContext) value);
        return Unit.INSTANCE;
      }
    }

    Function1<SearchNormalConnectionLaunchContext, Unit> callback = new SearchContextObserver();
    Consumer<SearchNormalConnectionLaunchContext> onSuccess = value -> dispatchSearchContext(callback, value);

    final class SearchErrorObserver extends Lambda implements Function1 {
      SearchErrorObserver() {
        super(1);
      }

      public final void handleSearchError(Throwable error) {
        MainView view = (MainView) MainPresenter.this.getModel();
        if (view != null) {
          Intrinsics.checkNotNull(error);
          view.showError(error);
        }
      }

      @Override
      public Object invoke(Object value) {
        handleSearchError((Throwable) value);
        return Unit.INSTANCE;
      }
    }

    Function1<Throwable, Unit> errorCallback = new SearchErrorObserver();
    Consumer<Throwable> onError = value -> dispatchSearchError(errorCallback, value);

    Disposable searchDisposable = searchParamsUseCase.subscribe(onSuccess, onError);
    Intrinsics.checkNotNullExpressionValue(searchDisposable, "subscribe(...)");
    addDisposable(searchDisposable);
  }

  /**
   * Acts only while the orders-redirect flag is set. A true result clears the flag before
   * selecting the orders tab, so a later handlePendingRoute does not redirect again. A false
   * result leaves the flag set and calls onOrdersRedirectSkipped, so a later pass asks again.
   */
  private final void loadOrders() {
    if (!((MainPresentationModel) getPresentationModel()).isOrdersRedirectPending()) {
      return;
    }
    Single ordersUseCase = (Single) useCaseFactory.isLoggedInUseCase().execute();
    final class OrdersFlagObserver extends Lambda implements Function1 {
      OrdersFlagObserver() {
        super(1);
      }

      public final void handleOrdersFlag(Boolean shouldOpenOrders) {
        Intrinsics.checkNotNull(shouldOpenOrders);
        if (shouldOpenOrders.booleanValue()) {
          ((MainPresentationModel) MainPresenter.this.getPresentationModel()).setOrdersRedirectPending(false);
          // If ORDERS was already the selected tab, selectTab only calls onTabSelected, and the
          // explicit openOrders below is what opens the screen.
          MainPresenter.this.selectTab(MainScreen.ORDERS);
          MainView view = (MainView) MainPresenter.this.getModel();
          if (view != null) {
            view.openOrders();
          }
        } else {
          MainView view = (MainView) MainPresenter.this.getModel();
          if (view != null) {
            view.onOrdersRedirectSkipped();
          }
        }
      }

      @Override
      public Object invoke(Object value) {
        handleOrdersFlag((Boolean) value);
        return Unit.INSTANCE;
      }
    }

    Function1<Boolean, Unit> callback = new OrdersFlagObserver();
    Consumer<Boolean> onSuccess = value -> dispatchOrdersFlag(callback, value);

    final class OrdersErrorObserver extends Lambda implements Function1 {
      OrdersErrorObserver() {
        super(1);
      }

      public final void handleOrdersError(Throwable error) {
        MainView view = (MainView) MainPresenter.this.getModel();
        if (view != null) {
          Intrinsics.checkNotNull(error);
          view.showError(error);
        }
      }

      @Override
      public Object invoke(Object value) {
        handleOrdersError((Throwable) value);
        return Unit.INSTANCE;
      }
    }

    Function1<Throwable, Unit> errorCallback = new OrdersErrorObserver();
    Consumer<Throwable> onError = value -> dispatchOrdersError(errorCallback, value);

    Disposable ordersDisposable = ordersUseCase.subscribe(onSuccess, onError);
    Intrinsics.checkNotNullExpressionValue(ordersDisposable, "subscribe(...)");
    addDisposable(ordersDisposable);
  }

  /**
   * Parses the payload into a connection id, fetches that one connection and opens its details; an
   * unparsable id reports showConnectionError(null) without making any request.
   */
  private final void showConnectionDetails(String payload) {
    // Every dot is removed before parsing: "12.345" becomes "12345" and parses to 12345, while a
    // non-numeric payload or one beyond the Long range gives null.
    Number connectionId = StringsKt.toLongOrNull(new Regex("\\.").replace(payload, ""));
    if (connectionId != null) {
      long id = connectionId.longValue();
      MainView view = (MainView) getModel();
      if (view != null) {
        view.showLoading();
      }

      // The id is wrapped in a one-element list because this fetch takes a list of ids.
      Single connectionsUseCase = (Single) useCaseFactory.createConnectionsByIdsFetch((List) CollectionsKt.listOf(id)).execute();
      final class ConnectionObserver extends Lambda implements Function1 {
        ConnectionObserver() {
          super(1);
        }

        public final void handleConnections(List connections) {
          // hideLoading runs before the list is inspected, so the indicator clears even when
          // nothing is opened afterwards.
          MainView view = (MainView) MainPresenter.this.getModel();
          if (view != null) {
            view.hideLoading();
          }
          Intrinsics.checkNotNull(connections);
          // Only the first connection is used; an empty list ends with the loading indicator
          // hidden, nothing opened and no error shown.
          Connection connection = (Connection) CollectionsKt.firstOrNull(connections);
          if (connection != null) {
            MainView view2 = (MainView) MainPresenter.this.getModel();
            if (view2 != null) {
              view2.openConnectionDetails(connection);
            }
          }
        }

        @Override
        public Object invoke(Object value) {
          handleConnections((List) value);
          return Unit.INSTANCE;
        }
      }

      Function1<List, Unit> callback = new ConnectionObserver();
      Consumer<List> onSuccess = value -> dispatchConnectionResult(callback, value);

      final class ConnectionErrorObserver extends Lambda implements Function1 {
        ConnectionErrorObserver() {
          super(1);
        }

        public final void handleConnectionError(Throwable error) {
          MainView view = (MainView) MainPresenter.this.getModel();
          if (view != null) {
            view.hideLoading();
          }
          MainView view2 = (MainView) MainPresenter.this.getModel();
          if (view2 != null) {
            Intrinsics.checkNotNull(error);
            // The throwable is converted with toTorrevexError and only its message is passed on;
            // when the conversion yields null, the view receives a null message.
            TorrevexError torrevexError = TorrevexErrorKt.toTorrevexError(error);
            view2.showConnectionError(torrevexError != null ? torrevexError.getMessage() : null);
          }
        }

        @Override
        public Object invoke(Object value) {
          handleConnectionError((Throwable) value);
          return Unit.INSTANCE;
        }
      }

      Function1<Throwable, Unit> errorCallback = new ConnectionErrorObserver();
      Consumer<Throwable> onError = value -> dispatchConnectionError(errorCallback, value);

      Disposable connectionDisposable = connectionsUseCase.subscribe(onSuccess, onError);
      Intrinsics.checkNotNullExpressionValue(connectionDisposable, "subscribe(...)");
      addDisposable(connectionDisposable);
      // Returning here means the error call below runs only when the payload could not be parsed.
      return;
    }

    MainView view2 = (MainView) getModel();
    if (view2 != null) {
      view2.showConnectionError(null);
    }
  }

  /**
   * Parses the payload the same way as showConnectionDetails, but passes the id to
   * createOrderConfirm and opens the tickets screen with the result.
   */
  private final void showTicket(String payload) {
    Number orderId = StringsKt.toLongOrNull(new Regex("\\.").replace(payload, ""));
    if (orderId != null) {
      long id = orderId.longValue();
      MainView view = (MainView) getModel();
      if (view != null) {
        view.showLoading();
      }

      Single orderUseCase = (Single) useCaseFactory.createOrderConfirm(id).execute();
      final class TicketObserver extends Lambda implements Function1 {
        TicketObserver() {
          super(1);
        }

        /**
         * hideLoading and openTickets both sit inside the null-view guard; the third
         * OrderTicketsState argument is true when the presentation model currently holds a user.
         */
        public final void handleTicket(OrderWithTickets orderWithTickets) {
          MainView view = (MainView) MainPresenter.this.getModel();
          if (view != null) {
            view.hideLoading();
            // The order's tickets open as from a push message about the same order.
            view.openTickets(new OrderTicketsState(orderWithTickets, false, ((MainPresentationModel) MainPresenter.this.getPresentationModel()).getUser() != null));
          }
        }

        @Override
        public Object invoke(Object value) {
          handleTicket((OrderWithTickets) value);
          return Unit.INSTANCE;
        }
      }

      Function1<OrderWithTickets, Unit> callback = new TicketObserver();
      Consumer<OrderWithTickets> onSuccess = value -> dispatchTicketResult(callback, value);

      final class TicketErrorObserver extends Lambda implements Function1 {
        TicketErrorObserver() {
          super(1);
        }

        public final void handleTicketError(Throwable error) {
          MainView view = (MainView) MainPresenter.this.getModel();
          if (view != null) {
            view.hideLoading();
          }
          MainView view2 = (MainView) MainPresenter.this.getModel();
          if (view2 != null) {
            Intrinsics.checkNotNull(error);
            view2.showError(error);
          }
        }

        @Override
        public Object invoke(Object value) {
          handleTicketError((Throwable) value);
          return Unit.INSTANCE;
        }
      }

      Function1<Throwable, Unit> errorCallback = new TicketErrorObserver();
      Consumer<Throwable> onError = value -> dispatchTicketError(errorCallback, value);

      Disposable ticketDisposable = orderUseCase.subscribe(onSuccess, onError);
      Intrinsics.checkNotNullExpressionValue(ticketDisposable, "subscribe(...)");
      addDisposable(ticketDisposable);
      return;
    }

    MainView view2 = (MainView) getModel();
    if (view2 != null) {
      // The raw payload is embedded in the exception message, so the view can show which link
      // failed to parse.
      view2.showError(new Exception("Null order id in ticket deep link (" + payload + ")"));
    }
  }

  /**
   * Clears the pending message before the request, so a repeated handlePendingRoute never sends
   * the same message twice. The reply is then resolved as one of three TicketIntentResult cases.
   */
  private final void handleNotificationMessage(Notification.Message message) {
    ((MainPresentationModel) getPresentationModel()).setPendingMessage(null);
    Single messageUseCase = (Single) useCaseFactory.createNotificationSend(message).execute();
    final class IntentObserver extends Lambda implements Function1 {
      IntentObserver() {
        super(1);
      }

      public final void handleIntentResult(TicketIntentResult result) {
        // Any TicketIntentResult type other than these three is ignored without telling the view,
        // unlike routeDeepLink, which throws for an unknown route.
        if (result instanceof TicketIntentResult.Order.IsAvailable) {
          MainView view = (MainView) MainPresenter.this.getModel();
          if (view != null) {
            OrderTicketsState created = new OrderTicketsState(
                ((TicketIntentResult.Order.IsAvailable) result).getOrderWithTickets(),
                false,
                ((MainPresentationModel) MainPresenter.this.getPresentationModel()).getUser() != null);
            // The user-present flag is read when the result arrives, not when the message was
            // stored as pending.
            view.openTickets(created);
          }
        } else if (result instanceof TicketIntentResult.Order.IsNotAvailable) {
          MainView view = (MainView) MainPresenter.this.getModel();
          if (view != null) {
            view.showOrderNotAvailable();
          }
        } else if (result instanceof TicketIntentResult.RenewSeason) {
          // A season renewal does not open tickets; it goes through showReservationSummary with
          // the order id carried by the result.
          MainPresenter.this.showReservationSummary(((TicketIntentResult.RenewSeason) result).getOrderId());
        }
      }

      @Override
      public Object invoke(Object value) {
        handleIntentResult((TicketIntentResult) value);
        return Unit.INSTANCE;
      }
    }

    Function1<TicketIntentResult, Unit> callback = new IntentObserver();
    Consumer<TicketIntentResult> onSuccess = value -> dispatchIntentResult(callback, value);

    final class IntentErrorObserver extends Lambda implements Function1 {
      IntentErrorObserver() {
        super(1);
      }

      /**
       * A failure is shown through showError; the pending message was already cleared, so it is
       * not retried on the next pass.
       */
      public final void handleIntentError(Throwable error) {
        MainView view = (MainView) MainPresenter.this.getModel();
        if (view != null) {
          Intrinsics.checkNotNull(error);
          view.showError(error);
        }
      }

      @Override
      public Object invoke(Object value) {
        handleIntentError((Throwable) value);
        return Unit.INSTANCE;
      }
    }

    Function1<Throwable, Unit> errorCallback = new IntentErrorObserver();
    Consumer<Throwable> onError = value -> dispatchIntentError(errorCallback, value);

    Disposable messageDisposable = messageUseCase.subscribe(onSuccess, onError);
    Intrinsics.checkNotNullExpressionValue(messageDisposable, "subscribe(...)");
    addDisposable(messageDisposable);
  }

  /**
   * Runs the createLogout use case but does not read its result: success and failure both hide
   * loading and call onPermissionsLoaded, and the Boolean value is never used.
   */
  private final void loadPermissions() {
    Single permissionsUseCase = (Single) useCaseFactory.createLogout().execute();
    final class PermissionsObserver extends Lambda implements Function1 {
      PermissionsObserver() {
        super(1);
      }

      public final void handlePermissions(Boolean granted) {
        MainView view = (MainView) MainPresenter.this.getModel();
        if (view != null) {
          view.hideLoading();
        }
        MainView view2 = (MainView) MainPresenter.this.getModel();
        if (view2 != null) {
          view2.onPermissionsLoaded();
        }
      }

      @Override
      public Object invoke(Object value) {
        handlePermissions((Boolean) value);
        return Unit.INSTANCE;
      }
    }

    Function1<Boolean, Unit> callback = new PermissionsObserver();
    Consumer<Boolean> onSuccess = value -> dispatchPermissionsResult(callback, value);

    final class PermissionsErrorObserver extends Lambda implements Function1 {
      PermissionsErrorObserver() {
        super(1);
      }

      public final void handlePermissionsError(Throwable error) {
        MainView view = (MainView) MainPresenter.this.getModel();
        if (view != null) {
          view.hideLoading();
        }
        MainView view2 = (MainView) MainPresenter.this.getModel();
        if (view2 != null) {
          view2.onPermissionsLoaded();
        }
      }

      @Override
      public Object invoke(Object value) {
        handlePermissionsError((Throwable) value);
        return Unit.INSTANCE;
      }
    }

    Function1<Throwable, Unit> errorCallback = new PermissionsErrorObserver();
    Consumer<Throwable> onError = value -> dispatchPermissionsError(errorCallback, value);

    Disposable permissionsDisposable = permissionsUseCase.subscribe(onSuccess, onError);
    Intrinsics.checkNotNullExpressionValue(permissionsDisposable, "subscribe(...)");
    addDisposable(permissionsDisposable);
  }

  /**
   * Clears the pending route first so the same link is not handled twice, then dispatches by route
   * subtype. A DeepLink that is not a Route is dropped silently. A Route subtype without a case
   * here throws NoWhenBranchMatchedException, so each new subtype needs its own case.
   */
  private final void routeDeepLink(DeepLink deepLink) {
    ((MainPresentationModel) getPresentationModel()).setPendingRoute(null);
    DeepLink.Route route = deepLink instanceof DeepLink.Route ? (DeepLink.Route) deepLink : null;
    if (route == null) {
      return;
    }

    switch (route) {
      case DeepLink.Route.Ticket ticket:
        showTicket(((DeepLink.Route.Ticket) route).getPayload());
        break;
      case DeepLink.Route.ConnectionDetails ignoredConnection:
        showConnectionDetails(((DeepLink.Route.ConnectionDetails) route).getPayload());
        break;
      case DeepLink.Route.Search search:
        loadSearchContext(((DeepLink.Route.Search) route).getPayload());
        break;
      // Opener carries no payload that is read here; only onOpenerLink is called.
      case DeepLink.Route.Opener ignoredOpener:
        MainView view = (MainView) getModel();
        if (view != null) {
          view.onOpenerLink();
        }
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }
  }

  /**
   * Builds a reservation summary in three stages: load the reservation details, take the first
   * response, then load that reservation's connections and the user together and combine them. Any
   * failure along the chain, including an empty details list, ends in SummaryErrorObserver.
   */
  private final void showReservationSummary(long orderId) {
    MainView view = (MainView) getModel();
    if (view != null) {
      view.showReservationLoading();
    }
    // first throws NoSuchElementException on an empty list; inside map that becomes an onError
    // signal, so an empty result shows an error instead of crashing.
    Single reservationUseCase = ((Single<List>) useCaseFactory.createReservationDetails(orderId).execute()).map(responses -> CollectionsKt.first(responses));
    final class ReservationObserver extends Lambda implements Function1 {
      ReservationObserver() {
        super(1);
      }

      /**
       * Called by flatMap with the first reservation response. It returns a new Single rather than
       * a value, so the summary is emitted only after both inner loads finish.
       */
      public final SingleSource handleReservation(ReservationResponse reservationResponse) {
        Intrinsics.checkNotNullParameter(reservationResponse, "reservationResponse");
        Single connectionsSingle = ((Single) MainPresenter.this.useCaseFactory
            .createConnectionsByIdsFetch((List) CollectionsKt.listOf(reservationResponse.getConnectionId())).execute())
            .subscribeOn(Schedulers.io());
        // Both inner Singles subscribe on the io scheduler, so zip starts them concurrently rather
        // than one after the other; if either fails, zip fails and the other result is discarded.
        Single userSingle = ((Single) MainPresenter.this.useCaseFactory.createUserLoad().execute())
            .subscribeOn(Schedulers.io());

        // Builds the summary from the loaded connections and user for this reservation
        final class SummaryCombiner extends Lambda implements Function2 {
          /**
           * Kept from the outer call so combine can place the response in the summary next to the
           * loaded connections and user.
           */
          final ReservationResponse response;

          SummaryCombiner(ReservationResponse response) {
            super(2);
            this.response = response;
          }

          public final ReservationSummaryDto combine(List connections, User user) {
            Intrinsics.checkNotNullParameter(connections, "connections");
            Intrinsics.checkNotNullParameter(user, "user");
            // The response goes in as a one-element list; the remaining false and null arguments
            // are fixed for this path.
            return new ReservationSummaryDto(connections, CollectionsKt.listOf(response), false, user, null);
          }

          @Override
          public Object invoke(Object first, Object second) {
            return combine((List) first, (User) second);
          }
        }

        Function2 combiner = new SummaryCombiner(reservationResponse);
        // zip emits once both sources have succeeded, passing the connections first and the user
        // second to match the parameter order of combine.
        return Single.zip(connectionsSingle, userSingle, (first, second) -> zip(combiner, first, second));
      }

      @Override
      public Object invoke(Object value) {
        return handleReservation((ReservationResponse) value);
      }
    }

    Function1 reservationCallback = new ReservationObserver();
    // flatMap replaces the reservation response with the zipped summary Single; the static invoke
    // helper casts the callback's Object result back to SingleSource.
    Single summarySingle = reservationUseCase.flatMap(value -> invoke(reservationCallback, value));

    final class SummaryObserver extends Lambda implements Function1 {
      SummaryObserver() {
        super(1);
      }

      /**
       * Order is: hide loading, log the ConfirmEvent, then open the summary; the event is logged
       * even when no view is attached, because that call is not guarded.
       */
      public final void handleSummary(ReservationSummaryDto summary) {
        MainView view = (MainView) MainPresenter.this.getModel();
        if (view != null) {
          view.hideLoading();
        }
        MainPresenter.this.analyticsLogger.onSuccess(new ConfirmEvent());
        MainView view2 = (MainView) MainPresenter.this.getModel();
        if (view2 != null) {
          Intrinsics.checkNotNull(summary);
          view2.openReservationSummary(summary);
        }
      }

      @Override
      public Object invoke(Object value) {
        handleSummary((ReservationSummaryDto) value);
        return Unit.INSTANCE;
      }
    }

    Function1<ReservationSummaryDto, Unit> callback = new SummaryObserver();
    Consumer<ReservationSummaryDto> onSuccess = value -> dispatchSummaryResult(callback, value);

    final class SummaryErrorObserver extends Lambda implements Function1 {
      SummaryErrorObserver() {
        super(1);
      }

      public final void handleSummaryError(Throwable error) {
        MainView view = (MainView) MainPresenter.this.getModel();
        if (view != null) {
          view.hideLoading();
        }
        MainView view2 = (MainView) MainPresenter.this.getModel();
        if (view2 != null) {
          Intrinsics.checkNotNull(error);
          view2.showError(error);
        }
      }

      @Override
      public Object invoke(Object value) {
        handleSummaryError((Throwable) value);
        return Unit.INSTANCE;
      }
    }

    Function1<Throwable, Unit> errorCallback = new SummaryErrorObserver();
    Consumer<Throwable> onError = value -> dispatchSummaryError(errorCallback, value);

    Disposable summaryDisposable = summarySingle.subscribe(onSuccess, onError);
    Intrinsics.checkNotNullExpressionValue(summaryDisposable, "subscribe(...)");
    addDisposable(summaryDisposable);
  }

  /**
   * Each dispatch helper is a static bridge from an RxJava Consumer to a local Function1: it
   * rejects a null function and forwards the value unchanged, leaving any check on the value to
   * the observer.
   */
  private static final void dispatchUserResult(Function1 function, Object value) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    function.invoke(value);
  }

  private static final void dispatchUserError(Function1 function, Object value) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    function.invoke(value);
  }

  private static final void dispatchLoginResult(Function1 function, Object value) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    function.invoke(value);
  }

  private static final void dispatchLoginError(Function1 function, Object value) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    function.invoke(value);
  }

  private static final void dispatchSearchContext(Function1 function, Object value) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    function.invoke(value);
  }

  private static final void dispatchSearchError(Function1 function, Object value) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    function.invoke(value);
  }

  private static final void dispatchOrdersFlag(Function1 function, Object value) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    function.invoke(value);
  }

  private static final void dispatchOrdersError(Function1 function, Object value) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    function.invoke(value);
  }

  private static final void dispatchConnectionResult(Function1 function, Object value) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    function.invoke(value);
  }

  private static final void dispatchConnectionError(Function1 function, Object value) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    function.invoke(value);
  }

  private static final void dispatchTicketResult(Function1 function, Object value) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    function.invoke(value);
  }

  private static final void dispatchTicketError(Function1 function, Object value) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    function.invoke(value);
  }

  private static final void dispatchIntentResult(Function1 function, Object value) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    function.invoke(value);
  }

  private static final void dispatchIntentError(Function1 function, Object value) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    function.invoke(value);
  }

  private static final void dispatchPermissionsResult(Function1 function, Object value) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    function.invoke(value);
  }

  private static final void dispatchPermissionsError(Function1 function, Object value) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    function.invoke(value);
  }

  /**
   * Unlike the dispatch helpers, this one also rejects a null value and returns the callback's
   * result, cast to SingleSource, for use as the flatMap result.
   */
  private static final SingleSource invoke(Function1 function, Object value) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    Intrinsics.checkNotNullParameter(value, "p0");
    return (SingleSource) function.invoke(value);
  }

  private static final void dispatchSummaryResult(Function1 function, Object value) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    function.invoke(value);
  }

  private static final void dispatchSummaryError(Function1 function, Object value) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    function.invoke(value);
  }

  /**
   * Bridges the Single.zip combiner to the Function2: both values must be non-null, and the result
   * is cast to ReservationSummaryDto.
   */
  private static final ReservationSummaryDto zip(Function2 function, Object first, Object second) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    Intrinsics.checkNotNullParameter(first, "p0");
    Intrinsics.checkNotNullParameter(second, "p1");
    return (ReservationSummaryDto) function.invoke(first, second);
  }
}
