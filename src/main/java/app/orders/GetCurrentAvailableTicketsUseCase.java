/*
 * Builds the list of tickets that are usable at the moment the use case was constructed.
 * createSingle chains Rx steps: load all orders, fetch each order with its tickets and zip the
 * results, keep the orders valid at createdAtMillis, and pair them with the getSeatMap result,
 * which is read as a list of discounts. Each order is then wrapped as RegioCard, Season or Normal
 * with a passenger summary string, and the list is sorted by first-ticket start time. The local
 * step classes reach private state through the static accessors, and the apply helpers adapt
 * Function1 objects to Rx callbacks.
 */
package app.orders;

import app.data.api.OrdersApi;
import app.data.api.SeatsApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;
import app.util.DateUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import pl.torrevex.domain.model.CurrentAvailableTicket;
import pl.torrevex.domain.model.Discount;
import pl.torrevex.domain.model.Order;
import pl.torrevex.domain.model.OrderWithTickets;
import pl.torrevex.domain.model.Ticket;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

public final class GetCurrentAvailableTicketsUseCase extends SingleUseCase {
    /**
     * Captured once, at construction; every validity check compares against this instant. A use
     * case kept alive for a long time therefore judges validity by its creation time, not by
     * subscription time.
     */
    private final long createdAtMillis;
    /**
     * Its getSeatMap result is used as the list of Discount objects for naming passenger counters.
     */
    private final SeatsApi discountRepository;
    private final OrdersApi ordersLocalRepository;

    public GetCurrentAvailableTicketsUseCase(SeatsApi discountRepository, OrdersApi ordersLocalRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
        super(executionThread, postExecutionThread);
        Intrinsics.checkNotNullParameter(discountRepository, "discountRepository");
        Intrinsics.checkNotNullParameter(ordersLocalRepository, "ordersLocalRepository");
        Intrinsics.checkNotNullParameter(executionThread, "executionThread");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        this.discountRepository = discountRepository;
        this.ordersLocalRepository = ordersLocalRepository;
        this.createdAtMillis = Calendar.getInstance().getTimeInMillis();
    }

    /**
     * These static accessors let the local step classes inside createSingle reach private fields
     * and methods.
     */
    public static final SeatsApi getDiscountRepository(GetCurrentAvailableTicketsUseCase useCase) {
        return useCase.discountRepository;
    }

    public static final OrdersApi getOrdersLocalRepository(GetCurrentAvailableTicketsUseCase useCase) {
        return useCase.ordersLocalRepository;
    }

    public static final boolean isOrderValidNow(GetCurrentAvailableTicketsUseCase useCase, OrderWithTickets order) {
        return useCase.isWithinValidity(order);
    }

    public static final String selsaRoOf(GetCurrentAvailableTicketsUseCase useCase, OrderWithTickets order, List discounts) {
        return useCase.buildSelsaRo(order, discounts);
    }

