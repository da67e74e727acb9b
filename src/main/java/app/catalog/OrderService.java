/*
 * Persists, loads, deletes and checks orders with their tickets and ticket owners as RxJava
 * Singles and Completables, leaving every storage operation to abstract methods. Saving fans an
 * order out into per-ticket saves of extras, PTU, sections and the ticket row, plus owner and
 * order saves, and zips them. Loading fetches rows by id and assembles them through the mapper and
 * builder lambdas in this package. Zip combiners ignore the values they receive, yet their casts
 * fix the types each abstract method must emit. Every zip over a variable-length list is preceded
 * by an emptiness check.
 */
package app.catalog;

import app.order.model.ExtraDraft;
import app.order.model.OrderDraft;
import app.order.model.PtuDraft;
import app.order.model.SectionDraft;
import app.order.model.TicketFile;
import app.order.model.TicketOwnerSnapshot;
import app.order.model.TicketSnapshot;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.collections.CollectionsKt;

import pl.torrevex.domain.model.Extra;
import pl.torrevex.domain.model.Order;
import pl.torrevex.domain.model.OrderWithTickets;
import pl.torrevex.domain.model.Ptu;
import pl.torrevex.domain.model.Section;
import pl.torrevex.domain.model.Ticket;
import pl.torrevex.domain.model.TicketOwner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class OrderService {
    /**
     * saveSections, saveOrderTickets and saveExtras must each emit a List, because
     * buildTicketAggregate's combiner casts their results.
     */
    protected abstract Single saveSections(List<SectionDraft> sectionDrafts);

    public abstract Single fetchAllOrderIds();

    protected abstract Single saveTicket(TicketSnapshot ticket);

    protected abstract Single fetchAllTickets();

    protected abstract Single saveTicketOwners(List<TicketOwnerSnapshot> ticketOwners);

    /**
     * This and every other delete zipped in deleteOrders or DeleteCheckMapper must emit an Integer
     * for the combiners' casts.
     */
    protected abstract Single deleteOrderTickets(List<Long> ids);

    protected abstract Single fetchTicketExtraIds(long ticketId);

    protected abstract Single fetchAllOrders();

    protected abstract Single deleteExtras(List<Long> ids);

    protected abstract Single fetchAllPtus();

    protected abstract Single deleteTickets(List<Long> ids);

    protected abstract Single fetchPtuIds(long ticketId);

    protected abstract Single fetchAllSections();

    protected abstract Single deleteSectionsBy(List<Long> ids);

    protected abstract Single fetchAllExtraIds();

    protected abstract Single deleteOrdersBy(List<Long> ids);

    protected abstract Single fetchAllTicketIds();

    protected abstract Single deletePtus(List<Long> ids);

    protected abstract Single fetchAllOwners();

    protected abstract Single deleteSections(List<Long> ids);

    protected abstract Single fetchSectionIds(long ticketId);

    protected abstract Single fetchAllOwnerIds();

    protected abstract Single fetchSavedTicketOwnersBySnapshot(long snapshotTime);

    protected abstract Single deleteOwners(List<Long> ids);

    protected abstract Single fetchAllPtuIds();

    protected abstract Single deleteExtrasBy(List<Long> ids);

    protected abstract Single checkSeatsAvailable();

    protected abstract Single deleteTicketOwners(List<Long> ids);

    protected abstract Single checkPaymentsOk();

    protected abstract Single deleteOrderSections(List<Long> ids);

    protected abstract Single fetchAllOrdersWithTickets();

    protected abstract Single fetchExtrasOf(long ticketId);

    /**
     * Must emit the OrderDraft that loadOrderWithTickets casts and reads regioCard from.
     */
    protected abstract Single fetchOrderWithTicketsIds(long orderId);

    public abstract Single loadOrder(long orderId);

    public abstract Single loadAll();

    public abstract Single findIdsToDelete(List<Long> orderIds);

    protected abstract Single fetchPtusOf(long ticketId);

    protected abstract Single fetchSectionsOf(long ticketId);

    protected abstract Single fetchTicketOwnersOf(long orderId);

    /**
     * Must emit a List of TicketSnapshot; loadOrderTickets iterates it with that element type.
     */
    protected abstract Single fetchTicketsOf(long orderId);

    protected abstract Single saveOrderTickets(List<ExtraDraft> extraDrafts);

    /**
     * Must emit a Long, and saveTicket likewise, for the combiners in saveOrder and
     * buildTicketAggregate.
     */
    protected abstract Single saveOrderWith(OrderDraft order);

    public abstract Completable saveDraft(TicketFile order);

    public abstract Completable saveOrderPdfs(List<TicketFile> pdfs);

    protected abstract Single saveExtras(List<PtuDraft> ptuDrafts);

    /**
     * The ticket saves, owner saves and order save are zipped, so they run concurrently. The
     * Completable finishes only when all three succeed, and any error fails it. Tickets and owners
     * are tied to the order through order.getId().
     */
    public final Completable saveOrder(OrderWithTickets order) {
        Single ticketsSaved = buildTicketsCheck(order.getTickets(), order.getId());
        Single ownersSaved = createTicketOwners(order.getTicketOwners(), order.getId());
        Single orderSaved = saveOrderWith(new OrderDraft(order));
        return Single.zip(ticketsSaved, ownersSaved, orderSaved,
                (o1, o2, o3) -> (Boolean) ConstantTrueTriple.INSTANCE.invoke(o1, o2, o3))
            .ignoreElement();
    }

    // The name the local order repository calls.
    public final Completable saveOrders(List orders) {
        return saveOrdersBatch(orders);
    }

    /**
     * An empty list completes at once with no storage calls. Otherwise each order gets its own
     * saveOrder Completable and merge runs them concurrently. For example, three orders give three
     * saves, and the result completes when all three do or errors on the first failure.
     */
    public final Completable saveOrdersBatch(List orders) {
        Completable completable;
        if (orders.isEmpty()) {
            completable = Completable.complete();
        } else {
            Collection saves = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(orders, 10));
            for (OrderWithTickets order : (Iterable<OrderWithTickets>) orders) {
                saves.add(saveOrder(order));
            }
            completable = Completable.merge(saves);
        }
        return completable;
    }

    /**
     * Fetches the order's ticket snapshots, then builds each ticket with its PTU, extras and
     * sections concurrently, passing the same regioCard flag to every ticket. Single.zip over an
     * empty source list signals an error instead of emitting, so an order with no tickets
     * short-circuits to an empty list.
     */
    private Single loadOrderTickets(long orderId, boolean regioCard) {
        return fetchTicketsOf(orderId).flatMap(o1 -> {
            List tickets = (List) o1;
            Single single;
            if (tickets.isEmpty()) {
                single = Single.just(CollectionsKt.emptyList());
            } else {
                Collection built = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tickets, 10));
                for (TicketSnapshot ticket : (Iterable<TicketSnapshot>) tickets) {
                    built.add(buildTicketOf(ticket, regioCard));
                }
                single = Single.zip(built, objects -> (List) TicketCollector.INSTANCE.invoke(objects));
            }
            return single;
        });
    }

    /**
     * Fetches the order draft first because ticket building needs its regioCard flag. Tickets and
     * owners then load concurrently and the assembler combines them. A ticket failure fails the
     * result, while owner loading falls back to an empty list.
     */
    public final Single loadOrderWithTickets(long orderId) {
        return fetchOrderWithTicketsIds(orderId).flatMap(o1 -> {
            OrderDraft order = (OrderDraft) o1;
            Single tickets = loadOrderTickets(orderId, order.getRegioCard());
            Single ticketOwners = loadTicketOwnersOf(orderId);
            OrderAssembler assembler = new OrderAssembler(order);
            return Single.zip(tickets, ticketOwners, (o2, o3) -> (OrderWithTickets) assembler.invoke(o2, o3));
        });
    }

    /**
     * Each stored draft becomes one Order built from the draft and its ticket owners only; tickets
     * are not loaded here. All drafts are processed concurrently, and OrderCollector gathers the
     * results in draft order.
     */
    public final Single loadAllOrders() {
        return fetchAllOrdersWithTickets().flatMap(o1 -> {
            List orders = (List) o1;
            Single single;
            if (orders.isEmpty()) {
                single = Single.just(CollectionsKt.emptyList());
            } else {
                Collection built = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(orders, 10));
                for (OrderDraft order : (Iterable<OrderDraft>) orders) {
                    built.add(buildOrder(order));
                }
                single = Single.zip(built, objects -> (List) OrderCollector.INSTANCE.invoke(objects));
            }
            return single;
        });
    }

    /**
     * onErrorReturn turns a failed fetch or mapping into an empty owner list, so owner errors
     * never fail the order loads that use this.
     */
    private Single loadTicketOwnersOf(long orderId) {
        return fetchTicketOwnersOf(orderId).map(o1 -> (List) TicketOwnerIdMapper.INSTANCE.invoke(o1))
                    .onErrorReturn(it -> CollectionsKt.emptyList());
    }

    /**
     * Fetches the ticket's PTU, extras and sections by its id concurrently and converts each to
     * domain objects. The zip passes them in that order as TicketBuilder's parameters.
     */
    private Single buildTicketOf(TicketSnapshot ticket, boolean regioCard) {
        Single ptu = fetchPtusOf(ticket.getId()).map(o1 -> (List) PtuIdMapper.INSTANCE.invoke(o1));
        Single extras = fetchExtrasOf(ticket.getId()).map(o1 -> (List) ExtraIdMapper.INSTANCE.invoke(o1));
        Single sections = fetchSectionsOf(ticket.getId()).map(o1 -> (List) SectionIdMapper.INSTANCE.invoke(o1));
        TicketBuilder builder = new TicketBuilder(ticket, regioCard);
        return Single.zip(ptu, extras, sections, (o1, o2, o3) -> (Ticket) builder.invoke(o1, o2, o3));
    }

    /**
     * An empty ticket list yields TRUE immediately, avoiding a zip over no sources. Otherwise
     * every ticket aggregate is saved concurrently, and the result is TRUE once all succeed.
     */
    private Single buildTicketsCheck(List tickets, long orderId) {
        Single single;
        if (tickets.isEmpty()) {
            single = Single.just(Boolean.TRUE);
        } else {
            Collection saves = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tickets, 10));
            for (Ticket ticket : (Iterable<Ticket>) tickets) {
                saves.add(buildTicketAggregate(ticket, orderId));
            }
            single = Single.zip(saves, objects -> (Boolean) ConstantTrueArray.INSTANCE.invoke(objects));
        }
        return single;
    }

    private Single buildOrder(OrderDraft order) {
        OrderFromTicketList mapper = new OrderFromTicketList(order);
        return loadTicketOwnersOf(order.getId()).map(o1 -> (Order) mapper.invoke(o1));
    }

    /**
     * Wraps each owner together with the order id into a snapshot. An empty list emits an empty
     * list without calling storage.
     */
    private Single createTicketOwners(List ticketOwners, long orderId) {
        Single single;
        if (ticketOwners.isEmpty()) {
            single = Single.just(CollectionsKt.emptyList());
        } else {
            List snapshots = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ticketOwners, 10));
            for (TicketOwner owner : (Iterable<TicketOwner>) ticketOwners) {
                snapshots.add(new TicketOwnerSnapshot(owner, orderId));
            }
            single = ensureTicketOwners(snapshots);
        }
        return single;
    }

    /**
     * Looks up saved owners by the first snapshot's time and discards the answer. saveTicketOwners
     * runs only after that lookup succeeds, so a failed lookup means no owners are saved.
     */
    private Single ensureTicketOwners(List tickets) {
        TicketOwnerSnapshot first = (TicketOwnerSnapshot) CollectionsKt.firstOrNull(tickets);
        return fetchSavedTicketOwnersBySnapshot(first != null ? first.getSnapshotTime() : -1L)
            .flatMap(it -> saveTicketOwners(tickets));
    }

    /**
     * Each child list (extras, PTU, sections) is saved only after that list's id lookup for this
     * ticket succeeds; the lookup result itself is unused. The drafts are built inside each
     * flatMap and tagged with the ticket id. The ticket row is saved concurrently, and the zip
     * fails if any of the four chains fails.
     */
    private Single buildTicketAggregate(Ticket ticket, long orderId) {
        Single extrasSaved = fetchTicketExtraIds(ticket.getId()).flatMap(it -> {
            List extras = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ticket.getExtras(), 10));
            for (Extra extra : ticket.getExtras()) {
                extras.add(new ExtraDraft(extra, ticket.getId()));
            }
            return saveOrderTickets(extras);
        });
        Single ptuSaved = fetchPtuIds(ticket.getId()).flatMap(it -> {
            List ptu = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ticket.getPtu(), 10));
            for (Ptu item : ticket.getPtu()) {
                ptu.add(new PtuDraft(item, ticket.getId()));
            }
            return saveExtras(ptu);
        });
        Single sectionsSaved = fetchSectionIds(ticket.getId()).flatMap(it -> {
            List sections = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ticket.getSections(), 10));
            for (Section section : ticket.getSections()) {
                sections.add(new SectionDraft(section, ticket.getId()));
            }
            return saveSections(sections);
        });
        Single ticketSaved = saveTicket(new TicketSnapshot(ticket, orderId));
        return Single.zip(extrasSaved, ptuSaved, sectionsSaved, ticketSaved,
                (o1, o2, o3, o4) -> (Boolean) ConstantTrueQuadList.INSTANCE.invoke(o1, o2, o3, o4));
    }

    /**
     * findIdsToDelete turns the order ids into the id list that every delete receives; if it
     * fails, no delete runs. A failure in the first stage likewise stops the second, and nothing
     * here restores rows already deleted.
     */
    public final Completable deleteOrders(List orderIds) {
        return findIdsToDelete(orderIds).flatMap(o1 -> {
            List idsToDelete = (List) o1;
            Single firstDeletes = Single.zip(deleteSectionsBy(idsToDelete), deleteOrdersBy(idsToDelete),
                    deleteOrderTickets(idsToDelete), deleteTickets(idsToDelete), deleteSections(idsToDelete),
                    deleteOrderSections(idsToDelete), deleteTicketOwners(idsToDelete),
                    (o2, o3, o4, o5, o6, o7, o8) -> (Boolean) ConstantTrueSeven.INSTANCE.invoke(o2, o3, o4, o5, o6, o7, o8));
            // the remaining deletes start once the first seven have finished
            DeleteCheckMapper mapper = new DeleteCheckMapper(idsToDelete, this);
            return firstDeletes.flatMap(it -> (SingleSource) mapper.invoke(it));
        }).ignoreElement();
    }

    /**
     * The nine fetches run concurrently and their values are ignored. The Completable completes
     * only if they and the two later checks all succeed, and any error fails it.
     */
    public final Completable validateAll() {
        return Single.zip(fetchAllTickets(), fetchAllOrders(), fetchAllPtus(), fetchAllSections(), fetchAllExtraIds(),
                    fetchAllTicketIds(), fetchAllOwners(), fetchAllOwnerIds(), fetchAllPtuIds(),
                    (o1, o2, o3, o4, o5, o6, o7, o8, o9) -> (Boolean) ConstantTrueNine.INSTANCE.invoke(o1, o2, o3, o4, o5, o6, o7, o8, o9))
                // the last two calls start once the first nine have finished
                .flatMap(it -> Single.zip(checkPaymentsOk(), checkSeatsAvailable(),
                    (o1, o2) -> (Boolean) ConstantTruePair.INSTANCE.invoke(o1, o2)))
                .ignoreElement();
    }
}
