/*
 * Implements ClientApi over TorrevexService: each public method issues one or more REST calls and
 * converts the JSON result into domain types through the shared function objects declared
 * alongside it. Those function objects run inside RxJava Function or Consumer wrappers via small
 * static bridge methods that null-check and cast. The batch methods start one request per input,
 * run each on the io scheduler, zip the results and filter them to orders with a positive id.
 * getClientPage also writes the shared ClientApi.flags when page 1 loads, so it has a side effect
 * beyond its return value.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.torrevex.data.rest.model.OrderJson;
import pl.torrevex.data.rest.model.OrderWithTicketsJson;
import pl.torrevex.data.rest.model.PaginatedOrdersJson;
import pl.torrevex.data.rest.model.RefundResponseJson;
import pl.torrevex.domain.model.Order;
import pl.torrevex.domain.model.OrderWithTickets;

import app.data.api.ClientApi;
import data.api.TorrevexService;

import kotlin.collections.CollectionsKt;

/**
 * Maps TorrevexService order endpoints to domain types. Ids are sent as decimal strings, so 42
 * becomes "42".
 */
public final class OrderRepositoryImpl implements ClientApi {
    /**
     * The only dependency; every request goes through it.
     */
    private final TorrevexService torrevexApiService;

    public OrderRepositoryImpl(TorrevexService torrevexApiService) {
        Intrinsics.checkNotNullParameter(torrevexApiService, "torrevexApiService");
        this.torrevexApiService = torrevexApiService;
    }

    @Override
    public Single<OrderWithTickets> getClient(long id) {
        // Nothing is sent until the returned Single is subscribed; the JSON result becomes an
        // OrderWithTickets with no name override, unlike in loadTicketsForOrder.
        Single<OrderWithTicketsJson> order = this.torrevexApiService.getOrder(String.valueOf(id));
        Function1 mapper = OrderWithTicketsMapper.instance;
        Single<OrderWithTickets> map = order.map(new Function() {
            @Override
            public final Object apply(Object obj) {
                return OrderRepositoryImpl.mapOrderWithTicketsResponse(mapper, obj);
            }
        });
        Intrinsics.checkNotNullExpressionValue(map, "map(...)");
        return map;
    }

    @Override
    public Single getClientInfo() {
        // Emits a List of domain orders mapped from the active-orders endpoint; any error from
        // getActiveOrders passes through unchanged.
        Single<List<OrderJson>> activeOrders = this.torrevexApiService.getActiveOrders();
        Function1 mapper = OrderListMapper.instance;
        Single map = activeOrders.map(new Function() {
            @Override
            public final Object apply(Object obj) {
                return OrderRepositoryImpl.mapOrdersList(mapper, obj);
            }
        });
        Intrinsics.checkNotNullExpressionValue(map, "map(...)");
        return map;
    }

    /**
     * Bridge between RxJava's Function and the Kotlin mapper: rejects a null mapper or value, then
     * casts the mapper's result.
     */
    private static final OrderWithTickets mapOrderWithTicketsResponse(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (OrderWithTickets) function.invoke(p0);
    }

    private static final List mapOrdersList(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (List) function.invoke(p0);
    }

    // PDF-only orders have no tickets to fetch; a failed fetch falls back to the plain order.
    private final Single<OrderWithTickets> loadTicketsForOrder(final Order order) {
        Single<OrderWithTickets> orderWithTickets;
        if (order.isPdfOnly()) {
            Single<OrderWithTickets> just = Single.just(order.toOrderWithTickets());
            Intrinsics.checkNotNull(just);
            orderWithTickets = just;
        } else {
            // The name from the passed Order is copied onto the fetched result by
            // OrderWithTicketsNamer.
            Single<OrderWithTicketsJson> orderJson = this.torrevexApiService.getOrder(String.valueOf(order.getId()));
            Function1 namer = new OrderWithTicketsNamer(order);
            Single<OrderWithTickets> onErrorReturn = orderJson.map(new Function() {
                @Override
                public final Object apply(Object obj) {
                    return OrderRepositoryImpl.mapOrderWithTickets(namer, obj);
                }
            }).onErrorReturn(new Function() {
                @Override
                public final Object apply(Object obj) {
                    // Any error, including one thrown while mapping, yields the order's own
                    // toOrderWithTickets(), so one bad fetch does not fail the batch in
                    // removeClients.
                    return OrderRepositoryImpl.orderWithTicketsOnError(order, (Throwable) obj);
                }
            });
            Intrinsics.checkNotNull(onErrorReturn);
            orderWithTickets = onErrorReturn;
        }
        return orderWithTickets;
    }

    private static final OrderWithTickets mapOrderWithTickets(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (OrderWithTickets) function.invoke(p0);
    }

    private static final OrderWithTickets orderWithTicketsOnError(Order order, Throwable it) {
        Intrinsics.checkNotNullParameter(order, "$order");
        Intrinsics.checkNotNullParameter(it, "it");
        return order.toOrderWithTickets();
    }

