/*
 * Presenter for an order screen: bind shows the payment summary, and handleInteraction routes each
 * view interaction to an action on the first order of the presentation model. Calendar and details
 * actions run synchronously, while the connection search subscribes to a Single whose success or
 * error both hide progress. Every view call is skipped when getModel returns null.
 */
package presentation.order;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import tickets.OrderTicketsState;

import pl.torrevex.domain.model.CalendarEventDto;
import pl.torrevex.domain.model.ConnectionListDTO;
import pl.torrevex.domain.model.OrderWithTickets;
import pl.torrevex.domain.model.Payment;

import presentation.BasePresenter;

import app.usecase2.UseCaseFactory;

public final class OrderPresenter extends BasePresenter<Object, Object> {
    private final UseCaseFactory useCaseFactory;

    public OrderPresenter(UseCaseFactory useCaseFactory) {
        this.useCaseFactory = useCaseFactory;
    }

    /**
     * getOrNull yields null for an empty list, so an empty list ends in the "Empty order list"
     * error rather than an exception.
     */
    private final void addToCalendar() {
        OrderWithTickets tickets = (OrderWithTickets) CollectionsKt.getOrNull(((OrderPresentationModel) getPresentationModel()).getOrders(), 0);
        if (tickets != null) {
            // unit stays null when no view is attached, which sends control on to the final error
            // branch; that branch also does nothing without a view.
            Unit unit = null;
            try {
                OrderView orderView = (OrderView) getModel();
                if (orderView != null) {
                    orderView.showCalendarEvent((CalendarEventDto) useCaseFactory.createOrderView(tickets.toOrder()).execute());
                    unit = Unit.INSTANCE;
                }
            } catch (Throwable th) {
                OrderView orderView2 = (OrderView) getModel();
                if (orderView2 != null) {
                    orderView2.showError(th);
                    unit = Unit.INSTANCE;
                }
            }
            if (unit != null) {
                return;
            }
        }
        OrderView orderView3 = (OrderView) getModel();
        if (orderView3 != null) {
            orderView3.showError(new Exception("Empty order list"));
        }
    }

    private final void loadConnections() {
        OrderWithTickets tickets;
        try {
            // get(0) throws on an empty list; the catch reports that exception to the view and
            // stops before any progress is shown.
            tickets = (OrderWithTickets) ((OrderPresentationModel) getPresentationModel()).getOrders().get(0);
        } catch (Exception e) {
            OrderView orderView = (OrderView) getModel();
            if (orderView != null) {
                orderView.showError(e);
                return;
            }
            return;
        }
        OrderView orderView2 = (OrderView) getModel();
        if (orderView2 != null) {
            orderView2.showProgress();
        }
        long connectionId = tickets.getConnectionId();
        long id = tickets.getId();
        Long startStationId = tickets.getStartStationId();
        // A missing station id is sent to the search as -1, and the end station id below follows
        // the same rule.
        long startId = startStationId != null ? startStationId.longValue() : -1L;
        Long endStationId = tickets.getEndStationId();
        Single single = (Single) this.useCaseFactory.createSeasonSearch(connectionId, id, startId, endStationId != null ? endStationId.longValue() : -1L, tickets.getEndDatetime()).execute();
        Function1<ConnectionListDTO, Unit> onConnections = connectionListDTO -> {
            showConnections(connectionListDTO);
            return Unit.INSTANCE;
        };
        Consumer onConnectionsConsumer = obj -> acceptConnections(onConnections, obj);
        Function1<Throwable, Unit> onError = th -> {
            OrderView orderView3 = (OrderView) getModel();
            if (orderView3 != null) {
                orderView3.hideProgress();
            }
            OrderView orderView4 = (OrderView) getModel();
            if (orderView4 != null) {
                orderView4.showError(th);
            }
            return Unit.INSTANCE;
        };
        // Success and failure are each adapted from Function1 to Consumer, and the returned
        // Disposable is passed to addDisposable.
        Disposable disposable = single.subscribe(onConnectionsConsumer, obj -> acceptError(onError, obj));
        addDisposable(disposable);
    }

    private final void openOrderDetails() {
        Unit unit;
        OrderWithTickets orderWithTickets = (OrderWithTickets) CollectionsKt.getOrNull(((OrderPresentationModel) getPresentationModel()).getOrders(), 0);
        if (orderWithTickets != null) {
            OrderView orderView = (OrderView) getModel();
            if (orderView != null) {
                // Builds the details state from the first order with the fixed flags false and
                // true.
                orderView.showOrderInfo(new OrderTicketsState(orderWithTickets, false, true));
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            if (unit != null) {
                return;
            }
        }
        OrderView orderView2 = (OrderView) getModel();
        if (orderView2 != null) {
            orderView2.showError(new Exception("No orders"));
        }
    }

    /**
     * Binds through the base class first, then shows the payment summary, or null when the model
     * has no payment.
     */
    public void bindViewAndModel(OrderView view, OrderPresentationModel presentationModel) {
        super.bind(view, presentationModel);
        Payment payment = presentationModel.getPayment();
        view.showPaymentSummary(payment != null ? payment.getSummaryInfo() : null);
    }

    @Override
    public void bind(Object view, Object presentationModel) {
        // Casts both arguments, so a view or model of any other type raises ClassCastException.
        bindViewAndModel((OrderView) view, (OrderPresentationModel) presentationModel);
    }

    /**
     * A null or unrecognized interaction matches no branch and is ignored.
     */
    public final void handleInteraction(ViewInteraction viewInteraction) {
        if (viewInteraction instanceof ViewInteraction.AddToCalendar) {
            addToCalendar();
        } else if (viewInteraction instanceof ViewInteraction.LoadConnections) {
            loadConnections();
        } else if (viewInteraction instanceof ViewInteraction.OpenOrderDetails) {
            openOrderDetails();
        }
    }

    /**
     * Bridges a Kotlin function to the RxJava Consumer callback, discarding its Unit result.
     */
    private static final void acceptConnections(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    private static final void acceptError(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    /**
     * Hides progress before showing the list, mirroring the error path that also hides progress
     * first.
     */
    private final void showConnections(ConnectionListDTO connectionListDTO) {
        OrderView orderView = (OrderView) getModel();
        if (orderView != null) {
            orderView.hideProgress();
        }
        OrderView orderView2 = (OrderView) getModel();
        if (orderView2 != null) {
            orderView2.showConnectionList(connectionListDTO);
        }
    }
}
