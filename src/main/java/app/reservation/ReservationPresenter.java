/*
 * Drives a reservation list screen: it binds a view and a model, turns each ReservationInteraction
 * into a model update, a view call or a subclass hook, and runs RxJava Single loads whose results
 * go to the view. Each load subscribes with a success and an error callback and adds the
 * subscription to the base presenter's disposables. Confirming a reservation chains two loads, the
 * connection timetable and then the user, before the summary is shown. Subclasses supply the hooks
 * for start, refresh, order and ticket selection and loading orders. Every view call re-reads the
 * view and is skipped when it is null at that moment.
 */
package app.reservation;

import app.usecase2.UseCaseFactory;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.Disposable;

import presentation.BasePresenter;

import tickets.OrderTicketsState;

import app.analytics.ConfirmEvent;
import app.links.EnvironmentProvider;
import app.orders.presenter.OrdersPresenter;
import callbacks.SuccessCallback;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.Order;
import pl.torrevex.domain.model.OrderWithTickets;
import pl.torrevex.domain.model.ReservationResponse;
import pl.torrevex.domain.model.ReservationSummaryDto;
import pl.torrevex.domain.model.User;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public abstract class ReservationPresenter<V extends ReservationListView, M extends ReservationListModel> extends BasePresenter<V, M> {
    /**
     * Source of the Single-returning use cases for order tickets, the current user and the
     * connection timetable.
     */
    private final UseCaseFactory useCaseFactory;
    /**
     * Receives a ConfirmEvent each time a reservation summary load begins.
     */
    private final SuccessCallback analyticsLogger;
    private final EnvironmentProvider environmentProvider;

    public ReservationPresenter(@NotNull UseCaseFactory useCaseFactory, @NotNull SuccessCallback analyticsLogger, @NotNull EnvironmentProvider environmentProvider) {
        Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
        Intrinsics.checkNotNullParameter(analyticsLogger, "analyticsLogger");
        Intrinsics.checkNotNullParameter(environmentProvider, "environmentProvider");
        this.useCaseFactory = useCaseFactory;
        this.analyticsLogger = analyticsLogger;
        this.environmentProvider = environmentProvider;
    }

    /**
     * Lets subclasses build their own use cases from the same factory.
     */
    protected final UseCaseFactory getUseCaseFactory() {
        return useCaseFactory;
    }

    protected abstract void onRefresh();

    protected abstract void onOrderSelected(long orderId);

    protected abstract void onTicketSelected(long ticketId);

    /**
     * The binding comes first, so both branches can read the view and model. Models with the
     * archive loaded go to the initial state, and all others load orders at once.
     */
    public void attachView(@NotNull ReservationListView view, @NotNull ReservationListModel presentationModel) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(presentationModel, "presentationModel");
        // Calls the base bind directly, because this class overrides bind to delegate here, and
        // calling it would loop back into attachView.
        super.bind((V) view, (M) presentationModel);
        if (presentationModel.isArchiveLoaded()) {
            showInitialState();
        } else {
            loadOrders();
        }
    }

    protected abstract void loadOrders();

    protected abstract void onStart();

    /**
     * Marks the archive loaded on the model, then hides the view's loading indicator and shows
     * the content and the tickets header. The view is fetched again before each call, and each
     * call is skipped while it is null.
     */
    private final void showInitialState() {
        ((ReservationListModel) getPresentationModel()).setArchiveLoaded(true);
        ReservationListView view = (ReservationListView) getModel();
        if (view != null) {
            view.hideLoading2();
        }

        view = (ReservationListView) getModel();
        if (view != null) {
            view.showContent();
        }

        view = (ReservationListView) getModel();
        if (view != null) {
            view.showTicketsHeader();
        }
    }

    /**
     * Shows progress, then loads one order through the order-confirm use case; on every outcome
     * the loading indicator is hidden before tickets or an error are shown.
     */
    private final void loadOrderWithTickets(long orderId) {
        ReservationListView view = (ReservationListView) getModel();
        if (view != null) {
            view.showProgress();
        }

        Single<OrderWithTickets> single = (Single<OrderWithTickets>) useCaseFactory.createOrderConfirm(orderId).execute();
        Function1<OrderWithTickets, Unit> onSuccess = new Function1<OrderWithTickets, Unit>() {
            @Override
            public Unit invoke(OrderWithTickets data) {
                ReservationListView listView;
                // An order without an id or without tickets is treated as a failed load
                if (data.getId() <= 0L || data.getTickets().isEmpty()) {
                    listView = (ReservationListView) ReservationPresenter.this.getModel();
                    if (listView != null) {
                        listView.hideLoading();
                    }

                    listView = (ReservationListView) ReservationPresenter.this.getModel();
                    if (listView != null) {
                        // A made-up exception is passed so the view takes the same error path as a
                        // failed request.
                        listView.showError(new Exception("Error in getting order with tickets"));
                    }
                } else {
                    listView = (ReservationListView) ReservationPresenter.this.getModel();
                    if (listView != null) {
                        listView.hideLoading();
                    }

                    listView = (ReservationListView) ReservationPresenter.this.getModel();
                    if (listView != null) {
                        // The second argument is true only when the runtime class is exactly
                        // OrdersPresenter, not a subclass of it; the third is the model's login
                        // state.
                        OrderTicketsState state = new OrderTicketsState(data, (Object) ReservationPresenter.this.getClass() == OrdersPresenter.class, ((ReservationListModel) ReservationPresenter.this.getPresentationModel()).isUserLoggedIn());
                        listView.showTickets(state);
                    }

                }
                return Unit.INSTANCE;
            }
        };
        Function1<Throwable, Unit> onError = new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable it) {
                ReservationListView listView;
                listView = (ReservationListView) ReservationPresenter.this.getModel();
                if (listView != null) {
                    listView.hideLoading();
                }

                listView = (ReservationListView) ReservationPresenter.this.getModel();
                if (listView != null) {
                    listView.showError(it);
                }

                return Unit.INSTANCE;
            }
        };
        // The Kotlin functions are adapted to RxJava consumers by method reference, and the
        // returned Disposable goes to the base presenter through addDisposable.
        Disposable disposable = single.subscribe(onSuccess::invoke, onError::invoke);
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        this.addDisposable(disposable);
    }

    /**
     * Second step of confirmReservation. The ConfirmEvent is logged before the user load starts,
     * so it is sent even if that load later fails.
     */
    private final void loadReservationSummary(final ReservationResponse reservationResponse, final Connection connection) {
        analyticsLogger.onSuccess(new ConfirmEvent());
        Single<User> single = (Single<User>) useCaseFactory.createUserLoad().execute();
        Function1<User, Unit> onSuccess = new Function1<User, Unit>() {
            @Override
            public Unit invoke(User it) {
                ReservationListView listView;
                listView = (ReservationListView) ReservationPresenter.this.getModel();
                if (listView != null) {
                    listView.hideLoading();
                }

                listView = (ReservationListView) ReservationPresenter.this.getModel();
                if (listView != null) {
                    // The summary wraps the one connection and the one reservation in
                    // single-element lists and adds the loaded user.
                    listView.showReservationSummary(new ReservationSummaryDto(CollectionsKt.listOf(connection), CollectionsKt.listOf(reservationResponse), false, it, null));
                }

                return Unit.INSTANCE;
            }
        };
        Function1<Throwable, Unit> onError = new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable error) {
                ReservationListView listView;
                listView = (ReservationListView) ReservationPresenter.this.getModel();
                if (listView != null) {
                    listView.hideLoading();
                }

                listView = (ReservationListView) ReservationPresenter.this.getModel();
                if (listView != null) {
                    listView.showError(error);
                }

                return Unit.INSTANCE;
            }
        };
        Disposable disposable = single.subscribe(onSuccess::invoke, onError::invoke);
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        this.addDisposable(disposable);
    }

    /**
     * Confirm shows the same initial state as attaching a loaded archive and loads nothing. Interaction
     * types not listed here are ignored.
     */
    public final void handleInteraction(@NotNull ReservationInteraction interaction) {
        Intrinsics.checkNotNullParameter(interaction, "interaction");
        if (interaction instanceof ReservationInteraction.Start) {
            onStart();
        } else if (interaction instanceof ReservationInteraction.Confirm) {
            showInitialState();
        } else if (interaction instanceof ReservationInteraction.OrderSelected) {
            onOrderSelected(((ReservationInteraction.OrderSelected)interaction).getOrderId());
        } else if (interaction instanceof ReservationInteraction.TicketSelected) {
            onTicketSelected(((ReservationInteraction.TicketSelected)interaction).getTicketId());
        } else if (interaction instanceof ReservationInteraction.OrderRequested) {
            loadOrderWithTickets(((ReservationInteraction.OrderRequested)interaction).getOrderId());
        } else if (interaction instanceof ReservationInteraction.RefreshRequest) {
            onRefresh();
        } else {
            ReservationListView view;
            if (interaction instanceof ReservationInteraction.OrdersLoaded) {
                ((ReservationListModel) getPresentationModel()).setOrders(((ReservationInteraction.OrdersLoaded)interaction).getOrders());
                loadOrders();
            } else {
                Integer value;
                if (interaction instanceof ReservationInteraction.PageLoaded) {
                    // Null values in PageLoaded leave the matching model value as it was, so a
                    // page with only a position keeps the current orders and page index.
                    List orders = ((ReservationInteraction.PageLoaded)interaction).getOrders();
                    if (orders != null) {
                        ((ReservationListModel) getPresentationModel()).setArchiveOrders(orders);
                    }

                    value = ((ReservationInteraction.PageLoaded)interaction).getPageIndex();
                    if (value != null) {
                        int index = value.intValue();
                        ((ReservationListModel) this.getPresentationModel()).setPageIndex(index);
                    }

                    value = ((ReservationInteraction.PageLoaded)interaction).getPosition();
                    if (value != null) {
                        int pos = value.intValue();
                        ((ReservationListModel) this.getPresentationModel()).setPosition(pos);
                    }
                } else if (interaction instanceof ReservationInteraction.NavigateBack) {
                    // Navigation is left to the view; the model is not changed.
                    view = (ReservationListView) this.getModel();
                    if (view != null) {
                        view.navigateBack();
                    }
                }
            }
        }

    }

    /**
     * Shows the reservation loading state, then loads the connection timetable by the order's
     * connection id and order id. On success it hands off to loadReservationSummary, which hides
     * loading and shows the summary; a failure here hides loading and shows the error without
     * logging the confirm event.
     */
    protected final void confirmReservation(@NotNull final ReservationResponse reservationResponse, @NotNull Order order) {
        Intrinsics.checkNotNullParameter(reservationResponse, "reservationResponse");
        Intrinsics.checkNotNullParameter(order, "order");
        ReservationListView view = (ReservationListView) getModel();
        if (view != null) {
            view.showReservationLoading();
        }

        // Both ids come from the order, so an order with the wrong connection id loads the wrong
        // timetable.
        Single<Connection> single = (Single<Connection>) useCaseFactory.createConnectionsTimetable(order.getConnectionId(), order.getId()).execute();
        Function1<Connection, Unit> onSuccess = new Function1<Connection, Unit>() {
            @Override
            public Unit invoke(Connection connection) {
                ReservationPresenter.this.loadReservationSummary(reservationResponse, connection);
                return Unit.INSTANCE;
            }
        };
        Function1<Throwable, Unit> onError = new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable error) {
                ReservationListView listView;
                listView = (ReservationListView) ReservationPresenter.this.getModel();
                if (listView != null) {
                    listView.hideLoading();
                }

                listView = (ReservationListView) ReservationPresenter.this.getModel();
                if (listView != null) {
                    listView.showError(error);
                }

                return Unit.INSTANCE;
            }
        };
        Disposable disposable = single.subscribe(onSuccess::invoke, onError::invoke);
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        this.addDisposable(disposable);
    }

    /**
     * Any bind call goes through attachView, so binding always also chooses between the initial
     * state and loading orders.
     */
    @Override
    public void bind(final V view, final M presentationModel) {

        this.attachView((ReservationListView)view, (ReservationListModel)presentationModel);
    }
}
