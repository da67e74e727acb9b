/*
 * Declares ticket calls that return RxJava Single: listing, ticket types, clearing, and adding,
 * removing or updating a ticket list between two ids.
 */
package app.data.api;

import io.reactivex.Single;

import java.util.List;

public interface TicketsApi {
   Single getTickets();

   Single addTickets(long startId, long endId, List tickets);

   Single removeTickets(long startId, long endId, List tickets);

   Single clear();

   Single updateTickets(long startId, long endId, List tickets);

   Single getTicketTypes();
}
