/*
 * Declares one RxJava Single call that creates an order from an OrderWithTickets.
 */
package app.data.api;

import io.reactivex.Single;

import pl.torrevex.domain.model.OrderWithTickets;

public interface OrderApi {
   Single createOrder(OrderWithTickets order);
}
