/*
 * Drives the order screen through a state machine on OrderModel.State. bind stores the view and
 * model, then replays the stored state through changeState, which saves the new state and runs
 * that state's action. Loading starts a full sync that gives a price string, then an order refresh
 * whose list becomes Success(price, list). Success hides loading and shows passengers, while
 * Failure runs a refresh and then shows the first error. Loaded fills the details from the order,
 * and Idle closes the view when coming from Loaded or Failure. Each subscription is added to the
 * presenter's disposables, and every view call is skipped when no view is attached.
 */
package order.presentation;

import app.usecase2.UseCaseFactory;
import app.util.DateUtils;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

import java.util.List;

import kotlin.Unit;

import order.presentation.OrderModel.State;

import pl.torrevex.domain.model.Order;

import presentation.BasePresenter;

import io.reactivex.functions.Consumer;

public final class OrderPresenter extends BasePresenter<Object, Object> {
    private final UseCaseFactory useCaseFactory;

    public OrderPresenter(UseCaseFactory useCaseFactory) {
        Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
        this.useCaseFactory = useCaseFactory;
    }

    // Paid price minus the returnable part; empty when either value is missing or not a number.
    private final String calculateNetPrice() {
        Double parseDoubleOrNull;
        Order order = ((OrderModel) getPresentationModel()).getOrder();
        String price = order != null ? order.getPrice() : null;
        Double parseDoubleOrNull2 = price != null ? kotlin.text.StringsKt.toDoubleOrNull(price) : null;
        if (parseDoubleOrNull2 != null) {
            double doubleValue = parseDoubleOrNull2;
            Order order2 = ((OrderModel) getPresentationModel()).getOrder();
            String returnablePrice2 = order2 != null ? order2.getReturnablePrice() : null;
            if (returnablePrice2 != null) {
                parseDoubleOrNull = kotlin.text.StringsKt.toDoubleOrNull(returnablePrice2);
            } else {
                parseDoubleOrNull = null;
            }
            if (parseDoubleOrNull != null) {
                // Example: price "50" and returnable "20" give "30.0", because String.valueOf
                // formats a double.
                return String.valueOf(doubleValue - parseDoubleOrNull.doubleValue());
            }
        }
        return "";
    }

    /**
     * str is the price from the full sync. A good refresh stores Success with the list; a failed
     * refresh still stores Success, but with null items, so the amount is shown anyway.
     */
    private final void loadAmount(final String str) {
        Single single = (Single) this.useCaseFactory.createOrderRefresh().execute();
        Function1 onLoaded = list -> {
            changeState(new State.Success(str, (List) list));
            return Unit.INSTANCE;
        };
        Consumer onNext = p0 -> onAmountLoaded(onLoaded, p0);
        Function1 onFailed = error -> {
            changeState(new State.Success(str, null));
            return Unit.INSTANCE;
        };
        Disposable disposable = single.subscribe(onNext, p0 -> onAmountFailed(onFailed, p0));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        addDisposable(disposable);
    }