    /**
     * Same null-check-and-cast bridge, here for the zipped Object[] in removeClients.
     */
    private static final List wrapOrdersWithTickets(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (List) function.invoke(p0);
    }

    /**
     * Bridge for the zipped Object[] in saveClients.
     */
    private static final List collectOrdersById(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (List) function.invoke(p0);
    }

    private static final List mapPaginatedOrders(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (List) function.invoke(p0);
    }

    private static final String mapRefundedAmount(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (String) function.invoke(p0);
    }

    @Override
    public Single<List<OrderWithTickets>> saveClients(List ordersIds) {
        Intrinsics.checkNotNullParameter(ordersIds, "ordersIds");
        Single single;
        // Empty input short-circuits to an immediate empty list instead of building a zip with no
        // sources.
        if (ordersIds.isEmpty()) {
            single = Single.just(CollectionsKt.emptyList());
            Intrinsics.checkNotNull(single);
        } else {
            Iterable iterable = (Iterable) ordersIds;
            Collection targetList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Number number : (Iterable<Number>) iterable) {
                // One getClient request per id, each subscribed on the io scheduler so the
                // requests run concurrently; for ids [5, 7] the service receives "5" and "7".
                targetList.add(getClient(number.longValue()).subscribeOn(io.reactivex.schedulers.Schedulers.io()));
            }
            Function1 mapper = OrdersWithIdFilter.instance;
            // Zip waits for every request and hands their results over as an Object[] in input
            // order; getClient has no error fallback here, so one failed request fails the whole
            // result. The filter then drops entries whose id is not positive.
            single = Single.zip(targetList, new Function() {
                @Override
                public final Object apply(Object obj) {
                    return OrderRepositoryImpl.collectOrdersById(mapper, obj);
                }
            });
            Intrinsics.checkNotNull(single);
        }
        return single;
    }

    @Override
    public Single<String> deleteClient(long orderId) {
        // Emits the refundedAmount text from the cancel response, or an empty string when the
        // response has none.
        Single<RefundResponseJson> cancelOrder = this.torrevexApiService.cancelOrder(String.valueOf(orderId));
        Function1 mapper = RefundedAmountMapper.instance;
        Single<String> map = cancelOrder.map(new Function() {
            @Override
            public final Object apply(Object obj) {
                return OrderRepositoryImpl.mapRefundedAmount(mapper, obj);
            }
        });
        Intrinsics.checkNotNullExpressionValue(map, "map(...)");
        return map;
    }

    @Override
    public Single<List<OrderWithTickets>> removeClients(List orders) {
        Intrinsics.checkNotNullParameter(orders, "orders");
        Single single;
        // As in saveClients, an empty list returns at once without any request.
        if (orders.isEmpty()) {
            single = Single.just(CollectionsKt.emptyList());
            Intrinsics.checkNotNull(single);
        } else {
            Iterable iterable = (Iterable) orders;
            Collection targetList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Order order : (Iterable<Order>) iterable) {
                // Unlike in saveClients, each element already falls back to the plain order on
                // error, so a single failed fetch does not fail the zip.
                targetList.add(loadTicketsForOrder(order).subscribeOn(io.reactivex.schedulers.Schedulers.io()));
            }
            Function1 mapper = TicketedOrdersFilter.instance;
            single = Single.zip(targetList, new Function() {
                @Override
                public final Object apply(Object obj) {
                    return OrderRepositoryImpl.wrapOrdersWithTickets(mapper, obj);
                }
            });
            Intrinsics.checkNotNull(single);
        }
        return single;
    }

    @Override
    public Single getClientById(long id) {
        // Returns the service's PDF download Single unchanged, with the id sent as a decimal
        // string.
        return this.torrevexApiService.downloadOrderPdf(String.valueOf(id));
    }

    @Override
    public Single getClientPage(int page, int pageSize) {
        // page and pageSize go to the service as given; no range check happens here.
        Single<PaginatedOrdersJson> inactivePaginatedOrders = this.torrevexApiService.getInactivePaginatedOrders(page, pageSize);
        Function1 mapper = PaginatedOrdersMapper.instance;
        Single map = inactivePaginatedOrders.map(new Function() {
            @Override
            public final Object apply(Object obj) {
                return OrderRepositoryImpl.mapPaginatedOrders(mapper, obj);
            }
        });
        Function1 reporter = new OrdersNonEmptyReporter(page);
        // doOnSuccess runs the reporter on each successful emission without altering the list, so
        // subscribers still receive the mapped orders; on error the flag is left as it was.
        Single doOnSuccess = map.doOnSuccess(new Consumer() {
            @Override
            public final void accept(Object obj) {
                OrderRepositoryImpl.hasOrders(reporter, obj);
            }
        });
        Intrinsics.checkNotNullExpressionValue(doOnSuccess, "doOnSuccess(...)");
        return doOnSuccess;
    }

    /**
     * Unlike the other bridges, the emitted value is not null-checked here; the reporter checks it
     * only on page 1.
     */
    private static final void hasOrders(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p0);
    }
}
