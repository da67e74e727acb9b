/*
 * Implements OrdersApi on two local databases: order data and documents go through the ticket
 * database's order DAO, while station details come from the dictionary database's passenger DAO.
 * Reads that return orders enrich them before emission, attaching station objects to orders and
 * station names to tickets. Per-order and per-ticket lookups run on the io scheduler and are
 * joined with Single.zip. Every enrichment step turns a lookup error into the order or ticket
 * unchanged, and the attacher functions change the passed objects in place.
 */
package pl.torrevex.data.local.repositories;

import app.data.api.OrdersApi;
import app.catalog.OrderService;
import app.catalog.StationDaoBase;
import app.order.model.TicketFile;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import pl.torrevex.data.database.DictionariesDb;
import pl.torrevex.data.database.TicketsDb;
import pl.torrevex.data.rest.model.OrderWithTicketsJson;
import pl.torrevex.domain.model.Order;
import pl.torrevex.domain.model.OrderWithTickets;
import pl.torrevex.domain.model.Ticket;

import io.reactivex.schedulers.Schedulers;

public final class OrderRepository implements OrdersApi {
   private final DictionariesDb dictionariesDb;
   private final TicketsDb ticketsDb;

   public OrderRepository(DictionariesDb dictionariesDb, TicketsDb ticketsDb) {
      this.dictionariesDb = dictionariesDb;
      this.ticketsDb = ticketsDb;
   }

   @Override
   public Single getOrder(long orderId) {
      // The loaded order is passed to saveOrder, which attaches its stations and its tickets'
      // station names before it is emitted.
      Single orderSingle = this.ticketsDb.getOrderDao().loadOrderWithTickets(orderId);
      // an empty default order is returned when loading fails
      return orderSingle.flatMap(it -> this.saveOrder((OrderWithTickets) it))
            .onErrorReturn(it -> new OrderWithTicketsJson().toDomain());
   }

   @Override
   public Single getOrders() {
      Single ordersSingle = this.ticketsDb.getOrderDao().loadAllOrders();
      return ordersSingle.flatMap(it -> {
         List orders = (List) it;
         Single result;
         // An empty list is emitted directly; otherwise deleteOrders attaches stations to each
         // order and drops those without a positive id.
         if (orders.isEmpty()) {
            result = Single.just(CollectionsKt.emptyList());
         } else {
            result = this.deleteOrders(orders);
         }

         return result;
      });
   }

   @Override
   public Completable payOrder(Map pdfs) {
      OrderService orderDao = this.ticketsDb.getOrderDao();
      ArrayList files = new ArrayList(pdfs.size());

      // Each entry becomes one TicketFile whose id is the Number key and whose data is the byte
      // array value, so keys or values of other types throw ClassCastException.
      for (Object item : pdfs.entrySet()) {
         Map.Entry entry = (Map.Entry) item;
         TicketFile file = new TicketFile();
         file.setId(((Number) entry.getKey()).longValue());
         file.setData((byte[]) entry.getValue());
         files.add(file);
      }

      // All files go to the DAO in a single batch call.
      return orderDao.saveOrdersBatch(files);
   }

   @Override
   public Completable clear() {
      return this.ticketsDb.getOrderDao().validateAll();
   }

   @Override
   public Completable uploadOrderDocument(long orderId, byte[] pdf) {
      OrderService orderDao = this.ticketsDb.getOrderDao();
      TicketFile file = new TicketFile();
      // The order id doubles as the TicketFile id, the same pairing payOrder uses for its map
      // keys.
      file.setId(orderId);
      file.setData(pdf);
      return orderDao.saveDraft(file);
   }

   @Override
   public Single cancelOrders(List orders) {
      // The input list is emitted only after the save Completable completes; a save error fails
      // the Single instead.
      return this.ticketsDb.getOrderDao().saveOrders(orders).andThen(Single.just(orders));
   }

   @Override
   public Single getOrdersByIds(List orders) {
      Single result;
      // Empty input short-circuits to an empty list rather than zipping no sources.
      if (!orders.isEmpty()) {
         Collection singles = new ArrayList(CollectionsKt.collectionSizeOrDefault(orders, 10));

         for (Object item : orders) {
            // Each order is enriched by saveOrder on its own io subscription, so lookups run
            // concurrently; zip emits once all finish, in input order, and the filter keeps
            // results with positive ids.
            singles.add(this.saveOrder((OrderWithTickets) item).subscribeOn(Schedulers.io()));
         }

         Function1 filter = ValidOrderWithTicketsFilter.INSTANCE;
         result = Single.zip(singles, it -> filter.invoke(it));
      } else {
         result = Single.just(CollectionsKt.emptyList());
      }

      return result;
   }

   @Override
   public Single cancelOrder(long orderId) {
      Single pdfSingle = this.ticketsDb.getOrderDao().loadOrder(orderId);
      Function1 mapper = ByteArrayStreamMapper.INSTANCE;
      // The byte array loaded for the order id is emitted wrapped as an InputStream.
      return pdfSingle.map(it -> mapper.invoke(it));
   }