    /**
     * Adapters from a Function1 to Rx callbacks; each rejects a null function or argument and
     * casts the result to the type the operator expects.
     */
    private static final SingleSource applySingleMapper(Function1 transform, Object p0) {
        Intrinsics.checkNotNullParameter(transform, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (SingleSource) transform.invoke(p0);
    }

    private static final List applyListMapper(Function1 transform, Object p0) {
        Intrinsics.checkNotNullParameter(transform, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (List) transform.invoke(p0);
    }

    private static final SingleSource applySingleFlatMapper(Function1 transform, Object p0) {
        Intrinsics.checkNotNullParameter(transform, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (SingleSource) transform.invoke(p0);
    }

    private static final List applyOrderListMapper(Function1 transform, Object p0) {
        Intrinsics.checkNotNullParameter(transform, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (List) transform.invoke(p0);
    }

    private static final List applyFinalListMapper(Function1 transform, Object p0) {
        Intrinsics.checkNotNullParameter(transform, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (List) transform.invoke(p0);
    }

    private static final List applyZipMapper(Function1 transform, Object p0) {
        Intrinsics.checkNotNullParameter(transform, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (List) transform.invoke(p0);
    }

    private static final Pair applyPairMapper(Function1 transform, Object p0) {
        Intrinsics.checkNotNullParameter(transform, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (Pair) transform.invoke(p0);
    }

    /**
     * Uses only the first ticket's validFrom and validTo; the other tickets in the order do not
     * affect the result.
     */
    private final boolean isWithinValidity(OrderWithTickets order) {
        DateUtils dateUtils = DateUtils.INSTANCE;
        Ticket ticket = (Ticket) CollectionsKt.firstOrNull(order.getTickets());
        String validFrom = ticket != null ? ticket.getValidFrom() : null;
        Calendar t2 = validFrom != null ? dateUtils.parseCalendar(validFrom) : null;
        // A missing ticket, a missing date or a null parse result falls back to the time of this
        // check, which is normally later than createdAtMillis, so a missing start normally rejects
        // the order.
        if (t2 == null) {
            t2 = Calendar.getInstance();
        }
        Ticket ticket2 = (Ticket) CollectionsKt.firstOrNull(order.getTickets());
        String validTo = ticket2 != null ? ticket2.getValidTo() : null;
        Calendar t3 = validTo != null ? dateUtils.parseCalendar(validTo) : null;
        // A missing end falls back the same way; that normally passes, so only the start bound
        // then decides.
        if (t3 == null) {
            t3 = Calendar.getInstance();
        }
        // Both bounds are inclusive: the order is valid when validFrom <= createdAtMillis <=
        // validTo. Example: from 10:00 to 12:00 with creation at 11:00 gives true; creation at
        // 12:01 gives false.
        if (this.createdAtMillis >= t2.getTimeInMillis()) {
            long j = this.createdAtMillis;
            if (j <= t3.getTimeInMillis()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Summarises passengers as counters joined by ", ". The first counter covers normal passengers
     * and is named after the discount with id 22; then comes one counter per ticket that has
     * discounted passengers, named after that ticket's discount. Each counter is rendered in its
     * own string form.
     */
    private final String buildSelsaRo(OrderWithTickets orderWithTickets, List<Discount> list) {
        Object next;
        Iterator<Discount> it = list.iterator();
        // Finds the first discount with id 22; its name labels the normal-passenger counter, and
        // the name is empty if no discount matches.
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (((Discount) next).getId() == 22) {
                break;
            }
        }
        Discount discount = (Discount) next;
        String name = discount != null ? discount.getName() : null;
        if (name == null) {
            name = "";
        }
        int normalPassengersCount = 0;
        Iterator<Ticket> it2 = orderWithTickets.getTickets().iterator();
        // Normal passengers are summed over all tickets, whatever their discount.
        while (it2.hasNext()) {
            normalPassengersCount += it2.next().getNormalPassengersCount();
        }
        CurrentAvailableTicket.PassengerDiscountCounter passengerDiscountCounter = new CurrentAvailableTicket.PassengerDiscountCounter(name, normalPassengersCount);
        Iterable<Ticket> iterableTickets = orderWithTickets.getTickets();
        // Tickets grouped by whether they carry discounted passengers
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator<Ticket> it3 = iterableTickets.iterator();
        while (it3.hasNext()) {
            Ticket next2 = it3.next();
            Object objInvoke = Boolean.valueOf(next2.getDiscountedPassengersCount() != 0);
            Object arrayList = linkedHashMap.get(objInvoke);
            if (arrayList == null) {
                arrayList = new ArrayList();
                linkedHashMap.put(objInvoke, arrayList);
            }
            ((List) arrayList).add(next2);
        }
        // Only the true group is used; tickets with no discounted passengers count only toward the
        // normal sum above.
        List list2 = (List) linkedHashMap.get(Boolean.TRUE);
        List arrayList2 = null;
        if (list2 != null) {
            Iterable iterable = list2;
            Collection arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it4 = iterable.iterator();
            while (it4.hasNext()) {
                Ticket ticket = (Ticket) it4.next();
                Object obj;
                Iterator<Discount> it5 = list.iterator();
                while (true) {
                    if (!it5.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it5.next();
                    // Matches the ticket's discountId against the Discount ids; the first match
                    // wins, and no match gives an empty name. Each ticket adds its own counter, so
                    // two tickets with the same discount give two separate counters.
                    if (ticket.getDiscountId() == ((Discount) obj).getId()) {
                        break;
                    }
                }
                Discount discount2 = (Discount) obj;
                String name2 = discount2 != null ? discount2.getName() : null;
                if (name2 == null) {
                    name2 = "";
                }
                arrayList3.add(new CurrentAvailableTicket.PassengerDiscountCounter(name2, ticket.getDiscountedPassengersCount()));
            }
            arrayList2 = CollectionsKt.toMutableList((java.util.Collection) arrayList3);
        }
        if (arrayList2 == null) {
            arrayList2 = new ArrayList();
        }
        // The normal counter goes first, and only when its count is non-zero. Example: ticket A (2
        // normal, 0 discounted) and ticket B (1 normal, 1 discounted, discountId 5) give [normal
        // 3, discount 5: 1]; with no normal passengers, only B's counter remains.
        if (passengerDiscountCounter.getCount() != 0) {
            arrayList2.add(0, passengerDiscountCounter);
        }
        // A limit of -1 means no truncation, so the "..." marker never appears; an empty list
        // yields "".
        return CollectionsKt.joinToString(arrayList2, ", ", "", "", -1, "...", null);
    }

    @Override // app.usecase2.SingleUseCase
    protected Single createSingle() {
        // Step one loads all orders. Each later operator runs only after the previous Single
        // succeeds, and an error at any step ends the chain with that error.
        Single orders = this.ordersLocalRepository.getOrders();
        final class FetchOrderDetails extends Lambda implements Function1 {
            FetchOrderDetails() {
                super(1);
            }

            public final SingleSource fetchOrderDetails(List<Order> list) {
                Single orderWithTickets;
                Intrinsics.checkNotNullParameter(list, "orders");
                // RxJava's zip over no sources signals an error instead of emitting an empty list,
                // so an empty order list short-circuits to an empty result.
                if (list.isEmpty()) {
                    orderWithTickets = Single.just(CollectionsKt.emptyList());
                } else {
                    Iterable<Order> iterable = list;
                    Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator<Order> it = iterable.iterator();
                    while (it.hasNext()) {
                        // Builds one getOrder Single per order id, in list order; zip waits for
                        // all of them and fails if any one fails.
                        arrayList.add(GetCurrentAvailableTicketsUseCase.getOrdersLocalRepository(GetCurrentAvailableTicketsUseCase.this).getOrder(it.next().getId()));
                    }
                    // The zipped array is reduced to its OrderWithTickets elements; anything else
                    // is dropped.
                    final Function1 invoke1 = OrderWithTicketsFilter.instance;
                    orderWithTickets = Single.zip(arrayList, objects -> applyZipMapper(invoke1, objects));
                }
                return orderWithTickets;
            }

            @Override
            public Object invoke(Object o) {
                return fetchOrderDetails((List) o);
            }
        }
        Function1 objFunction = new FetchOrderDetails();
        Single singleMap = orders.flatMap(p0 -> applySingleMapper(objFunction, p0));
        final class FilterValidOrders extends Lambda implements Function1 {
            FilterValidOrders() {
                super(1);
            }

            public final List filterValid(List list) {
                Intrinsics.checkNotNullParameter(list, "it");
                List list2 = list;
                GetCurrentAvailableTicketsUseCase getCurrentAvailableTicketsUseCase = GetCurrentAvailableTicketsUseCase.this;
                ArrayList arrayList = new ArrayList();
                for (Object obj : list2) {
                    // Keeps the orders whose first ticket covers createdAtMillis, in their
                    // original order.
                    if (GetCurrentAvailableTicketsUseCase.isOrderValidNow(getCurrentAvailableTicketsUseCase, (OrderWithTickets) obj)) {
                        arrayList.add(obj);
                    }
                }
                return arrayList;
            }

            @Override
            public Object invoke(Object o) {
                return filterValid((List) o);
            }
        }
        Function1 objFunction2 = new FilterValidOrders();
        Single singleMap2 = singleMap.map(p0 -> applyListMapper(objFunction2, p0));
        final class PairWithDiscounts extends Lambda implements Function1 {
            PairWithDiscounts() {
                super(1);
            }

            public final SingleSource pairWithDiscounts(List<OrderWithTickets> list) {
                Intrinsics.checkNotNullParameter(list, "orders");
                // The seat-map request runs after filtering, even when no orders remain.
                Single singleMap3 = GetCurrentAvailableTicketsUseCase.getDiscountRepository(GetCurrentAvailableTicketsUseCase.this).getSeatMap();
                final Function1 function1 = new PairOrdersWithDiscounts(list);
                return singleMap3.map(discounts -> applyPairMapper(function1, discounts));
            }

            @Override
            public Object invoke(Object o) {
                return pairWithDiscounts((List) o);
            }
        }
        Function1 objFunction3 = new PairWithDiscounts();
        Single singleMap3 = singleMap2.flatMap(p0 -> applySingleFlatMapper(objFunction3, p0));
        final class BuildTickets extends Lambda implements Function1 {
            BuildTickets() {
                super(1);
            }

            public final List buildTickets(Pair it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Object objC = it.getFirst();
                Intrinsics.checkNotNullExpressionValue(objC, "<get-first>(...)");
                Iterable<OrderWithTickets> iterable = (Iterable) objC;
                GetCurrentAvailableTicketsUseCase getCurrentAvailableTicketsUseCase = GetCurrentAvailableTicketsUseCase.this;
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (OrderWithTickets orderWithTickets : iterable) {
                    // The same discount list is used for every order.
                    Object objD = it.getSecond();
                    Intrinsics.checkNotNullExpressionValue(objD, "<get-second>(...)");
                    String strBuildSelsaRo = GetCurrentAvailableTicketsUseCase.selsaRoOf(getCurrentAvailableTicketsUseCase, orderWithTickets, (List) objD);
                    // RegioCard is checked before Season, so an order that is both becomes a
                    // RegioCard; anything else becomes Normal.
                    arrayList.add(orderWithTickets.isRegioCard() ? new CurrentAvailableTicket.RegioCard(orderWithTickets, strBuildSelsaRo) : orderWithTickets.isSeason() ? new CurrentAvailableTicket.Season(orderWithTickets, strBuildSelsaRo) : new CurrentAvailableTicket.Normal(orderWithTickets, strBuildSelsaRo));
                }
                return arrayList;
            }

            @Override
            public Object invoke(Object o) {
                return buildTickets((Pair) o);
            }
        }
        Function1 objFunction4 = new BuildTickets();
        Single singleMap4 = singleMap3.map(p0 -> applyOrderListMapper(objFunction4, p0));
        // The last step sorts by first-ticket validFrom and produces a new list.
        final Function1 invoke1 = SortTicketsByStartTime.instance;
        Single singleMap5 = singleMap4.map(p0 -> applyFinalListMapper(invoke1, p0));
        Intrinsics.checkNotNullExpressionValue(singleMap5, "map(...)");
        return singleMap5;
    }
}
