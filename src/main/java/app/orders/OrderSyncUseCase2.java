/*
 * Runs an order synchronisation as one RxJava Single built in createSingle. A client-info list
 * from the remote client API passes through chained flatMap steps: local and remote order calls,
 * the private deleteOrders helper, a local lookup by ids, a mapping to Order, a per-order
 * connection check, and a per-order ticket download and upload. Each step receives the list the
 * previous one emitted, so every step must emit a List. The early steps let errors end the chain.
 * deleteOrders, syncConnection and uploadOrders replace errors with fallback values, so one
 * failing order does not fail the sync.
 */
package app.orders;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.data.api.ClientApi;
import app.data.api.ConnectionApi;
import app.data.api.OrdersApi;
import app.data.api.ReservationApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.torrevex.domain.model.Order;
import pl.torrevex.domain.model.OrderWithTickets;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class OrderSyncUseCase2 extends SingleUseCase {
   /**
    * Remote client API: supplies client info, removes clients and downloads each order's ticket.
    */
   private final ClientApi ordersRemoteRepository;
   /**
    * Local connection store: looked up per order and asked for connection prices.
    */
   private final ConnectionApi connectionsLocalRepository;
   /**
    * Remote reservations source, consulted only when a connection is not found locally.
    */
   private final ReservationApi connectionsRemoteRepository;
   /**
    * Local orders store used by most createSingle steps, by deleteOrders and by the ticket upload.
    */
   private final OrdersApi ordersLocalRepository;

   /**
    * Every dependency is null-checked by name. The two thread providers go to SingleUseCase, and
    * the four APIs are kept for the steps.
    */
   public OrderSyncUseCase2(ClientApi ordersRemoteRepository, ConnectionApi connectionsLocalRepository, ReservationApi connectionsRemoteRepository, OrdersApi ordersLocalRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
      Intrinsics.checkNotNullParameter(ordersRemoteRepository, "ordersRemoteRepository");
      Intrinsics.checkNotNullParameter(connectionsLocalRepository, "connectionsLocalRepository");
      Intrinsics.checkNotNullParameter(connectionsRemoteRepository, "connectionsRemoteRepository");
      Intrinsics.checkNotNullParameter(ordersLocalRepository, "ordersLocalRepository");
      Intrinsics.checkNotNullParameter(executionThread, "executionThread");
      Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
      super(executionThread, postExecutionThread);
      this.ordersRemoteRepository = ordersRemoteRepository;
      this.connectionsLocalRepository = connectionsLocalRepository;
      this.connectionsRemoteRepository = connectionsRemoteRepository;
      this.ordersLocalRepository = ordersLocalRepository;
   }

   /**
    * Runs a local removal and then re-emits the input list unchanged, so the next createSingle
    * step receives the same orders. An empty list clears the whole local store rather than passing
    * an empty id list.
    */
   private final Single deleteOrders(List orders) {
      Completable toRemove;
      if (orders.isEmpty()) {
         toRemove = this.ordersLocalRepository.clear();
      } else {
         OrdersApi repository = this.ordersLocalRepository;
         Iterable iterable = (Iterable) orders;
         // Presized to the list size; collectionSizeOrDefault falls back to 10 only for iterables
         // that are not Collections.
         ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
         for (OrderWithTickets order : (Iterable<OrderWithTickets>) iterable) {
            ids.add(order.getId());
         }
         toRemove = repository.downloadOrders(ids);
      }
      // toSingle turns completion into the orders list, and onErrorReturn turns any removal error
      // into that same list, so this helper never fails the chain.
      Single result = toRemove.toSingle(() -> ordersAfterDelete(orders)).onErrorReturn(error -> handleDeleteError(orders, (Throwable) error));
      Intrinsics.checkNotNullExpressionValue(result, "onErrorReturn(...)");
      return result;
   }

   private static final List ordersAfterDelete(List $orders) {
      Intrinsics.checkNotNullParameter($orders, "$orders");
      return $orders;
   }

   /**
    * Error fallback for deleteOrders: the throwable is dropped and the input list is returned.
    */
   private static final List ordersAfterDeleteError(List $orders, Throwable it) {
      Intrinsics.checkNotNullParameter($orders, "$orders");
      Intrinsics.checkNotNullParameter(it, "it");
      return $orders;
   }

   /**
    * These apply helpers cast a Function1 step's result to the type the surrounding RxJava
    * operator expects. A step that returns another type fails with ClassCastException inside that
    * operator.
    */
   private static final SingleSource applyLoadStep(Function1 $tmp0, Object p0) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      Intrinsics.checkNotNullParameter(p0, "p0");
      return (SingleSource) $tmp0.invoke(p0);
   }

   private static final SingleSource applySaveStep(Function1 $tmp0, Object p0) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      Intrinsics.checkNotNullParameter(p0, "p0");
      return (SingleSource) $tmp0.invoke(p0);
   }

   private static final SingleSource applyUpdateStep(Function1 $tmp0, Object p0) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      Intrinsics.checkNotNullParameter(p0, "p0");
      return (SingleSource) $tmp0.invoke(p0);
   }

   private static final SingleSource applyRemoveStep(Function1 $tmp0, Object p0) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      Intrinsics.checkNotNullParameter(p0, "p0");
      return (SingleSource) $tmp0.invoke(p0);
   }

   private static final SingleSource applyRefreshStep(Function1 $tmp0, Object p0) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      Intrinsics.checkNotNullParameter(p0, "p0");
      return (SingleSource) $tmp0.invoke(p0);
   }

   /**
    * Used with map rather than flatMap, so the result is the List itself, not a SingleSource.
    */
   private static final List applyMapToOrders(Function1 $tmp0, Object p0) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      Intrinsics.checkNotNullParameter(p0, "p0");
      return (List) $tmp0.invoke(p0);
   }

   /**
    * Applies ConnectionsStep in createSingle.
    */
   private static final SingleSource applyClearStep(Function1 $tmp0, Object p0) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      Intrinsics.checkNotNullParameter(p0, "p0");
      return (SingleSource) $tmp0.invoke(p0);
   }

   private static final SingleSource applyUploadStep(Function1 $tmp0, Object p0) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      Intrinsics.checkNotNullParameter(p0, "p0");
      return (SingleSource) $tmp0.invoke(p0);
   }

   /**
    * Produces one Boolean per order and never fails. A local lookup decides whether the connection
    * exists, a missing one is fetched remotely and handed to OrderConnectionSaver, and every error
    * along the way is replaced by a fixed Boolean.
    */
   private final Single syncConnection(Order order) {
      Single connectionLookup = this.connectionsLocalRepository.searchConnections(order.getConnectionId(), order.getId());
      Function1 validator = ConnectionValidator.INSTANCE;
      // A lookup error counts as not found (false), so it leads to a remote fetch instead of
      // ending the sync.
      Single connectionChecked = connectionLookup.map(value -> applyIsValid(validator, value)).onErrorReturn(error -> handleConnectionLookupError((Throwable) error));
      // Fetches and stores the connection when it is not yet in the local database
      final class EnsureConnectionPersisted extends Lambda implements Function1 {
         EnsureConnectionPersisted() {
            super(1);
         }

         /**
          * A failure while fetching or saving the connection is reported as true.
          */
         public static Boolean handleSaveError(Throwable error) {
            return savedAnyway(error);
         }

         private static final SingleSource applyEnsureStep(Function1 $tmp0, Object p0) {
            Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
            Intrinsics.checkNotNullParameter(p0, "p0");
            return (SingleSource) $tmp0.invoke(p0);
         }

         private static final Boolean savedAnyway(Throwable it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return Boolean.TRUE;
         }

         /**
          * Only false triggers a remote fetch. True short-circuits to Single.just(true) without
          * touching either connection source.
          */
         public final SingleSource ensure(Boolean isConnectionInDb) {
            Intrinsics.checkNotNullParameter(isConnectionInDb, "isConnectionInDb");
            Single result;
            if (!isConnectionInDb) {
               // Reservations are fetched by the order's connection id and order id. Each emitted
               // value goes to OrderConnectionSaver, and its result is the outcome of this branch.
               Single reservations = OrderSyncUseCase2.access$getConnectionsRemoteRepository(OrderSyncUseCase2.this).getReservations(order.getConnectionId(), order.getId());
               Function1 saver = new OrderConnectionSaver(OrderSyncUseCase2.this, order);
               result = reservations.flatMap(value -> applyEnsureStep(saver, value))
                       .onErrorReturn(error -> handleSaveError((Throwable) error));
            } else {
               result = Single.just(Boolean.TRUE);
            }
            return result;
         }

         @Override
         public Object invoke(Object value) {
            return ensure((Boolean) value);
         }
      }
      Function1 ensureConnectionPersisted = new EnsureConnectionPersisted();
      // The outer onErrorReturn yields false for anything that still fails, so syncConnections can
      // zip all orders without one error cancelling the others.
      Single synced = connectionChecked.flatMap(value -> applyEnsureConnection(ensureConnectionPersisted, value)).onErrorReturn(error -> handleSyncError((Throwable) error));
      Intrinsics.checkNotNullExpressionValue(synced, "onErrorReturn(...)");
      return synced;
   }

   private static final Boolean applyIsValid(Function1 $tmp0, Object p0) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      Intrinsics.checkNotNullParameter(p0, "p0");
      return (Boolean) $tmp0.invoke(p0);
   }

   /**
    * Any lookup error is read as the connection not being found.
    */
   private static final Boolean connectionNotFound(Throwable it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return Boolean.FALSE;
   }

   private static final SingleSource applyEnsureConnection(Function1 $tmp0, Object p0) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      Intrinsics.checkNotNullParameter(p0, "p0");
      return (SingleSource) $tmp0.invoke(p0);
   }

   /**
    * Last-resort fallback for the whole syncConnection chain.
    */
   private static final Boolean syncNotDone(Throwable it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return Boolean.FALSE;
   }

   /**
    * Starts one syncConnection per order and waits for all of them with Single.zip. It then emits
    * the input orders unchanged through ConstantOrdersMapper, discarding the Boolean results.
    */
   private final Single syncConnections(List orders) {
      Single result;
      // RxJava's Single.zip over an empty source list signals NoSuchElementException, so an empty
      // list is emitted directly instead.
      if (orders.isEmpty()) {
         result = Single.just(orders);
      } else {
         Iterable iterable = (Iterable) orders;
         Collection syncs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
         for (Order order : (Iterable<Order>) iterable) {
            syncs.add(syncConnection(order));
         }
         Function1 zipper = new ConstantOrdersMapper(orders);
         result = Single.zip(syncs, values -> applyZipToList(zipper, values));
      }
      Intrinsics.checkNotNull(result);
      return result;
   }

   private static final List applyZipToList(Function1 $tmp0, Object p0) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      Intrinsics.checkNotNullParameter(p0, "p0");
      return (List) $tmp0.invoke(p0);
   }

   /**
    * Downloads a ticket per order and keeps those that arrived with a positive order id. It stores
    * them locally in one payOrder call keyed by order id, then emits the input orders. Every
    * failure path also ends with the input orders.
    */
   private final Single uploadOrders(List orders) {
      Single result;
      // An empty list is emitted at once, for the same zip reason as in syncConnections.
      if (orders.isEmpty()) {
         result = Single.just(orders);
      } else {
         Iterable iterable = (Iterable) orders;
         Collection tickets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
         for (Order order : (Iterable<Order>) iterable) {
            Single download = this.ordersRemoteRepository.getClientById(order.getId());
            Function1 bytesExtractor = TicketBytesExtractor.INSTANCE;
            Single bytes = download.map(value -> applyToBytes(bytesExtractor, value));
            Function1 pairer = new OrderBytesPairer(order);
            // A failed download or read becomes the placeholder pair from handleTicketError rather
            // than failing the zip. For orders 5 and 7 where 7 fails, the zip sees (5, bytes) and
            // (0, empty).
            tickets.add(bytes.map(value -> applyToPair(pairer, value)).onErrorReturn(error -> handleTicketError((Throwable) error)));
         }
         Function1 filter = ValidPairFilter.INSTANCE;
         // ValidPairFilter drops placeholders and non-positive ids, so in the example above only
         // (5, bytes) remains.
         Single validTickets = Single.zip(tickets, values -> applyZipPairs(filter, values));
         final class UploadAndKeepOrders extends Lambda implements Function1 {
            UploadAndKeepOrders() {
               super(1);
            }

            private static final List keptOrders(List $orders) {
               Intrinsics.checkNotNullParameter($orders, "$orders");
               return $orders;
            }

            public final SingleSource upload(List it) {
               Intrinsics.checkNotNullParameter(it, "it");
               // The pairs become a map from order id to bytes; if two pairs share an id, Kotlin's
               // toMap keeps the later one. After payOrder completes, the original orders are
               // emitted, not the uploaded pairs.
               return OrderSyncUseCase2.access$getOrdersLocalRepository(OrderSyncUseCase2.this).payOrder(MapsKt.toMap((Iterable) it)).toSingle(() -> keptOrders(orders));
            }

            @Override
            public Object invoke(Object value) {
               return upload((List) value);
            }
         }
         Function1 uploadAndKeepOrders = new UploadAndKeepOrders();
         // An error from the zip or from payOrder is replaced by the input orders, so the chain
         // still ends with the full list.
         result = validTickets.flatMap(value -> applyUploadPairs(uploadAndKeepOrders, value)).onErrorReturn(error -> handleUploadError(orders, (Throwable) error));
      }
      Intrinsics.checkNotNull(result);
      return result;
   }

   private static final byte[] applyToBytes(Function1 $tmp0, Object p0) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      Intrinsics.checkNotNullParameter(p0, "p0");
      return (byte[]) $tmp0.invoke(p0);
   }

   private static final Pair applyToPair(Function1 $tmp0, Object p0) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      Intrinsics.checkNotNullParameter(p0, "p0");
      return (Pair) $tmp0.invoke(p0);
   }

   // Placeholder with id 0, dropped later by ValidPairFilter
   private static final Pair emptyTicket(Throwable it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return new Pair(0L, new byte[0]);
   }

   private static final List applyZipPairs(Function1 $tmp0, Object p0) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      Intrinsics.checkNotNullParameter(p0, "p0");
      return (List) $tmp0.invoke(p0);
   }

   private static final SingleSource applyUploadPairs(Function1 $tmp0, Object p0) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      Intrinsics.checkNotNullParameter(p0, "p0");
      return (SingleSource) $tmp0.invoke(p0);
   }

   /**
    * Upload fallback: the throwable is dropped and the input orders are kept.
    */
   private static final List ordersAfterUploadError(List $orders, Throwable it) {
      Intrinsics.checkNotNullParameter($orders, "$orders");
      Intrinsics.checkNotNullParameter(it, "it");
      return $orders;
   }

   /**
    * These public handle methods are the error callbacks named in the RxJava chains; each forwards
    * to a private fallback.
    */
   public static Boolean handleConnectionLookupError(Throwable error) {
      return connectionNotFound(error);
   }

   public static Boolean handleSyncError(Throwable error) {
      return syncNotDone(error);
   }

   public static List handleUploadError(List orders, Throwable error) {
      return ordersAfterUploadError(orders, error);
   }

   public static List handleDeleteError(List orders, Throwable error) {
      return ordersAfterDeleteError(orders, error);
   }

   public static Pair handleTicketError(Throwable error) {
      return emptyTicket(error);
   }

   /**
    * Assembles the chain. Each step's function runs only when the previous Single emits, in this
    * order: load, save, update, remove, refresh, map, connections, upload.
    */
   @Override
   protected Single createSingle() {
      // The emitted value must be a List, since each following step casts its input to one.
      Single clientInfo = this.ordersRemoteRepository.getClientInfo();
      final class LoadStep extends Lambda implements Function1 {
         LoadStep() {
            super(1);
         }

         public final SingleSource load(List it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Calls the local orders repository's deleteOrders, not this class's private
            // deleteOrders; that one is used later by RemoveStep.
            return OrderSyncUseCase2.access$getOrdersLocalRepository(OrderSyncUseCase2.this).deleteOrders(it);
         }

         @Override
         public Object invoke(Object value) {
            return load((List) value);
         }
      }
      Function1 loadStep = new LoadStep();
      Single loaded = clientInfo.flatMap(value -> applyLoadStep(loadStep, value));
      final class SaveStep extends Lambda implements Function1 {
         SaveStep() {
            super(1);
         }

         public final SingleSource save(List it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Sends the list to the remote client API; the value it emits feeds UpdateStep.
            return OrderSyncUseCase2.access$getOrdersRemoteRepository(OrderSyncUseCase2.this).removeClients(it);
         }

         @Override
         public Object invoke(Object value) {
            return save((List) value);
         }
      }
      Function1 saveStep = new SaveStep();
      Single saved = loaded.flatMap(value -> applySaveStep(saveStep, value));
      final class UpdateStep extends Lambda implements Function1 {
         UpdateStep() {
            super(1);
         }

         public final SingleSource update(List it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Local cancelOrders; the list it emits feeds RemoveStep.
            return OrderSyncUseCase2.access$getOrdersLocalRepository(OrderSyncUseCase2.this).cancelOrders(it);
         }

         @Override
         public Object invoke(Object value) {
            return update((List) value);
         }
      }
      Function1 updateStep = new UpdateStep();
      Single updated = saved.flatMap(value -> applyUpdateStep(updateStep, value));
      final class RemoveStep extends Lambda implements Function1 {
         RemoveStep() {
            super(1);
         }

         public final SingleSource remove(List it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // The private deleteOrders re-emits its input even on error, so RefreshStep always
            // receives the list that UpdateStep produced.
            return OrderSyncUseCase2.access$deleteOrders(OrderSyncUseCase2.this, it);
         }

         @Override
         public Object invoke(Object value) {
            return remove((List) value);
         }
      }
      Function1 removeStep = new RemoveStep();
      Single removed = updated.flatMap(value -> applyRemoveStep(removeStep, value));
      final class RefreshStep extends Lambda implements Function1 {
         RefreshStep() {
            super(1);
         }

         public final SingleSource refresh(List it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Reloads orders from the local store by the list received. The result must hold
            // OrderWithTickets items for OrdersMapper.
            return OrderSyncUseCase2.access$getOrdersLocalRepository(OrderSyncUseCase2.this).getOrdersByIds(it);
         }

         @Override
         public Object invoke(Object value) {
            return refresh((List) value);
         }
      }
      Function1 refreshStep = new RefreshStep();
      Single refreshed = removed.flatMap(value -> applyRefreshStep(refreshStep, value));
      Function1 ordersMapper = OrdersMapper.INSTANCE;
      // Uses map, not flatMap, because OrdersMapper converts synchronously.
      Single mapped = refreshed.map(value -> applyMapToOrders(ordersMapper, value));
      final class ConnectionsStep extends Lambda implements Function1 {
         ConnectionsStep() {
            super(1);
         }

         public final SingleSource sync(List it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return OrderSyncUseCase2.access$syncConnections(OrderSyncUseCase2.this, it);
         }

         @Override
         public Object invoke(Object value) {
            return sync((List) value);
         }
      }
      Function1 connectionsStep = new ConnectionsStep();
      // Per-order connection sync, which emits the same Order list it receives.
      Single connected = mapped.flatMap(value -> applyClearStep(connectionsStep, value));
      final class UploadStep extends Lambda implements Function1 {
         UploadStep() {
            super(1);
         }

         public final SingleSource uploadAll(List it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return OrderSyncUseCase2.access$uploadOrders(OrderSyncUseCase2.this, it);
         }

         @Override
         public Object invoke(Object value) {
            return uploadAll((List) value);
         }
      }
      Function1 uploadStep = new UploadStep();
      // Ticket upload. Both of the last two steps pass their input through, so the final emitted
      // value is the Order list from OrdersMapper.
      Single uploaded = connected.flatMap(value -> applyUploadStep(uploadStep, value));
      Intrinsics.checkNotNullExpressionValue(uploaded, "flatMap(...)");
      return uploaded;
   }

   /**
    * Static accessors through which the local step classes reach this instance's private fields
    * and helpers.
    */
   public static final ConnectionApi access$getConnectionsLocalRepository(OrderSyncUseCase2 $this) {
      return $this.connectionsLocalRepository;
   }

   public static final ReservationApi access$getConnectionsRemoteRepository(OrderSyncUseCase2 $this) {
      return $this.connectionsRemoteRepository;
   }

   public static final Single access$deleteOrders(OrderSyncUseCase2 $this, List orders) {
      return $this.deleteOrders(orders);
   }

   public static final Single access$uploadOrders(OrderSyncUseCase2 $this, List orders) {
      return $this.uploadOrders(orders);
   }

   public static final Single access$syncConnections(OrderSyncUseCase2 $this, List orders) {
      return $this.syncConnections(orders);
   }

   public static final OrdersApi access$getOrdersLocalRepository(OrderSyncUseCase2 $this) {
      return $this.ordersLocalRepository;
   }

   public static final ClientApi access$getOrdersRemoteRepository(OrderSyncUseCase2 $this) {
      return $this.ordersRemoteRepository;
   }
}