   @Override
   public Single updateOrder(OrderWithTickets order) {
      // The order is saved as a one-element list and the same object is emitted once the save
      // completes.
      return this.ticketsDb.getOrderDao().saveOrders(CollectionsKt.listOf(order)).andThen(Single.just(order));
   }

   @Override
   public Completable refreshOrders() {
      // ignoreElement drops the emitted ids, so the caller only learns completion or failure.
      return this.ticketsDb.getOrderDao().fetchAllOrderIds().ignoreElement();
   }

   @Override
   public Single deleteOrders(List orders) {
      Single result;
      if (!orders.isEmpty()) {
         Collection singles = new ArrayList(CollectionsKt.collectionSizeOrDefault(orders, 10));

         for (Object item : orders) {
            // Orders are enriched concurrently on the io scheduler; after zip only results with a
            // positive id remain, so for ids 3 and 0 only the order with id 3 survives.
            singles.add(this.enrichOrderStations((Order) item).subscribeOn(Schedulers.io()));
         }

         Function1 filter = ValidOrderFilter.INSTANCE;
         result = Single.zip(singles, it -> filter.invoke(it));
      } else {
         result = Single.just(CollectionsKt.emptyList());
      }

      return result;
   }

   @Override
   public Single getActiveOrder() {
      Single countSingle = this.ticketsDb.getOrderDao().loadAll();
      Function1 mapper = StationCountPositiveMapper.INSTANCE;
      // Emits true when the loaded count is above zero: 2 gives true, 0 gives false.
      return countSingle.map(it -> mapper.invoke(it));
   }

   @Override
   public Single saveOrder(OrderWithTickets order) {
      StationDaoBase startStationDao = this.dictionariesDb.getPassengerDao();
      Long startStationId = order.getStartStationId();
      // A missing start or end station id is looked up as 0, whereas enrichOrderStations uses -1
      // for the same case.
      Single startStation = startStationDao.getById(startStationId != null ? startStationId.longValue() : 0L);
      StationDaoBase endStationDao = this.dictionariesDb.getPassengerDao();
      Long endStationId = order.getEndStationId();
      Single endStation = endStationDao.getById(endStationId != null ? endStationId.longValue() : 0L);
      Function2 attacher = new OrderWithTicketsStationAttacher(order);
      // Both lookups must succeed for the attacher to set stations on this same order object; any
      // lookup error yields the order without new stations, and ticket enrichment runs either way.
      Single withStations = Single.zip(startStation, endStation, (start, end) -> attacher.invoke(start, end))
            .onErrorReturn(it -> order);
      return withStations.flatMap(it -> this.enrichTickets((OrderWithTickets) it));
   }

   @Override
   public Completable downloadOrders(List orderIds) {
      return this.ticketsDb.getOrderDao().deleteOrders(orderIds);
   }

   /**
    * Attaches start and end station objects to a plain Order, looking up missing ids as -1 and
    * returning the order untouched if either lookup fails.
    */
   private Single enrichOrderStations(Order order) {
      StationDaoBase startStationDao = this.dictionariesDb.getPassengerDao();
      Long startStationId = order.getStartStationId();
      Single startStation = startStationDao.getById(startStationId != null ? startStationId.longValue() : -1L);
      StationDaoBase endStationDao = this.dictionariesDb.getPassengerDao();
      Long endStationId = order.getEndStationId();
      Single endStation = endStationDao.getById(endStationId != null ? endStationId.longValue() : -1L);
      Function2 attacher = new OrderStationAttacher(order);
      return Single.zip(startStation, endStation, (start, end) -> attacher.invoke(start, end))
            .onErrorReturn(it -> order);
   }

   /**
    * Sets station names on the ticket from two lookups and falls back to the unchanged ticket on
    * error; subscribing on io lets the tickets of one order resolve concurrently.
    */
   private Single enrichTicket(Ticket ticket) {
      Single startStation = this.dictionariesDb.getPassengerDao().getById(ticket.getStartStationId());
      Single endStation = this.dictionariesDb.getPassengerDao().getById(ticket.getEndStationId());
      Function2 attacher = new TicketStationNameAttacher(ticket);
      return Single.zip(startStation, endStation, (start, end) -> attacher.invoke(start, end))
            .onErrorReturn(it -> ticket).subscribeOn(Schedulers.io());
   }

   /**
    * Zips one enrichment per ticket; since tickets are changed in place, the zipped array is
    * discarded and the order itself is emitted, while an order without tickets is emitted directly
    * to avoid a zip over no sources.
    */
   private Single enrichTickets(OrderWithTickets order) {
      Single result;
      if (order.getTickets().isEmpty()) {
         result = Single.just(order);
      } else {
         Iterable tickets = (Iterable) order.getTickets();
         Collection singles = new ArrayList(CollectionsKt.collectionSizeOrDefault(tickets, 10));

         for (Object item : tickets) {
            singles.add(this.enrichTicket((Ticket) item));
         }

         Function1 mapper = new ConstantOrderWithTicketsMapper(order);
         result = Single.zip(singles, it -> mapper.invoke(it));
      }

      // A failure anywhere in the zip still yields the order, carrying whatever ticket names were
      // already set.
      return result.onErrorReturn(it -> order);
   }
}
