/*
 * Declares order operations: lookups by id, by id list and for the active order return RxJava
 * Single, while paying, clearing, refreshing, uploading a document's bytes and downloading by ids
 * return Completable, which signals only success or failure.
 */
package app.data.api;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import pl.torrevex.domain.model.OrderWithTickets;

public interface OrdersApi {
   Single getOrder(long id);

   Single getOrders();

   Completable payOrder(Map params);

   Completable clear();

   Completable uploadOrderDocument(long id, byte[] data);

   Single cancelOrders(List ids);

   Single getOrdersByIds(List ids);

   Single cancelOrder(long id);

   Single updateOrder(OrderWithTickets order);

   Completable refreshOrders();

   Single deleteOrders(List ids);

   Single getActiveOrder();

   Single saveOrder(OrderWithTickets order);

   Completable downloadOrders(List ids);
}