    /**
     * This and the other static on... helpers only pass the RxJava callback on to the matching
     * Function1.
     */
    private static final void onAmountLoaded(Function1 callback, Object p0) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(p0);
    }

    private static final void onAmountFailed(Function1 callback, Object p0) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(p0);
    }

    /**
     * The refresh result is not used. On success and on failure alike it hides loading and shows
     * th, the error that caused the Failure state.
     */
    private final void loadPassengers(final Throwable th) {
        Single single = (Single) this.useCaseFactory.createOrderRefresh().execute();
        Function1 onLoaded = list -> {
            OrderView orderView = (OrderView) getModel();
            if (orderView != null) {
                orderView.hideLoading();
            }
            OrderView orderView2 = (OrderView) getModel();
            if (orderView2 != null) {
                orderView2.showError(th);
            }
            return Unit.INSTANCE;
        };
        Consumer onNext = p0 -> onPassengersLoaded(onLoaded, p0);
        Function1 onFailed = error -> {
            OrderView orderView = (OrderView) getModel();
            if (orderView != null) {
                orderView.hideLoading();
            }
            OrderView orderView2 = (OrderView) getModel();
            if (orderView2 != null) {
                orderView2.showError(th);
            }
            return Unit.INSTANCE;
        };
        Disposable disposable = single.subscribe(onNext, p0 -> onPassengersFailed(onFailed, p0));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        addDisposable(disposable);
    }

    private static final void onPassengersLoaded(Function1 callback, Object p0) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(p0);
    }

    private static final void onPassengersFailed(Function1 callback, Object p0) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(p0);
    }

    private final void loadTicket() {
        OrderView orderView = (OrderView) getModel();
        if (orderView != null) {
            // In this class, hideLoading is called on the Failure path in loadPassengers and when passengers are shown.
            orderView.showLoading();
        }
        UseCaseFactory useCaseFactory = this.useCaseFactory;
        Order order = ((OrderModel) getPresentationModel()).getOrder();
        // With no order, -1L is sent as the id.
        Single single = (Single) useCaseFactory.createOrdersSyncFull(order != null ? order.getId() : -1L).execute();
        // The price string goes through onPriceReceived into loadAmount, which starts the second
        // request.
        Function1 onLoaded = s -> {
            Intrinsics.checkNotNull(s);
            onPriceReceived(this, (String) s);
            return Unit.INSTANCE;
        };
        Consumer onNext = p0 -> onTicketLoaded(onLoaded, p0);
        // A sync error becomes a Failure state, and changeState then runs loadPassengers with it.
        Function1 onFailed = error -> {
            Intrinsics.checkNotNull(error);
            changeState(new State.Failure((Throwable) error));
            return Unit.INSTANCE;
        };
        Disposable disposable = single.subscribe(onNext, p0 -> onTicketFailed(onFailed, p0));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        addDisposable(disposable);
    }

    private static final void onTicketLoaded(Function1 callback, Object p0) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(p0);
    }

    private static final void onTicketFailed(Function1 callback, Object p0) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(p0);
    }

    public static final void onPriceReceived(OrderPresenter orderPresenter, String str) {
        orderPresenter.loadAmount(str);
    }

    private final void showDetails() {
        String str;
        String returnablePrice2 = "";
        OrderView orderView = (OrderView) getModel();
        if (orderView != null) {
            Order order = ((OrderModel) getPresentationModel()).getOrder();
            String ticketName;
            if (order == null || (ticketName = order.getTicketName()) == null) {
                ticketName = "";
            }
            orderView.showTicketName(ticketName);
        }
        OrderView orderView2 = (OrderView) getModel();
        if (orderView2 != null) {
            Order order2 = ((OrderModel) getPresentationModel()).getOrder();
            orderView2.showStartDate(DateUtils.INSTANCE.formatDateTimeWithWeekday(order2 != null ? order2.getStartDatetime() : null));
        }
        Order order3 = ((OrderModel) getPresentationModel()).getOrder();
        String refundInfo2 = order3 != null ? order3.getRefundInfo() : null;
        if (refundInfo2 == null) {
            str = "";
        } else {
            str = refundInfo2;
        }
        // Blank or missing refund info hides the refund row instead of showing an empty one.
        if (kotlin.text.StringsKt.isBlank(str)) {
            OrderView orderView3 = (OrderView) getModel();
            if (orderView3 != null) {
                orderView3.hideRefundInfo();
            }
        } else {
            OrderView orderView4 = (OrderView) getModel();
            if (orderView4 != null) {
                orderView4.showRefundInfo(str);
            }
        }
        Order order4 = ((OrderModel) getPresentationModel()).getOrder();
        // An unknown refund amount shows the unknown message in place of the price, so showPrice
        // is not called then.
        if (order4 != null && order4.isRefundAmountUnknown()) {
            OrderView orderView5 = (OrderView) getModel();
            if (orderView5 != null) {
                orderView5.showRefundUnknown();
            }
        } else {
            OrderView orderView6 = (OrderView) getModel();
            if (orderView6 != null) {
                String price;
                Order order5 = ((OrderModel) getPresentationModel()).getOrder();
                String price2 = order5 != null ? order5.getPrice() : null;
                if (price2 == null) {
                    price = "";
                } else {
                    price = price2;
                }
                String calculateNetPrice = calculateNetPrice();
                Order order6 = ((OrderModel) getPresentationModel()).getOrder();
                if (order6 != null) {
                    String returnablePrice3 = order6.getReturnablePrice();
                    if (returnablePrice3 != null) {
                        returnablePrice2 = returnablePrice3;
                    }
                }
                // Example: price "50" and returnable "20" call showPrice("50", "30.0", "20"); a
                // missing returnable price gives ("50", "", "").
                orderView6.showPrice(price, calculateNetPrice, returnablePrice2);
            }
        }
    }

    /**
     * Without a view nothing is shown, though the Success state is already stored.
     */
    private final void displayPassengers(String str, List list) {
        OrderView orderView = (OrderView) getModel();
        if (orderView != null) {
            orderView.hideLoading();
            orderView.showPassengers(str, list);
        }
    }

    public final void changeState(State state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // The earlier state is read before being overwritten, because only the Idle branch needs
        // it to decide whether to close.
        State state2 = ((OrderModel) getPresentationModel()).getState();
        ((OrderModel) getPresentationModel()).setState(state);
        if (state instanceof State.Idle) {
            // Going back to idle after a loaded or failed state closes the view.
            if (Intrinsics.areEqual(state2, State.Loaded.INSTANCE) || (state2 instanceof State.Failure)) {
                OrderView orderView = (OrderView) getModel();
                if (orderView != null) {
                    orderView.close();
                }
            }
        } else if (state instanceof State.Loaded) {
            showDetails();
        } else if (state instanceof State.Loading) {
            loadTicket();
        } else if (state instanceof State.Success) {
            State.Success success = (State.Success) state;
            displayPassengers(success.getAmount(), success.getItems());
        } else if (state instanceof State.Failure) {
            loadPassengers(((State.Failure) state).getError());
        }
    }

    public void bind(OrderView orderView, OrderModel orderModel) {
        Intrinsics.checkNotNullParameter(orderView, "view");
        Intrinsics.checkNotNullParameter(orderModel, "presentationModel");
        super.bind(orderView, orderModel);
        // Replaying the stored state means that binding again to a model still in Loading starts
        // both requests again.
        changeState(orderModel.getState());
    }

    @Override // presentation.BasePresenter
    public void bind(Object view, Object presentationModel) {
        bind((OrderView) view, (OrderModel) presentationModel);
    }
}
